/*
 * Immutable snapshot of the menu builder screen: catalog categories, the chosen category, picked
 * catalog items, search text and save progress.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.CatalogCategory
import com.selrerex.admin.data.local.CatalogItem

/**
 * Starts in the loading state; selectedCategoryIndex 0 refers to the first catalog category once
 * one exists.
 */
data class MenuBuilderState(
    val isLoading: Boolean = true,
    val catalog: List<CatalogCategory> = emptyList(),
    val selectedCategoryIndex: Int = 0,
    val selectedItems: Map<String, CatalogItem> = emptyMap(),
    val searchQuery: String = "",
    val isSaving: Boolean = false,
    val isSavedSuccess: Boolean = false,
    val error: String? = null
)
