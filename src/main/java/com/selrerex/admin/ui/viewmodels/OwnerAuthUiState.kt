/*
 * Holds the phone number and OTP inputs with loading, error, current auth step and dashboard
 * navigation flags.
 */
package com.selrerex.admin.ui.viewmodels

data class OwnerAuthUiState(
    val phoneNumber: String = "",
    val otp: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val currentScreenState: AuthScreenState = AuthScreenState.PhoneEntry,
    val navigateToDashboard: Boolean = false
)
