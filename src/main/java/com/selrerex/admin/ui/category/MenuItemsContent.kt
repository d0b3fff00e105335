/*
 * Shows a category's expanded body as one of two views: a MenuItemForm for a single item, or the
 * list of the category's menu items with favorite and availability toggles. Every form action
 * (save, update, delete, cancel) ends by calling onDone, after any view model call, so the caller
 * can leave editing mode. Row toggles are sent to the view model under this category's id.
 */
package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.Category
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

@Composable
internal fun MenuItemsContent(
    category: Category,
    categories: List<Category>,
    editingMenuItem: MenuItem?,
    isEditingMenuItem: Boolean,
    viewModel: CategoryViewModel,
    onDone: () -> Unit,
    onMenuItemClick: (MenuItem) -> Unit,
    isOffline: Boolean,
    showLimitMessage: (String) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // isEditingMenuItem alone chooses the form. editingMenuItem may still be null, and in that
        // case the update and delete handlers skip straight to onDone.
        if (isEditingMenuItem) {
            // onSave always adds under this row's category.id and then closes the form.
            MenuItemForm(
                item = editingMenuItem,
                categories = categories,
                defaultCategoryId = category.id,
                onSave = { request ->
                    viewModel.addMenuItem(category.id, request)
                    onDone()
                },
                onUpdate = { request ->
                    editingMenuItem?.let { item ->
                        if (item.id > 0) {
                            // A positive id sends the form's request unchanged as an update. Ids
                            // of zero or below are turned into a create request instead, where a
                            // missing name or price becomes an empty string and a missing
                            // isAvailable becomes true.
                            viewModel.updateMenuItem(category.id, item.id, request)
                        } else {
                            // Items without a server id are created instead of updated
                            viewModel.addMenuItem(category.id, CreateMenuItemRequest(
                                name = request.name ?: "",
                                englishName = request.englishName,
                                description = request.description,
                                price = request.price ?: "",
                                discountPrice = request.discountPrice,
                                isAvailable = request.isAvailable ?: true,
                                bogoBuyQuantity = request.bogoBuyQuantity,
                                bogoGetQuantity = request.bogoGetQuantity,
                                parcelChargeAmount = request.parcelChargeAmount,
                                parcelChargePerQuantity = request.parcelChargePerQuantity,
                                gstPercentage = request.gstPercentage,
                                isGstInclusive = request.isGstInclusive
                            ))
                        }
                    }
                    onDone()
                },
                onDelete = {
                    editingMenuItem?.let { item ->
                        if (item.id > 0) {
                            // A delete is sent only for a positive id. For any other item no
                            // request is made, yet the form still closes.
                            viewModel.deleteMenuItem(category.id, item.id)
                        }
                    }
                    onDone()
                },
                onCancel = onDone
            )
        } else {
            Spacer(modifier = Modifier.height(16.dp))

            // An empty menuItems list shows a placeholder instead of rows.
            if (category.menuItems.isEmpty()) {
                Text(
                    text = "No menu items yet."
                )
            } else {
                // Each row gets its own closures that capture that item. A divider follows every
                // row, including the last one.
                category.menuItems.forEach { item ->
                    MenuItemRow(
                        item = item,
                        onClick = { onMenuItemClick(item) },
                        onToggleFavorite = { viewModel.toggleMenuItemFavorite(category.id, item) },
                        onToggleAvailability = {
                            if (isOffline) {
                                // Only the availability toggle checks isOffline. The favorite
                                // toggle above calls the view model whatever the connection state.
                                showLimitMessage("Cannot update availability offline.")
                            } else {
                                viewModel.toggleMenuItemAvailability(
                                    categoryId = category.id,
                                    item = item
                                )
                            }
                        }
                    )
                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                }
            }
        }
    }
}
