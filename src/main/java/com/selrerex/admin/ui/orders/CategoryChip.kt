/*
 * Renders one selectable row in the category list and writes the tapped index into a state owned
 * by the caller. The label comes from the index, with two fixed entries first. The highlight
 * follows selectedCategoryIndex rather than the state itself, so it changes only when the caller
 * recomposes with the new index.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selrerex.admin.ui.viewmodels.CategoryUiState

@Composable
fun CategoryChip(
    categoryIndex: Int,
    selectedCategoryIndex: Int,
    category: CategoryUiState,
    selectedCategoryState: MutableIntState
){
    val isSelected = selectedCategoryIndex == categoryIndex
    // Indices 0 and 1 are fixed entries; real categories start at index 2.
    val label = when (categoryIndex) {
        0 -> "All Categories"
        1 -> "❤️ Favourites"
        else -> category.categoriesWithItems[categoryIndex - 2].category.name
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable{ selectCategory(categoryIndex, selectedCategoryState) },
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            Color.Transparent
        },
    ) {
        CategoryChipLabel(isSelected, label)
    }
}

private fun selectCategory(categoryIndex: Int, selectedCategoryState: MutableIntState){
    selectedCategoryState.intValue = categoryIndex
}
