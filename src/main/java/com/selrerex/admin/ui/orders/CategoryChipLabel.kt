/*
 * Draws a category chip's text. A selected label gets bold weight and the on-primary-container
 * colour, and an unselected one gets normal weight and the on-surface colour, with 16 dp padding
 * on every side.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun CategoryChipLabel(isSelected: Boolean, label: String){
    val fontWeight = if (isSelected) {
        FontWeight.Bold
    } else {
        FontWeight.Normal
    }
    // These colours match the background CategoryChip picks: primaryContainer when selected,
    // transparent otherwise.
    val textColor = if (isSelected) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    Text(
        text = label,
        fontWeight = fontWeight,
        color = textColor,
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 16.dp),
    )
}
