/*
 * Renders the subtitle message in the theme's error color and small body style. When subtitleText
 * returns null, it renders an empty string instead.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.SubtitleTextContent(
    subtitleState: MutableState<String?>
) {
    val text = subtitleText(subtitleState) ?: ""
    val color = MaterialTheme.colorScheme.error
    Text(
        text = text,
        color = color,
        style = MaterialTheme.typography.bodySmall
    )
}
