package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.selrerex.admin.data.TokenManager
import shim.columnContent
import shim.rowContent

/**
 * The terminal language picker at the end of the dashboard's top bar: the current code on a
 * button (LanguageLabel), and a menu of the languages (LanguageSelector) that stores the choice.
 */
@Composable
internal fun LanguagePickerPreview() {
    val languages = listOf(
        "en" to "English",
        "hi" to "हिंदी",
        "ta" to "தமிழ்",
        "te" to "తెలుగు",
        "kn" to "ಕನ್ನಡ",
        "ml" to "മലയാളം",
        "mr" to "मराठी",
        "bn" to "বাংলা",
        "or" to "ଓଡ଼ିଆ"
    )
    val selectedLanguage = remember { mutableStateOf(TokenManager.getLanguageCode()) }
    val expanded = remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { expanded.value = true }, content = rowContent(LanguageLabel(selectedLanguage)))
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            content = columnContent(LanguageSelector(languages, selectedLanguage, expanded))
        )
    }
}
