/*
 * Picks the inner content of a save control from the saving state: a 24dp white spinner while
 * saving is true, otherwise a bold label.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun SaveButtonSection(saving: MutableState<Boolean>) {
    // Reading saving.value during composition makes this content swap as soon as the state flips.
    if (saving.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White
        )
    } else {
        Text(
            "Save Configuration",
            fontWeight = FontWeight.Bold
        )
    }
}
