/*
 * Shows a Cancel text button for renaming that sets the shared selected-category state to null
 * when clicked.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.selrerex.admin.network.Category

@Composable
private fun DismissRenameButton(selectedState: MutableState<Category?>) {
    TextButton(onClick = { selectedState.value = null }) { Text("Cancel") }
}
