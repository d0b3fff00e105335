package com.selrerex.admin.ui.format

/**
 * Maps a menu item name to an image key: lowercased, parenthesised parts removed,
 * and only a-z and 0-9 kept.
 */
object ImageKeyMapper {
    private val parenthesesRegex = Regex("\\s*\\([^)]*\\)")
    private val nonAlphanumericRegex = Regex("[^a-z0-9]")
    
    @JvmStatic
    fun normalize(s: String): String {
        // Lowercasing must come first because the last pattern keeps only a-z. For example,
        // "Paneer Tikka (Large)" becomes "paneertikka".
        return s.lowercase()
            .replace(parenthesesRegex, "")
            .replace(nonAlphanumericRegex, "")  // keep only a-z and 0-9
    }
}
