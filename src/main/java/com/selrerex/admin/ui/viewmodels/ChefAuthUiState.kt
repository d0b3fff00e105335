package com.selrerex.admin.ui.viewmodels

/**
 * Represents the UI state for the Chef Authentication screen.
 */
data class ChefAuthUiState(
    val phoneNumber: String = "",
    val otp: String = "",
    val currentScreenState: AuthScreenState = AuthScreenState.PhoneEntry,
    val isLoading: Boolean = false,
    val error: String? = null,
    val navigateToRestaurantId: String? = null,
    val showNotLinkedMessage: Boolean = false
)
