/*
 * Picks the submit button's inner content from uiState.isSaving alone, with no other state
 * involved. Whether the button stays clickable while saving is up to the caller.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrerex.admin.ui.viewmodels.TableOrderUiState

/**
 * Submit button inner content: spinner while saving, text otherwise.
 */
@Composable
internal fun OrderSubmitLabel(uiState: TableOrderUiState) {
    if (uiState.isSaving) {
        // The spinner is indeterminate. It keeps spinning until isSaving turns false, and then the
        // label comes back.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color.White
        )

    } else {
        Text(
            text = "UPDATE ORDER",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

    }

}
