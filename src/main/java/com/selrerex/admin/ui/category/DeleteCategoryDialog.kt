/*
 * Shows the red Delete confirm button for a category. Its click asks the view model to delete by
 * id, then clears the selection state.
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.selrerex.admin.network.Category
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

@Composable
private fun DeleteCategoryDialog(
    category: Category,
    viewModel: CategoryViewModel,
    selectedCategoryState: MutableState<Category?>,
) {
    TextButton(
        onClick = {
            viewModel.deleteCategory(category.id)
            selectedCategoryState.value = null
        },
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
    ) {
        Text("Delete")
    }
}
