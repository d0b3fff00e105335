/*
 * Holds one snapshot of the dashboard screen; the view model replaces it through copy on every
 * change.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.AdminBanner
import com.selrerex.admin.network.Restaurant

data class DashboardUiState(
    val isLoading: Boolean = true,
    val restaurants: List<Restaurant> = emptyList(),
    val banners: List<AdminBanner> = emptyList(),
    val error: String? = null,
    val navigateToLogin: Boolean = false,
    val userPhoneNumber: String? = null
) {
    /**
     * Derived on each read, e.g. three restaurants give true and two give false.
     */
    val isAtRestaurantLimit: Boolean
        get() = restaurants.size >= 3
}
