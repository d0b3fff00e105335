/*
 * Picks a font weight and a color for one language label by comparing the shared selected-language
 * state with this entry's code. It then passes the label, color and weight to bG.a, so the entry
 * matching the state gets o.f() and the theme's a() color.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.r.b.o

/** Label of one language menu entry; the selected language is drawn highlighted. */
internal class LanguageOptionText(
    private val selectedCode: String,
    private val label: String,
    private val selectedState: ac<String>
) : Function2<k, Int, Unit> {
    override operator fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            val fontWeight: o = if (DashboardScreen.getSelectedLanguage(selectedState) == selectedCode) {
                o.f()
            } else {
                o.c()
            }
            // Each branch calls composer.b with its own key before reading the theme color and
            // calls composer.h after it. Keep this pair matched in both branches when editing
            // either one.
            val textColor: Long = if (DashboardScreen.getSelectedLanguage(selectedState) == selectedCode) {
                composer.b(1955101349)
                val highlightColor: Long = at.a(composer, at.b).a()
                composer.h()
                highlightColor
            } else {
                composer.b(1955102599)
                val defaultColor: Long = at.a(composer, at.b).q()
                composer.h()
                defaultColor
            }
            bG.a(label, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131034)
        }
    }
}
