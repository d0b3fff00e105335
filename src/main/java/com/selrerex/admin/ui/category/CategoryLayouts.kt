package com.selrerex.admin.ui.category

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.selrerex.admin.network.Category
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

// The two layouts CategoryListScaffold chooses between by width. They stand as the category
// screen's own layouts: the expanded one is MenuSetupContent (categories beside the item grid), the
// compact one MenuManagementContent (expandable category list). As in CategoryScreen, any error
// puts them into read-only mode; the limits come back from the view model as its error message.

@Composable
internal fun ExpandedCategoryLayout(
    viewModel: CategoryViewModel,
    navController: NavController,
    categories: List<Category>,
    isTablet: Boolean,
    isWide: Boolean,
    snackbarHostState: SnackbarHostState,
    isCategoryLimitReached: Boolean,
    isMenuItemLimitReached: Boolean,
    isLoading: Boolean,
    onCategorySelected: (Category) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    MenuSetupContent(
        model = viewModel,
        navController = navController,
        categories = categories,
        isLoading = isLoading,
        isSyncing = uiState.isSyncing,
        snackbarHostState = snackbarHostState,
        isOffline = uiState.error != null,
        isReadOnly = uiState.error != null,
        isEmpty = isEmptyMenu(categories),
        onRenameCategory = onCategorySelected
    )
}

@Composable
internal fun CompactCategoryLayout(
    viewModel: CategoryViewModel,
    navController: NavController,
    categories: List<Category>,
    isTablet: Boolean,
    isWide: Boolean,
    snackbarHostState: SnackbarHostState,
    isCategoryLimitReached: Boolean,
    isMenuItemLimitReached: Boolean,
    isLoading: Boolean,
    onCategorySelected: (Category) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    MenuManagementContent(
        model = viewModel,
        navController = navController,
        categories = categories,
        isLoading = isLoading,
        isSyncing = uiState.isSyncing,
        snackbarHostState = snackbarHostState,
        isOffline = uiState.error != null,
        isReadOnly = uiState.error != null,
        isEmpty = isEmptyMenu(categories),
        onRenameCategory = onCategorySelected
    )
}

/** As in CategoryScreen: no category, or a single category without items. */
private fun isEmptyMenu(categories: List<Category>): Boolean =
    categories.isEmpty() || categories.size == 1 && categories.first().menuItems.isEmpty()
