/*
 * Renders one category as a list row with a transparent container, its name as the headline and
 * its item count as supporting text. Tapping the row runs CategoryClickAction, built from the
 * category, onDone and the shared selected index state. The trailing icon button runs
 * CategoryCallbackAction with onSave and the category, so the row tap and the icon lead to
 * separate callbacks.
 */
package com.selrerex.admin.ui.category

import shim.composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selrerex.admin.network.Category

internal class MenuItemScreenContent(
    private val category: Category,
    private val onDone: () -> Unit,
    private val selectedIndexState: MutableState<Int?>,
    private val onSave: (Category) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // A new click action object is built on each composition and handed to Modifier.clickable
        // as the row's handler.
        val saveAction = CategoryClickAction(category, onDone, selectedIndexState)
        ListItem(
            headlineContent = composable(CategoryNameContent(category)),
            modifier = Modifier.clickable(onClick = saveAction),
            supportingContent = composable(CategoryItemCountContent(category)),
            trailingContent = CategoryBodyContent(onSave, category),
            colors = ListItemDefaults.colors(containerColor = Color.Transparent)
        )
    }

    /**
     * Trailing slot of the row: an icon button drawn from MenuComposables.editCategoryAction,
     * whose click runs CategoryCallbackAction built from onSelected and this category.
     */
    private class CategoryBodyContent(
        private val onSelected: (Category) -> Unit,
        private val category: Category
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            IconButton(
                onClick = CategoryCallbackAction(onSelected, category),
                content = MenuComposables.editCategoryAction
            )
        }
    }
}
