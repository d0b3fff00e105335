/*
 * Builds one collapsible category entry: a clickable header with the name, the item count and the
 * picker actions, and below it the item list or form, which animates in while isExpanded is true.
 * It holds no state of its own. Expansion, editing and selection all arrive as parameters and
 * callbacks and are passed on unchanged to CategoryPickerContent and MenuItemsContent.
 */
package com.selrerex.admin.ui.category

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrerex.admin.network.Category
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

@Composable
internal fun MenuScreenContent(
    onToggleExpanded: () -> Unit,
    isExpanded: Boolean,
    category: Category,
    onCategorySelect: (Category) -> Unit,
    menuLimitReached: Boolean,
    showLimitMessage: (String) -> Unit,
    isOffline: Boolean,
    onEditCategoryClick: (Int) -> Unit,
    isEditingMenuItem: Boolean,
    editingMenuItem: MenuItem?,
    categories: List<Category>,
    onDone: () -> Unit,
    viewModel: CategoryViewModel,
    onMenuItemClick: (MenuItem) -> Unit
) {
    Column {
        // A click anywhere on the header calls onToggleExpanded. The supporting line is the size
        // of category.menuItems, so three items show "3 items".
        ListItem(
            headlineContent = { Text(text = category.name) },
            modifier = Modifier.clickable { onToggleExpanded() },
            supportingContent = { Text(text = "${category.menuItems.size} items") },
            trailingContent = {
                CategoryPickerContent(
                    category = category,
                    onCategorySelect = onCategorySelect,
                    menuLimitReached = menuLimitReached,
                    showLimitMessage = showLimitMessage,
                    isOffline = isOffline,
                    onEditCategoryClick = onEditCategoryClick
                )
            }
        )

        // When isExpanded turns false, the body animates out. Any open form is hidden, but the
        // editing flags come from the caller and are not reset here.
        AnimatedVisibility(visible = isExpanded) {
            MenuItemsContent(
                category = category,
                categories = categories,
                editingMenuItem = editingMenuItem,
                isEditingMenuItem = isEditingMenuItem,
                viewModel = viewModel,
                onDone = onDone,
                onMenuItemClick = onMenuItemClick,
                isOffline = isOffline,
                showLimitMessage = showLimitMessage
            )
        }
    }
}
