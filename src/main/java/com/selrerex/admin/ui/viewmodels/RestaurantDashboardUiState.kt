package com.selrerex.admin.ui.viewmodels

import androidx.c.f.g.x
import com.selrerex.admin.network.AdminBanner
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.network.UserProfile

/**
 * Data class to hold the state for the restaurant dashboard.
 */
data class RestaurantDashboardUiState(
    val restaurant: Restaurant? = null,
    val banners: List<AdminBanner> = emptyList(),
    val isLoading: Boolean = false,
    val isTogglingStatus: Boolean = false,
    val error: String? = null,
    val kioskQRCodeBitmap: x? = null,
    val kioskQRData: String? = null,
    val isUpdatingGstin: Boolean = false,
    val gstinMessage: String? = null,
    val isUpdatingFssai: Boolean = false,
    val fssaiMessage: String? = null,
    val displayPairingCode: String? = null,
    val isGeneratingPairingCode: Boolean = false,
    val userProfile: UserProfile? = null
)
