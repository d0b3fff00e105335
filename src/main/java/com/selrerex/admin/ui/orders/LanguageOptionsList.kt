/*
 * Builds one clickable menu entry per language pair, using a LanguageOptionText as each entry's
 * content. Each entry's click handler writes the chosen code into the shared selection state that
 * LanguageOptionText reads, saves it through TokenManager and sets the flag state to false.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.d.bk
import androidx.c.e.ac
import androidx.c.e.d.c
import androidx.c.e.k
import com.selrerex.admin.data.TokenManager

/** Menu entries for every available terminal language. */
internal class LanguageOptionsList(
    private val languages: List<Pair<String, String>>,
    private val selectedLanguage: ac<String>,
    private val languageFlagEnabled: ac<Boolean>
) : Function3<s, k, Int, Unit> {

    /** Applies and stores the chosen language, then closes the menu. */
    private fun onLanguageSelected(code: String, languageState: ac<String>, flagState: ac<Boolean>) {
        DashboardScreen.setSelectedLanguage(languageState, code)
        TokenManager.saveLanguageCode(code)
        DashboardScreen.setLanguageFlagEnabled(flagState, false)
        println("STUBBED KMP I18N: Terminal language changed to $code")
    }

    override operator fun invoke(columnScope: s, composer: k, changed: Int) {
        if ((changed and 81) == 16 && composer.c()) {
            composer.m()
        } else {
            // Entries follow list order, and an empty list produces no entries. Each pair is read
            // as (code, label), so the first element must be the code that gets compared and
            // stored.
            for ((code, label) in languages) {
                val content = c.a(1947931728, true, LanguageOptionText(code, label, selectedLanguage), composer, 54)
                composer.b(2040410168)
                // Reuse the remembered click handler unless the language code changed.
                val codeChanged: Boolean = composer.b(code)
                val remembered: Any? = composer.r()
                // A new handler is also built and passed to composer.a when the remembered value
                // is k.a.a(), even if the code is unchanged. The handler captures this loop's
                // code.
                val onClick: Any? = if (!codeChanged && remembered !== k.a.a()) {
                    remembered
                } else {
                    val handler: () -> Unit = { onLanguageSelected(code, selectedLanguage, languageFlagEnabled) }
                    composer.a(handler)
                    handler
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as Function0<Unit>
                composer.h()
                bk.a(content, onClickAction, null, null, null, false, null, null, null, composer, 6, 508)
            }
        }
    }
}
