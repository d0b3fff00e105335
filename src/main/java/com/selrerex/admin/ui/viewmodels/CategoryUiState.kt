package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.CategoryWithMenuItems

data class CategoryUiState(
    val isLoading: Boolean = true, // Start in loading state
    val categoriesWithItems: List<CategoryWithMenuItems> = emptyList(),
    val error: String? = null,
    val isOffline: Boolean = false, // To indicate if we are showing offline data
    val isSyncing: Boolean = false // A refresh from the server is running
) {
    val totalCategories: Int
        get() = categoriesWithItems.size

    /**
     * Sums items across all categories; e.g. categories holding 100 and 150 items give 250, which
     * already counts as reaching the limit.
     */
    val totalMenuItems: Int
        get() = categoriesWithItems.sumOf { it.menuItems.size }

    // This value tells the UI if the user has reached the category limit.
    val isCategoryLimitReached: Boolean
        get() = totalCategories >= 30

    // This value tells the UI if the user has reached the menu item limit.
    val isMenuItemLimitReached: Boolean
        get() = totalMenuItems >= 250
}
