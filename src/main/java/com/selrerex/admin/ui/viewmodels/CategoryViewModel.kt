/*
 * Backs a menu-admin screen for one restaurant: it mirrors the repository's menu flow into
 * `uiState`, maps database entities to network `Category` and `MenuItem` models, and exposes the
 * items of one selected category. Every create, rename, update and delete goes straight to the API
 * client and, on success, calls `refreshMenu`. The screen sees the result only when the
 * repository's `menu` flow emits, since that collector is the only writer of
 * `categoriesWithItems`. `isOffline` is shared state: failed calls whose messages look like
 * connection failures set it, and while it is true every mutating method returns early with an
 * error message. The favourite toggle writes locally first and rolls back if the API call fails.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrerex.admin.data.local.db.dao.CategoryWithMenuItems
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.data.repository.MenuRepository
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CreateCategoryRequest
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryViewModel(
    private val menuRepository: MenuRepository,
    val restaurantId: String,
    private val apiClient: SelreRexApiClient
) : ViewModel() {

    private val _uiState = MutableStateFlow(CategoryUiState())
    val uiState: StateFlow<CategoryUiState> = _uiState.asStateFlow()

    /**
     * Holds the selection that `updateVisibleItems` reads; null means no choice yet. It is
     * private, so the UI only sees the resulting `selectedCategoryItems`.
     */
    private val _selectedCategoryId = MutableStateFlow<Int?>(null)
    
    // Network models exposed to the UI
    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    /**
     * Built from database rows on each emission, with `isActive` always true and no items, so the
     * UI must read items from `selectedCategoryItems`.
     */
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()

    private val _selectedCategoryItems = MutableStateFlow<List<MenuItem>>(emptyList())
    val selectedCategoryItems: StateFlow<List<MenuItem>> = _selectedCategoryItems.asStateFlow()

    init {
        // Observe local database
        viewModelScope.launch {
            // The collector is launched before `refreshMenu` runs, so cached rows can appear while
            // the network fetch is still in flight.
            menuRepository.menu
                .catch { e -> 
                    println("CategoryViewModel: Database error - ${e.message}")
                    // After `catch` handles an upstream error, the flow completes and `collect`
                    // ends, so later database changes no longer reach this screen.
                    _uiState.update { it.copy(isLoading = false, error = e.message) } 
                }
                .collect { dbCategories ->
                    _uiState.value = _uiState.value.copy(
                        categoriesWithItems = dbCategories,
                        isLoading = false
                    )
                    
                    // Map to network models
                    val networkCategories = dbCategories.map { it.toNetworkCategory() }
                    _categories.value = networkCategories
                    
                    // Select the first category if none is selected
                    if (_selectedCategoryId.value == null && dbCategories.isNotEmpty()) {
                        // This runs only while nothing is selected. With categories 4 and 7, the
                        // first emission selects 4, and later emissions keep whatever is selected
                        // then.
                        _selectedCategoryId.value = dbCategories.first().category.id
                    }
                    // Runs after `categoriesWithItems` is written, because `updateVisibleItems`
                    // reads that snapshot rather than the emitted list.
                    updateVisibleItems()
                }
        }

        // Trigger initial refresh from network
        refreshMenu()
    }
    
    /**
     * A null selection falls back to the first category. A selected id that is no longer present
     * yields an empty list while the stale id is kept. For example, with categories [4, 7],
     * selecting 7 shows 7's items, and selecting 9 shows nothing.
     */
    private fun updateVisibleItems() {
        val dbCategories = _uiState.value.categoriesWithItems
        val selectedId = _selectedCategoryId.value
        
        if (dbCategories.isNotEmpty()) {
            val targetId = selectedId ?: dbCategories.first().category.id
            val targetCategory = dbCategories.find { it.category.id == targetId }
            
            if (targetCategory != null) {
                _selectedCategoryItems.value = targetCategory.menuItems.map { it.toNetworkMenuItem() }
                return
            }
        }
        
        _selectedCategoryItems.value = emptyList()
    }

    // The argument is unused; this just triggers a refresh
    fun loadCategories(unusedId: String = "") {
        refreshMenu()
    }

    /**
     * Uses only the current database snapshot, with no network call.
     */
    fun selectCategory(category: Category) {
        _selectedCategoryId.value = category.id
        updateVisibleItems()
    }

    /**
     * Each call launches a separate coroutine, so rapid mutations can run overlapping refreshes.
     * The full-screen spinner is shown only when nothing is cached; otherwise the cached list
     * stays visible and only `isSyncing` is set.
     */
    private fun refreshMenu() {
        viewModelScope.launch {
            if (_uiState.value.categoriesWithItems.isEmpty()) {
                _uiState.update { it.copy(isLoading = true) }
            }
            _uiState.update { it.copy(isSyncing = true) }
            try {
                println("CategoryViewModel: Refreshing menu for $restaurantId")
                menuRepository.refreshMenu()
                println("CategoryViewModel: Menu refreshed successfully")
                // Success: clear offline and error states
                _uiState.update { 
                    // isLoading is also reset here, so the spinner clears even when the database
                    // collector is no longer running.
                    it.copy(
                        error = null,
                        isLoading = false,
                        isOffline = false,
                        isSyncing = false
                    ) 
                }
            } catch (e: Exception) {
                println("CategoryViewModel: refreshMenu failed - ${e.message}")
                // Offline detection relies only on these substrings of the exception message. An
                // exception with a null message counts as a non-network error and leaves
                // error null.
                val isNetworkError = e.message?.contains("Unable to resolve host") == true || 
                                   e.message?.contains("Failed to connect") == true
                
                // "Failed to connect to host" gives the fixed offline message with `isOffline`
                // true. "HTTP 500" keeps the raw message with `isOffline` false.
                val errorMsg = if (isNetworkError) {
                    "Offline Mode: Showing cached data"
                } else {
                    e.message
                }
                
                // Network errors switch the screen to offline mode
                _uiState.update { 
                    // Every mutating method returns early while offline and so never reaches
                    // `handleNetworkError`. Only a refresh from `init` or `loadCategories` can
                    // clear `isOffline`.
                    it.copy(
                        error = errorMsg,
                        isLoading = false,
                        isOffline = isNetworkError,
                        isSyncing = false
                    ) 
                }
            }
        }
    }

    /**
     * The offline and limit checks read the state at the moment of the call. The limit flag comes
     * from `CategoryUiState`; this code only reports it.
     */
    fun addCategory(name: String) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot add items.") }
            return
        }
        
        // Check Limit
        if (_uiState.value.isCategoryLimitReached) {
            _uiState.update { it.copy(error = "Category limit (30) reached. Cannot add more categories.") }
            return
        }

        viewModelScope.launch {
            try {
                // The refresh runs only if creation returned without throwing. A failure goes to
                // `handleNetworkError` and nothing is refreshed.
                apiClient.createCategory(restaurantId, CreateCategoryRequest(toTitleCase(name)))
                refreshMenu() // Refresh to show the new category
            } catch (e: Exception) {
                handleNetworkError(e)
            }
        }
    }

    fun deleteCategory(categoryId: Int) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot delete categories.") }
            return
        }
        
        viewModelScope.launch {
            try {
                apiClient.deleteCategory(restaurantId, categoryId)
                // Clearing the selection only after the delete succeeds lets the next database
                // emission pick the first remaining category. Deleting 4 from [4, 7] therefore
                // moves the view to 7.
                if (_selectedCategoryId.value == categoryId) {
                    _selectedCategoryId.value = null
                }
                refreshMenu()
            } catch (e: Exception) {
                handleNetworkError(e)
            }
        }
    }

    fun renameCategory(categoryId: Int, newName: String) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot rename categories.") }
            return
        }
        
        viewModelScope.launch {
            try {
                apiClient.updateCategory(restaurantId, categoryId, CreateCategoryRequest(toTitleCase(newName)))
                refreshMenu()
            } catch (e: Exception) {
                handleNetworkError(e)
            }
        }
    }

    /**
     * `englishName` stays null when absent. Only `name` is always title-cased.
     */
    fun addMenuItem(categoryId: Int, request: CreateMenuItemRequest) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot add items.") }
            return
        }
        
        // Check Limit
        if (_uiState.value.isMenuItemLimitReached) {
            _uiState.update { it.copy(error = "Menu item limit (250) reached. Cannot add more items.") }
            return
        }

        viewModelScope.launch {
            try {
                // Apply Title Case to request
                val sanitizedRequest = request.copy(
                    name = toTitleCase(request.name),
                    englishName = request.englishName?.let { toTitleCase(it) }
                )
                apiClient.createMenuItem(restaurantId, categoryId, sanitizedRequest)
                refreshMenu()
            } catch (e: Exception) {
                handleNetworkError(e)
            }
        }
    }

    /**
     * Only fields that are present get title-cased; null fields are passed through as null.
     */
    fun updateMenuItem(categoryId: Int, itemId: Int, request: UpdateMenuItemRequest) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot update items.") }
            return
        }
        
        viewModelScope.launch {
            try {
                 // Apply Title Case to request if present
                 val sanitizedRequest = request.copy(
                    name = request.name?.let { toTitleCase(it) },
                    englishName = request.englishName?.let { toTitleCase(it) }
                 )
                apiClient.updateMenuItem(restaurantId, categoryId, itemId, sanitizedRequest)
                refreshMenu()
            } catch (e: Exception) {
                handleNetworkError(e)
            }
        }
    }

    fun deleteMenuItem(categoryId: Int, itemId: Int) {
         if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot delete items.") }
            return
        }
        
        viewModelScope.launch {
            try {
                apiClient.deleteMenuItem(restaurantId, categoryId, itemId)
                refreshMenu()
            } catch (e: Exception) {
                handleNetworkError(e)
            }
        }
    }
    
    fun toggleMenuItemAvailability(categoryId: Int, item: MenuItem) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot update availability.") }
            return
        }
        // Call update with just the availability flag
        val req = UpdateMenuItemRequest(null, null, null, null, null, !item.isAvailable, null, null, null, null, null, null, null)
        // The toggle goes through `updateMenuItem`, which repeats the offline check and then
        // refreshes on success.
        updateMenuItem(categoryId, item.id, req)
    }

    fun toggleMenuItemFavorite(categoryId: Int, item: MenuItem) {
        if (_uiState.value.isOffline) {
            _uiState.update { it.copy(error = "You are offline. Cannot update favourites.") }
            return
        }

        // Optimistic update:
        // 1. Update local state first.
        // 2. Send API request.
        // 3. On failure, roll back local state.
        
        val targetFavoriteState = !item.isFavorite
        
        // `serverUpdated` separates a failure before the API accepted the change, which triggers a
        // rollback, from a failure in the follow-up refresh, which only logs.
        viewModelScope.launch {
            var serverUpdated = false
            try {
                // 1. Local optimistic update
                menuRepository.updateMenuItemFavoriteLocal(item.id, targetFavoriteState)
                
                // 2. Sync to the API
                val req = UpdateMenuItemRequest(
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    targetFavoriteState
                )
                // The local write happens before this call, so the star changes at once even when
                // the network is slow.
                apiClient.updateMenuItem(restaurantId, categoryId, item.id, req)
                serverUpdated = true
                
                // 3. Refresh from the server
                menuRepository.refreshMenu()
            } catch (e: Exception) {
                if (serverUpdated) {
                    println("CategoryViewModel: Menu refresh after favourite update failed - ${e.message}")
                    // The server already has the new value, so the local value is left as written
                    // and no error is shown.
                    return@launch
                }
                // 4. Rollback on failure
                try {
                    // This restores the value the item had when tapped. It runs only when the API
                    // call itself did not succeed.
                    menuRepository.updateMenuItemFavoriteLocal(item.id, item.isFavorite)
                } catch (rollbackEx: Exception) {
                    println("CategoryViewModel: Failed to rollback local favorite state: ${rollbackEx.message}")
                }
                handleNetworkError(e)
            }
        }
    }

    /**
     * Unlike `refreshMenu`, this leaves `isLoading` and `isSyncing` untouched. It can set
     * `isOffline` but also clears it for non-network errors. A message containing "Unable to
     * resolve host" becomes "Network Error: Check connection".
     */
    private fun handleNetworkError(e: Exception) {
        val isNetworkError = e.message?.contains("Unable to resolve host") == true || 
                           e.message?.contains("Failed to connect") == true
        
        _uiState.update { 
            it.copy(
                error = if (isNetworkError) "Network Error: Check connection" else e.message,
                isOffline = isNetworkError
            ) 
        }
    }
    
    // Mappers
    private fun CategoryWithMenuItems.toNetworkCategory() = Category(
        id = category.id,
        name = category.name,
        isActive = true, // Placeholder
        menuItems = emptyList() // Placeholder as items are accessed separately
    )
    
    /**
     * Copies fields one-to-one, except for `description` and `price`.
     */
    private fun MenuItemEntity.toNetworkMenuItem() = MenuItem(
        id = id,
        name = name,
        englishName = englishName,
        description = description ?: "", // Handle null description
        price = if (price.toDouble() > 0) price.toDouble().toString() else "0.00",
        discountPrice = discountPrice,
        isAvailable = isAvailable,
        bogoBuyQuantity = bogoBuyQuantity,
        bogoGetQuantity = bogoGetQuantity,
        parcelChargeAmount = parcelChargeAmount,
        parcelChargePerQuantity = parcelChargePerQuantity,
        gstPercentage = gstPercentage,
        isGstInclusive = isGstInclusive,
        imageUrl = imageUrl,
        isFavorite = isFavorite
    )
    
    /**
     * Splits on single spaces and drops blank pieces, so runs of spaces collapse to one. Only a
     * lowercase first letter changes, and the rest of each word is kept as is: "  chicken  tikka
     * MASALA " becomes "Chicken Tikka MASALA". Tabs do not split words, and blank input becomes
     * "".
     */
    private fun toTitleCase(text: String): String {
        return text.trim().split(" ")
            .filter { it.isNotBlank() }
            .joinToString(" ") { word ->
                word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
            }
    }
}
