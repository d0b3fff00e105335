package com.selrerex.admin.ui.viewmodels

/**
 * This holds the state of the staff authentication screen.
 */
data class StaffAuthUiState(
    val phoneNumber: String = "",
    val otp: String = "",
    val currentScreenState: AuthScreenState = AuthScreenState.PhoneEntry,
    val isLoading: Boolean = false,
    val error: String? = null,
    val navigateToRestaurantId: String? = null,
    val showNotLinkedMessage: Boolean = false,
    // "SHOW_LIST" once the linked restaurants are to be listed; reset after navigation.
    val navigationTarget: String? = null
)
