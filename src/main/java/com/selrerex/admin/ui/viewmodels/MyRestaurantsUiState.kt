/*
 * Holds the restaurant list screen's state, which starts empty, idle and error-free.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.ChefRestaurant

data class MyRestaurantsUiState(
    val restaurants: List<ChefRestaurant> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val navigateToLogin: Boolean = false
)
