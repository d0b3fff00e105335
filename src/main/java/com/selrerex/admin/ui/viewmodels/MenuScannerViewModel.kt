/*
 * Holds the state for scanning a menu document and saving the chosen items. parseMenuDocument
 * sends the file to the repository, flattens the returned categories into editable
 * ScannerItemState rows, and publishes them through one MutableStateFlow. The edit, selection and
 * save methods all rewrite that flow by copying. Rows are matched by the random id given at parse
 * time, so edits only take effect after a parse has filled items. saveSelectedItems reads the
 * current rows, saves them per category and then refreshes the menu, and any failure stays in the
 * shared error field until clearError.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.repository.MenuRepository
import com.selrerex.admin.network.ParsedMenuItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.random.Random

class MenuScannerViewModel(
    private val restaurantId: String,
    private val menuRepository: MenuRepository
) : ViewModel() {

    /**
     * Every method changes this through update with copy, so collectors only ever see complete new
     * states.
     */
    private val _uiState = MutableStateFlow(MenuScannerUiState())
    val uiState: StateFlow<MenuScannerUiState> = _uiState.asStateFlow()

    fun parseMenuDocument(fileBytes: ByteArray, fileName: String, mimeType: String) {
        viewModelScope.launch {
            // Clears the previous error and saveSuccess so a new scan doesn't show the last save's
            // outcome.
            _uiState.update { it.copy(isLoading = true, error = null, saveSuccess = false) }
            try {
                val response = menuRepository.parseMenu(fileBytes, fileName, mimeType)
                // Each category's items become rows tagged with that category's name, so two
                // categories of 3 and 2 items give 5 rows; the price is kept as text so it can be
                // edited.
                val parsedItems = response.categories.flatMap { category ->
                    category.items.map { item ->
                        ScannerItemState(
                            id = abs(Random.nextLong()).toString(),
                            name = item.name,
                            price = item.price.toString(),
                            category = category.categoryName
                        )
                    }
                }
                // Replaces the whole list, so edits and selections from an earlier scan are lost.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        items = parsedItems
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = "Failed to parse menu: ${e.message}"
                    )
                }
            }
        }
    }

    fun updateItemName(id: String, newName: String) {
        _uiState.update { state ->
            val updated = state.items.map { if (it.id == id) it.copy(name = newName) else it }
            state.copy(items = updated)
        }
    }

    fun updateItemPrice(id: String, newPrice: String) {
        _uiState.update { state ->
            val updated = state.items.map { if (it.id == id) it.copy(price = newPrice) else it }
            state.copy(items = updated)
        }
    }

    fun updateItemCategory(id: String, newCategory: String) {
        _uiState.update { state ->
            val updated = state.items.map { if (it.id == id) it.copy(category = newCategory) else it }
            state.copy(items = updated)
        }
    }

    fun toggleItemSelection(id: String) {
        _uiState.update { state ->
            val updated = state.items.map { if (it.id == id) it.copy(isSelected = !it.isSelected) else it }
            state.copy(items = updated)
        }
    }

    /**
     * Sets every row to the same flag, whatever each row held before.
     */
    fun selectAll(select: Boolean) {
        _uiState.update { state ->
            val updated = state.items.map { it.copy(isSelected = select) }
            state.copy(items = updated)
        }
    }

    fun saveSelectedItems() {
        // Selected rows with blank names are dropped here, so selecting only unnamed rows gives
        // the "No items selected" error.
        val selectedItems = _uiState.value.items.filter { it.isSelected && it.name.isNotBlank() }
        if (selectedItems.isEmpty()) {
            _uiState.update { it.copy(error = "No items selected to save") }
            return
        }

        // Set synchronously before the coroutine starts, so the UI shows saving at once.
        _uiState.update { it.copy(isSaving = true, error = null) }
        viewModelScope.launch {
            try {
                // Group items by category
                val groupedItems = selectedItems.groupBy { it.category.trim() }
                // Categories are saved one call at a time. If one fails, earlier categories stay
                // saved, the rest and the refresh are skipped, and saveSuccess stays false.
                groupedItems.forEach { (category, items) ->
                    val parsedItems = items.map {
                        // Price text that fails to parse is saved as 0.0, so "12.50" becomes 12.5
                        // but "12,50" becomes 0.0.
                        ParsedMenuItem(
                            name = it.name,
                            price = it.price.toDoubleOrNull() ?: 0.0,
                            description = "Scanned menu item"
                        )
                    }
                    // This runs once per trimmed category name, so " Drinks" and "Drinks" share
                    // one call.
                    menuRepository.saveParsedCategoryToBackend(category, parsedItems)
                }
                
                // Refresh the menu after saving
                menuRepository.refreshMenu()

                // Reached only when every category save and the refresh succeed.
                _uiState.update { it.copy(isSaving = false, saveSuccess = true) }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        error = "Failed to save: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Lets the UI dismiss a shown error without touching items or flags.
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
}
