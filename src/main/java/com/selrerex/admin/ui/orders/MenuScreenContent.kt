/*
 * Picks a tablet or phone layout from the width available to this composable. Both layouts are
 * wired to the same view models and to a shared add-category popup. The current values of the two
 * observed states are read here and passed down as plain snapshots, so each change recomposes from
 * this level. The add-category callback of either layout clears the pending category text and then
 * raises the popup flag.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.CounterUiState
import com.selrerex.admin.ui.viewmodels.CounterViewModel

@Composable
fun MenuScreenContent(
    hostNavigator: androidx.f.h,
    restaurant: Restaurant,
    counterModel: CounterViewModel,
    categoryModel: CategoryViewModel,
    categoryState: State<CategoryUiState>,
    uiState: State<CounterUiState>,
    categoryText: MutableState<String?>,
    isCategoryPopupVisible: MutableState<Boolean>,
){
    BoxWithConstraints(modifier = Modifier) {
        // Define responsive breakpoints
        val screenWidth = maxWidth
        // Example: 600 dp takes the mobile branch, 900 dp takes the tablet branch with
        // isVisibleSide false, and 1300 dp passes both checks, so isVisibleSide is true.
        val isTablet = screenWidth >= 840.dp
        val isLargeTablet = screenWidth >= 1200.dp

        if (isTablet) {
            // Tablet layout
            TabletLayout(
                hostNavigator = hostNavigator,
                restaurant = restaurant,
                categoryState = categoryState.value,
                uiState = uiState.value,
                counterModel = counterModel,
                isVisibleSide = isLargeTablet,
                categoryModel = categoryModel,
                addNewCategory = {
                    clearAndShowSheet(
                        categoryText,
                        isCategoryPopupVisible
                    )
                }
            )
        } else {
            // Mobile layout
            MobileLayout(
                hostNavigator = hostNavigator,
                restaurant = restaurant,
                categoryState = categoryState.value,
                uiState = uiState.value,
                counterModel = counterModel,
                categoryModel = categoryModel,
                addNewCategory = {
                    clearAndShowDialog(
                        categoryText,
                        isCategoryPopupVisible
                    )
                })
        }
    }
}
private fun clearAndShowSheet(
    categoryText: MutableState<String?>,
    isAddCategorySheetVisible: MutableState<Boolean>
){
    // Clearing the text before raising the flag makes the popup open with no leftover entry from
    // an earlier use.
    categoryText.value = null
    isAddCategorySheetVisible.value = true
}

private fun clearAndShowDialog(
    categoryText: MutableState<String?>,
    isAddCategorySheetVisible: MutableState<Boolean>
){
    // Makes the same two writes as clearAndShowSheet, to the same popup flag that the tablet
    // branch sets.
    categoryText.value = null
    isAddCategorySheetVisible.value = true
}
