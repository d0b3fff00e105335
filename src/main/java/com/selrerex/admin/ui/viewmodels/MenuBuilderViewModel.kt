/*
 * Builds a restaurant menu from a bundled master catalog and exposes all screen data through one
 * immutable state flow. Loading starts on construction: the catalog file is parsed once, then
 * filtered again on every emission of the repository's menu. The UI edits the search text, the
 * chosen category tab and a name-keyed map of selected items with their prices. Saving groups that
 * selection by catalog category and sends each group to the repository.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.local.CatalogItem
import com.selrerex.admin.data.local.MasterCatalog
import com.selrerex.admin.data.repository.MenuRepository
import com.selrerex.admin.resources.Res
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class MenuBuilderViewModel(
    private val restaurantId: String,
    private val menuRepository: MenuRepository
) : ViewModel() {

    /**
     * Only this class writes the state; callers see it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(MenuBuilderState())
    val uiState: StateFlow<MenuBuilderState> = _uiState.asStateFlow()

    init {
        loadCatalog()
    }

    private fun loadCatalog() {
        viewModelScope.launch {
            try {
                val catalogRaw = Res.readResourceBytes("files/master_catalog.json").decodeToString()
                val parsedData = Json { ignoreUnknownKeys = true }.decodeFromString<MasterCatalog>(catalogRaw)
                
                // collect suspends for as long as the menu flow keeps emitting, so the catalog is
                // filtered again after each backend change. A failure while reading, parsing or
                // collecting lands in the catch below. Names match after lowercasing and trimming,
                // so a menu item "Pizza " hides the catalog item "pizza".
                menuRepository.menu.collect { backendCategories ->
                    val restaurantPlacedItems = backendCategories
                        .flatMap { it.menuItems }
                        .map { it.name.lowercase().trim() }
                        .toSet()

                    // Hide catalog items the restaurant already has on its menu
                    val filteredCatalog = parsedData.catalog.map { category ->
                        category.copy(
                            items = category.items.filter { item -> 
                                item.name.lowercase().trim() !in restaurantPlacedItems
                            }
                        )
                    }

                    _uiState.update { it.copy(isLoading = false, catalog = filteredCatalog) }
                }
            } catch (e: Exception) {
                // Sets the error but keeps any catalog already shown.
                _uiState.update { it.copy(isLoading = false, error = "Failed to load catalog: ${e.message}") }
            }
        }
    }

    fun updateSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun selectCategory(index: Int) {
        _uiState.update { it.copy(selectedCategoryIndex = index) }
    }

    fun toggleItem(item: CatalogItem) {
        _uiState.update { state ->
            val currentMap = state.selectedItems.toMutableMap()
            // The key is the exact, case-sensitive name, so toggling a selected item again drops
            // it along with any price edit.
            if (currentMap.containsKey(item.name)) {
                currentMap.remove(item.name)
            } else {
                currentMap[item.name] = item
            }
            state.copy(selectedItems = currentMap)
        }
    }

    fun updateItemPrice(itemName: String, newPrice: String) {
        // Input that is not a number, such as "12," or an empty field, is dropped silently; "12.5"
        // becomes 12.5.
        val priceVal = newPrice.toDoubleOrNull() ?: return
        _uiState.update { state ->
            val currentMap = state.selectedItems.toMutableMap()
            val item = currentMap[itemName]
            // Names that are not selected are ignored, so a price can only be set after
            // toggleItem.
            if (item != null) {
                currentMap[itemName] = item.copy(default_price = priceVal)
            }
            state.copy(selectedItems = currentMap)
        }
    }

    fun saveMenuToDatabase() {
        // This snapshot is taken before launch, so toggles made while saving are not included.
        val itemsToSave = _uiState.value.selectedItems
        if (itemsToSave.isEmpty()) return

        _uiState.update { it.copy(isSaving = true) }

        viewModelScope.launch {
            try {
                val groupedItems = mutableMapOf<String, MutableList<CatalogItem>>()
                val fullCatalog = _uiState.value.catalog
                
                itemsToSave.forEach { (itemName, selectedItem) ->
                    val categoryName = fullCatalog.find { cat ->
                        cat.items.any { it.name == itemName }
                    }?.category_name ?: "Main Course"
                    
                    groupedItems.getOrPut(categoryName) { mutableListOf() }.add(selectedItem)
                }

                // Categories are saved one call at a time; a failure skips the rest, keeps earlier
                // ones, and never sets isSavedSuccess.
                groupedItems.forEach { (category, items) ->
                    menuRepository.saveTemplateItemsToBackend(category, items)
                }

                // selectedItems is left as it is after success.
                _uiState.update { it.copy(isSaving = false, isSavedSuccess = true) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = "Save failed: ${e.message}") }
            }
        }
    }
}
