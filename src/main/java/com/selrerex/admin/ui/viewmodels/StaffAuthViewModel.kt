/*
 * Runs the staff login flow, keeping all screen data in one StaffAuthUiState. The input callbacks
 * filter what is typed into that state, and the two network actions read it, call the API client
 * in viewModelScope and write loading, error and screen changes back. requestOtp must succeed
 * first and switches the screen to OTP entry. verifyOtp then exchanges the code for tokens, stores
 * them with TokenManager and fetches the caller's staff restaurants. A non-empty list sets a
 * one-shot navigationTarget, which the UI clears with onNavigationComplete; an empty list or any
 * failure ends in an error message.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.AuthResponse
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.OtpRequest
import com.selrerex.admin.network.VerifyOtpRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// --- ViewModel Class ---

class StaffAuthViewModel(private val apiClient: SelreRexApiClient) : ViewModel() {

    /**
     * The only writable copy of the state; each change goes through update with copy, so untouched
     * fields keep their values.
     */
    private val _uiState = MutableStateFlow(StaffAuthUiState())
    val uiState: StateFlow<StaffAuthUiState> = _uiState.asStateFlow()

    /**
     * Input that fails the check is dropped, not trimmed: "98765a" or an 11th digit leaves the
     * stored number as it was.
     */
    fun onPhoneNumberChange(newNumber: String) {
        // Allow only digits up to 10
        if (newNumber.length <= 10 && newNumber.all { it.isDigit() }) {
            _uiState.update { it.copy(phoneNumber = newNumber) }
        }
    }

    fun onOtpChange(newOtp: String) {
        // Same filter as the phone field, capped at 6 digits.
        if (newOtp.length <= 6 && newOtp.all { it.isDigit() }) {
            _uiState.update { it.copy(otp = newOtp) }
        }
    }

    fun requestOtp() {
        viewModelScope.launch {
            // Every exit path below sets isLoading back to false, so the spinner cannot stay on
            // after an error.
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                // Ensure outdated session data is wiped out before login attempt
                TokenManager.clearTokenAndPhone()

                // The stored number is digits only, so the country code is always prepended here:
                // "9876543210" becomes "+919876543210".
                val formattedPhone = "+91${_uiState.value.phoneNumber}"
                println("StaffAuthViewModel: Requesting OTP for $formattedPhone")
                apiClient.requestOtp(OtpRequest(phoneNumber = formattedPhone, context = "STAFF_LOGIN"))
                _uiState.update { it.copy(isLoading = false, currentScreenState = AuthScreenState.OtpEntry) }
            } catch (e: Exception) {
                println("StaffAuthViewModel: requestOtp failed - ${e.message}")
                _uiState.update { it.copy(isLoading = false, error = "Failed to send OTP: ${e.message}") }
            }
        }
    }

    fun verifyOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            // The prefix is added only when the number has no leading "+", so an already prefixed
            // number is not prefixed twice.
            val normalizedPhone = _uiState.value.phoneNumber.let {
                if (it.startsWith("+")) it else "+91$it"
            }

            try {
                println("StaffAuthViewModel: Verifying OTP for $normalizedPhone")

                val request = VerifyOtpRequest(normalizedPhone, _uiState.value.otp, "STAFF_LOGIN")

                val authResponse: AuthResponse = try {
                    apiClient.verifyOtp(request)
                } catch (e: Exception) {
                    println("StaffAuthViewModel: verifyOtp failed - ${e.message}")
                    _uiState.update { it.copy(isLoading = false, error = "OTP Verification failed: ${e.message}") }
                    // Returning ends the coroutine here, so tokens are not saved and restaurants
                    // are not fetched after a failed verification.
                    return@launch
                }

                println("StaffAuthViewModel: OTP verified. User Role from server: ${authResponse.userRole}")

                // This throw is caught by the outer catch, so the user sees "Unexpected error:
                // Login failed: Missing Access Token".
                val accessToken = authResponse.accessToken ?: throw Exception("Login failed: Missing Access Token")
                // A missing role defaults to "STAFF", and a missing refresh token is saved as an
                // empty string.
                val role = authResponse.userRole ?: "STAFF"

                TokenManager.saveTokensAndPhone(
                    accessToken = accessToken,
                    refreshToken = authResponse.refreshToken ?: "",
                    phoneNumber = normalizedPhone,
                    role = role
                )

                // --- STEP 2: FETCH RESTAURANTS ---

                println("StaffAuthViewModel: Fetching linked restaurants...")

                val restaurants = try {
                    apiClient.getMyStaffRestaurants()
                } catch (e: Exception) {
                    println("StaffAuthViewModel: getMyStaffRestaurants failed - ${e.message}")
                    // The 401 check runs first, so a message containing both codes gets the
                    // "Unauthorized" text.
                    val msg = if (e.message?.contains("401") == true) "Unauthorized. Please try logging in again." else if (e.message?.contains("403") == true) "Access Denied. You are not authorized as Staff." else "Failed to fetch restaurants: ${e.message}"
                    _uiState.update { it.copy(isLoading = false, error = msg) }
                    return@launch
                }

                println("StaffAuthViewModel: Found ${restaurants.size} restaurants")

                // The restaurants are not kept in this state; the UI only receives the "SHOW_LIST"
                // signal.
                if (restaurants.isNotEmpty()) {
                    // Signal the UI to show the restaurant list
                    _uiState.update { it.copy(isLoading = false, navigationTarget = "SHOW_LIST") }
                } else {
                    _uiState.update { it.copy(isLoading = false, error = "No linked restaurant found. Please ask the Owner to add you as Profile > Staff.", showNotLinkedMessage = true) }
                }

            } catch (e: Exception) {
                // Catches any other failure, e.g. a missing access token
                println("StaffAuthViewModel: Unexpected error - ${e.message}")
                e.printStackTrace()
                _uiState.update { it.copy(isLoading = false, error = "Unexpected error: ${e.message}") }
            }
        }
    }

    /**
     * navigationTarget stays set until this runs, so any new collector of uiState would see
     * "SHOW_LIST" again.
     */
    fun onNavigationComplete() {
        _uiState.update { it.copy(navigationTarget = null) }
    }
}
