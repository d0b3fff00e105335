/*
 * Shows the selected language code in upper case, after a fixed symbol and a space.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import java.util.Locale

internal class LanguageLabel(
    private val selectedLanguage: ac<String>
) : Function3<`as`, k, Int, Unit> {

   override fun invoke(rowScope: `as`, composer: k, changed: Int) {
      if ((changed and 81) == 16 && composer.c()) {
         composer.m()
      } else {
         // Locale.ROOT makes the case mapping ignore the device locale, so "en" becomes "EN" and
         // "tr" becomes "TR" on every device.
         val code: String = DashboardScreen2.getStringValue(selectedLanguage).uppercase(Locale.ROOT)
         val displayLang: String = "\uD83C\uDF10 " + code
         val fontWeight = androidx.c.f.r.b.o.f()
         bG.a(displayLang, null, at.a(composer, at.b).a(), androidx.b.O.n(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
      }
   }
}
