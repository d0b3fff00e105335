/*
 * Chooses between an expanded and a compact category layout inside a Scaffold that hosts the given
 * snackbar state. Both branches get the same arguments: the view model, modifier, categories,
 * device flags, the limit and loading flags read from uiState, and a callback that writes a tapped
 * category into selectedCategoryState. The width check reads the constraints of a full-size box,
 * so it follows the space given to this screen rather than the isTablet flag.
 */
package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.f.h

import com.selrerex.admin.network.Category
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

@Composable
private fun CategoryListScaffold(
    uiState: State<CategoryUiState>,
    snackbarHostState: SnackbarHostState,
    isTablet: Boolean,
    isWide: Boolean,
    categories: List<Category>,
    viewModel: CategoryViewModel,
    modifier: h,
    selectedCategoryState: MutableState<Category?>,
) {
    // The Scaffold's content padding is ignored, so neither layout is inset by it.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { _ ->
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // Screens at least 840dp wide get the expanded layout
            if (maxWidth >= 840.dp) {
                // uiState.value is read during composition, so each new CategoryUiState recomposes
                // this branch with fresh limit and loading flags.
                ExpandedCategoryLayout(
                    viewModel,
                    modifier,
                    categories,
                    isTablet,
                    isWide,
                    snackbarHostState,
                    uiState.value.isCategoryLimitReached,
                    uiState.value.isMenuItemLimitReached,
                    uiState.value.isLoading,
                    { category: Category -> selectedCategoryState.value = category },
                )
            } else {
                CompactCategoryLayout(
                    viewModel,
                    modifier,
                    categories,
                    isTablet,
                    isWide,
                    snackbarHostState,
                    uiState.value.isCategoryLimitReached,
                    uiState.value.isMenuItemLimitReached,
                    uiState.value.isLoading,
                    { category: Category -> selectedCategoryState.value = category },
                )
            }
        }
    }
}
