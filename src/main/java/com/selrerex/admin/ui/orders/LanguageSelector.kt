/*
 * Lists each language pair as a clickable item. A click writes the chosen code into
 * selectedLanguage, saves it through TokenManager and passes false to DashboardScreen2.resetFlag
 * for isFlagOn.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.d.c
import androidx.c.e.k
import com.selrerex.admin.data.TokenManager

internal class LanguageSelector(
    private val languages: List<Pair<String, String>>,
    private val selectedLanguage: ac<String>,
    private val isFlagOn: ac<Boolean>
) : Function3<s, k, Int, Unit> {

   /**
    * The shared state is updated before the code is saved, and the printed line reports only the
    * new code.
    */
   private fun applyLanguage(code: String, selectedLanguage: ac<String>, isFlagOn: ac<Boolean>) {
      DashboardScreen2.setValue(selectedLanguage, code)
      TokenManager.saveLanguageCode(code)
      DashboardScreen2.resetFlag(isFlagOn, false)
      val message: String = "STUBBED KMP I18N: Terminal language changed to " + code
      println(message)
   }

   override fun invoke(columnScope: s, composer: k, changed: Int) {
      if ((changed and 81) == 16 && composer.c()) {
         composer.m()
      } else {
         // An empty languages list renders nothing. Each pair, duplicates included, yields its own
         // item with its own click handler.
         for ((code, name) in languages) {
            val itemText = c.a(138431277, true, LanguageItemText(code, name, selectedLanguage), composer, 54) as Function2<k, Int, Unit>
            composer.b(2040067864)
            val codeChanged: Boolean = composer.b(code)
            var onClick: Any? = composer.r()
            // A new handler is made and passed to composer.a only when composer.b(code) reports a
            // change or composer.r() gave the k.a.a() marker; otherwise this item's earlier
            // handler is reused.
            if (codeChanged || onClick === k.a.a()) {
               val newOnClick: Function0<Unit> = { applyLanguage(code, selectedLanguage, isFlagOn) }
               // Stored as a remembered value, not created as a node
               composer.a(newOnClick as Any)
               onClick = newOnClick
            }

            composer.h()
            bk.a(itemText, onClick as Function0<Unit>, null, null, null, false, null, null, null, composer, 6, 508)
         }
      }
   }
}
