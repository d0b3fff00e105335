/*
 * Builds the delete confirmation message with the category's name and its menu item count, for
 * example "all 3 items".
 */
package com.selrerex.admin.ui.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.selrerex.admin.network.Category

@Composable
private fun DeleteWarningText(category: Category) {
    Text(
        text = "Are you sure you want to delete the category '${category.name}'? This will also delete all ${category.menuItems.size} items inside it.",
    )
}
