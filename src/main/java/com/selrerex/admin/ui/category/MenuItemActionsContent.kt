/*
 * Supplies the body of the menu item form screen and wires the form's save, update, delete and
 * cancel callbacks to the category view model. The edited item lives in a shared MutableState. It
 * is read once while composing and read again inside update and delete, so those act on whatever
 * item is selected when the user taps. Every action path ends by calling onDone, including paths
 * that send no request.
 */
package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

internal class MenuItemActionsContent(
    private val categories: List<Category>,
    private val category: Category,
    private val selectedItemState: MutableState<MenuItem?>,
    private val viewModel: CategoryViewModel,
    private val onDone: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // currentItem may be null and is passed to the form as is, together with this category's
        // id as the default.
        val currentItem = readMenuItemState(selectedItemState)
        val categoryId = category.id
        MenuItemForm(
            item = currentItem,
            categories = categories,
            defaultCategoryId = categoryId,
            onSave = { request -> addItem(viewModel, category, onDone, request) },
            onUpdate = { request -> updateItem(viewModel, category, onDone, selectedItemState, request) },
            onDelete = { deleteItem(viewModel, category, onDone, selectedItemState) },
            onCancel = remember { { runCallback(onDone) } }
        )
    }

    companion object {
        private fun addItem(
            viewModel: CategoryViewModel,
            category: Category,
            onDone: () -> Unit,
            request: CreateMenuItemRequest
        ) {
            viewModel.addMenuItem(category.id, request)
            onDone()
        }

        private fun deleteItem(
            viewModel: CategoryViewModel,
            category: Category,
            onDone: () -> Unit,
            selectedItemState: MutableState<MenuItem?>
        ) {
            val current = readMenuItemState(selectedItemState)
            // Only a positive id counts as a server id. With no selection, or an id of zero or
            // below, nothing is deleted but onDone still runs.
            if (current != null && current.id > 0) {
                viewModel.deleteMenuItem(category.id, current.id)
            }
            onDone()
        }

        private fun updateItem(
            viewModel: CategoryViewModel,
            category: Category,
            onDone: () -> Unit,
            selectedItemState: MutableState<MenuItem?>,
            request: UpdateMenuItemRequest
        ) {
            val current = readMenuItemState(selectedItemState)
            // With no selected item the update request is dropped and only onDone runs.
            if (current != null) {
                if (current.id > 0) {
                    viewModel.updateMenuItem(category.id, current.id, request)
                } else {
                    // Items without a server id are created instead of updated
                    val createRequest = CreateMenuItemRequest(
                        request.name ?: "",
                        request.englishName,
                        request.description,
                        request.price ?: "",
                        request.discountPrice,
                        request.isAvailable ?: true,
                        request.bogoBuyQuantity,
                        request.bogoGetQuantity,
                        request.parcelChargeAmount,
                        request.parcelChargePerQuantity,
                        request.gstPercentage,
                        request.isGstInclusive
                    )
                    viewModel.addMenuItem(category.id, createRequest)
                }
            }
            // Reached on every path, so the caller is notified whether the request was an update,
            // a create or nothing.
            onDone()
        }

        private fun runCallback(onDone: () -> Unit) {
            onDone()
        }
    }
}
