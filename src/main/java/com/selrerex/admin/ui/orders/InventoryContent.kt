/*
 * Builds the body of the inventory screen from state holders that the caller owns. It writes
 * selection, editor visibility, search text, search visibility and filter mode, and it reads only
 * uiState and the width of the surrounding constraints. A header with search, add and barcode
 * actions sits on top. Below it, the first matching case of loading, error, empty or loaded fills
 * the remaining height, and loaded items show as a table on wide screens or a list otherwise.
 * Deletions go to the view model; edits only set the selection and open the editor.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.ui.viewmodels.InventoryUiState
import com.selrerex.admin.ui.viewmodels.InventoryViewModel

/**
 * The receiver is BoxWithConstraintsScope so that maxWidth is readable here, and isWide is
 * recomputed whenever the constraints change on recomposition.
 */
@Composable
internal fun BoxWithConstraintsScope.InventoryContent(
    viewModel: InventoryViewModel,
    selectedItem: androidx.compose.runtime.MutableState<InventoryItem?>,
    editorVisible: androidx.compose.runtime.MutableState<Boolean>,
    searchQuery: androidx.compose.runtime.MutableState<String>,
    searchVisible: androidx.compose.runtime.MutableState<Boolean>,
    filterMode: androidx.compose.runtime.MutableState<String>,
    uiState: androidx.compose.runtime.State<InventoryUiState>,
) {
    // Wide layout from 840dp upwards, compact list below
    val isWide: Boolean = maxWidth >= 840.dp
    // fillMaxSize gives the Column a bounded height, which the weight(1f) boxes below need in
    // order to take whatever space the header and spacer leave.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.fillMaxSize().padding(16.dp)
    ) {
        // Opens the editor with the matching item, or with a new item for an unknown barcode
        val onBarcodeScanned: (String) -> Unit = { barcode ->
            if (barcode.isNotBlank()) {
                // Both outcomes of the lookup open the editor, so a submitted barcode always leads
                // to editing. Blank input returns before the lookup, so submitting an empty search
                // does nothing.
                viewModel.lookupBarcode(barcode) { item ->
                    if (item != null) {
                        selectedItem.value = item
                        editorVisible.value = true
                    } else {
                        // For an unknown code, the editor gets a new item whose sku is the scanned
                        // text, with an empty name and zero quantities and prices, so only the
                        // remaining fields need entering.
                        selectedItem.value = InventoryItem(
                            name = "",
                            sku = barcode,
                            stockQuantity = 0.0,
                            minStockLevel = 0.0,
                            costPrice = 0.0,
                        )
                        editorVisible.value = true
                    }
                }
            }
        }
        // Add clears the selection to null before opening the editor, whereas barcode submission
        // reuses the current search text as the code. The search-mode callback only sets
        // filterMode to "search", and nothing in this function reads it.
        InventoryHeader(
            isWide = isWide,
            searchQuery = searchQuery.value,
            onSearchQueryChange = { searchQuery.value = it },
            searchVisible = searchVisible.value,
            onToggleSearch = { searchVisible.value = it },
            onSearchModeSelected = { filterMode.value = "search" },
            onAddItem = {
                selectedItem.value = null
                editorVisible.value = true
            },
            onBarcodeSubmitted = { onBarcodeScanned(searchQuery.value) },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The branches are checked in order, so loading hides an error and an error hides an empty
        // list. For example, isLoading true with a stale error still shows only the spinner.
        if (uiState.value.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (uiState.value.error != null) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = uiState.value.error ?: "An error occurred",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        } else if (uiState.value.items.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "No inventory items found.",
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        } else {
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // Table and list receive identical edit and delete handlers, so only the
                // presentation differs between the two widths.
                if (isWide) {
                    // Delete reaches the view model only when the item has an id, and pressing it
                    // for an item without one has no effect.
                    InventoryTable(
                        items = uiState.value.items,
                        menuItems = uiState.value.menuItems,
                        onEdit = {
                            selectedItem.value = it
                            editorVisible.value = true
                        },
                        onDelete = { item ->
                            item.id?.let(viewModel::deleteItem)
                        },
                    )
                } else {
                    InventoryList(
                        items = uiState.value.items,
                        menuItems = uiState.value.menuItems,
                        onEdit = {
                            selectedItem.value = it
                            editorVisible.value = true
                        },
                        onDelete = { item ->
                            item.id?.let(viewModel::deleteItem)
                        },
                    )
                }
            }
        }
    }
}
