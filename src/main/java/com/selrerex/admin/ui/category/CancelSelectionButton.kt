/*
 * Shows a Cancel text button whose click sets the shared selected-category state back to null,
 * dropping whichever category was chosen.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.selrerex.admin.network.Category

@Composable
private fun CancelSelectionButton(
    selectedCategoryState: MutableState<Category?>,
) {
    TextButton(onClick = { selectedCategoryState.value = null }) {
        Text("Cancel")
    }
}
