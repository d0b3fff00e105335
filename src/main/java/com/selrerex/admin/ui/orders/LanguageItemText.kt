/*
 * Draws one language entry's name, marking the entry whose code matches the current selection.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k

internal class LanguageItemText(
    private val languageCode: String,
    private val displayName: String,
    private val selectedLanguage: ac<String>
) : Function2<k, Int, Unit> {

   override fun invoke(composer: k, changed: Int) {
      if ((changed and 11) != 2 || !composer.c()) {
         // Both the weight and the color compare selectedLanguage's value with languageCode. With
         // value "fr", the "fr" entry gets o.f() and the scheme's a() color, while "en" gets o.c()
         // and q().
         val fontWeight = if (DashboardScreen2.getStringValue(selectedLanguage) == languageCode) {
            androidx.c.f.r.b.o.f()
         } else {
            androidx.c.f.r.b.o.c()
         }

         val color: Long
         if (DashboardScreen2.getStringValue(selectedLanguage) == languageCode) {
            // Each color branch passes its own key to composer.b and ends with composer.h(),
            // keeping the calls paired whichever branch runs.
            composer.b(1954759045)
            color = at.a(composer, at.b).a()
            composer.h()
         } else {
            composer.b(1954760295)
            color = at.a(composer, at.b).q()
            composer.h()
         }

         bG.a(displayName, null, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131034)
      } else {
         composer.m()
      }
   }
}
