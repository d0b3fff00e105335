/*
 * Shows the Delete and Rename actions for one category, right-aligned in a full-width row with 8dp
 * gaps. Delete does not remove anything itself: online, it moves the category into nameState and
 * clears selectedState; offline, it only shows a snackbar in the given scope. Rename trims the
 * typed name, passes it with the category id to the view model, then clears selectedState.
 */
package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.Category
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun CategoryEditDialog(
    category: Category,
    viewModel: CategoryViewModel,
    nameState: MutableState<Category?>,
    selectedState: MutableState<Category?>,
    snackbarHostState: SnackbarHostState,
    isOffline: Boolean,
    scope: CoroutineScope,
    nameText: MutableState<String>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
    ) {
        TextButton(
            onClick = {
                if (isOffline) {
                    // showSnackbar is a suspend call, so it runs in a coroutine launched from the
                    // scope rather than inside the click handler.
                    scope.launch { snackbarHostState.showSnackbar("Cannot delete categories offline.") }
                } else {
                    // Hands the category over to the delete confirmation and closes this dialog
                    nameState.value = category
                    selectedState.value = null
                }
            },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
        ) { Text("Delete") }
        Button(
            onClick = {
                if (nameText.value.isNotBlank() && !isOffline) {
                    viewModel.renameCategory(category.id, nameText.value.trim())
                    selectedState.value = null
                }
            },
            enabled = nameText.value.isNotBlank() && !isOffline,
        ) { Text("Rename") }
    }
}
