/*
 * Draws a title with 16 dp padding on every side, whose colour and weight both switch on one flag.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Section title, emphasised in colour and weight when [showTitle] is set.
 */
@Composable
internal fun SectionTitleContent(showTitle: Boolean, title: String) {
    // When showTitle is true the text is bold in colorScheme.d; when it is false it is normal
    // weight in colorScheme.q.
    Text(
        text = title,
        modifier = Modifier.padding(16.dp),
        color = if (showTitle) MaterialTheme.colorScheme.d else MaterialTheme.colorScheme.q,
        fontWeight = if (showTitle) FontWeight.Bold else FontWeight.Normal
    )
}
