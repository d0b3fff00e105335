package com.selrerex.admin.ui.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selrerex.admin.ui.format.localizedString

/**
 * The text for a key in the terminal language, as the compiled labels call it with their
 * composer; the lookup is localizedString's.
 */
object Strings {
    @Suppress("UNCHECKED_CAST")
    fun localized(key: String, fallback: String, composer: Composer): String {
        val lookup: @Composable () -> String = { localizedString(key, fallback) }
        return (lookup as (Composer, Int) -> String).invoke(composer, 0)
    }
}
