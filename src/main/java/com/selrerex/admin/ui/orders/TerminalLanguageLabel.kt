/*
 * Reads the shared selected-language state and passes its code, upper-cased and prefixed by a
 * fixed symbol, to bG.a in the theme's a() color with bold weight.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.r.b.o
import java.util.Locale

/** Shows the current terminal language code, upper-cased, after a globe symbol. */
internal class TerminalLanguageLabel(
    private val selectedLanguage: ac<String>
) : Function3<`as`, k, Int, Unit> {
    override operator fun invoke(innerPadding: `as`, composer: k, changed: Int) {
        if ((changed and 81) == 16 && composer.c()) {
            composer.m()
        } else {
            // Locale.ROOT keeps the result the same on every device locale. For example, "it"
            // always becomes "IT", including under a Turkish locale.
            val stringUpperCase: String = DashboardScreen.getSelectedLanguage(selectedLanguage).uppercase(Locale.ROOT)
            bG.a("\ud83c\udf10 $stringUpperCase", null, at.a(composer, at.b).a(), O.n(16), null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
        }
    }
}
