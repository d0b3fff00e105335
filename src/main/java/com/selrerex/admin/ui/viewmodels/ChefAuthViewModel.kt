/*
 * Runs a two-step phone login for chefs. The phone and OTP setters keep digit-only input in one
 * state flow. requestOtp sends a code and switches the screen to OTP entry. verifyOtp exchanges
 * the code for tokens, stores them and then looks up the chef's restaurants. Both network calls
 * read the phone number from the current state, so requestOtp has to run before verifyOtp, and
 * onNavigationComplete clears the restaurant id once navigation has used it.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.OtpRequest
import com.selrerex.admin.network.VerifyOtpRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChefAuthViewModel(
    private val apiClient: SelreRexApiClient
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChefAuthUiState())
    val uiState: StateFlow<ChefAuthUiState> = _uiState.asStateFlow()

    fun onPhoneNumberChange(newNumber: String) {
        // Any input longer than 10 characters or containing a non-digit is dropped and the old
        // value stays, so "98765a" is ignored. An empty string is accepted, which lets the field
        // be cleared.
        if (newNumber.length <= 10 && newNumber.all { it.isDigit() }) {
            _uiState.update { it.copy(phoneNumber = newNumber, error = null) }
        }
    }

    fun onOtpChange(newOtp: String) {
        // The same all-or-nothing filter applies here, capped at 4 digits.
        if (newOtp.length <= 4 && newOtp.all { it.isDigit() }) {
            _uiState.update { it.copy(otp = newOtp, error = null) }
        }
    }

    fun requestOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // Clear old tokens before starting a new login session
                TokenManager.clearTokenAndPhone()
                // The stored digits get "+91" prepended, so "9876543210" is sent as
                // "+919876543210". Nothing here checks that all 10 digits were entered.
                apiClient.requestOtp(OtpRequest(phoneNumber = "+91${_uiState.value.phoneNumber}", context = "CHEF_LOGIN"))
                // The screen only moves to OTP entry if the request did not throw.
                _uiState.update { it.copy(currentScreenState = AuthScreenState.OtpEntry, isLoading = false) }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiState.update { it.copy(isLoading = false, error = "Failed to send OTP: ${e.message}") }
            }
        }
    }

    fun verifyOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val phone = "+91${_uiState.value.phoneNumber}"
                val authResponse = apiClient.verifyOtp(VerifyOtpRequest(phoneNumber = phone, otp = _uiState.value.otp, context = "CHEF_LOGIN"))

                // A missing access token throws into the catch below, so the user sees
                // "Verification failed: Login failed: Missing Access Token". A missing refresh
                // token is saved as an empty string, and a missing role falls back to "CHEF".
                val accessToken = authResponse.accessToken ?: throw Exception("Login failed: Missing Access Token")
                TokenManager.saveTokensAndPhone(
                    accessToken = accessToken,
                    refreshToken = authResponse.refreshToken ?: "",
                    phoneNumber = phone,
                    role = authResponse.userRole ?: "CHEF"
                )

                // This runs only after the tokens are saved. If it fails, it lands in the same
                // catch as a wrong OTP.
                val restaurants = apiClient.getMyRestaurants()

                if (restaurants.isNotEmpty()) {
                    // When several restaurants come back, only the first one's id is used.
                    _uiState.update { it.copy(isLoading = false, navigateToRestaurantId = restaurants.first().id) }
                } else {
                    val err = "No linked restaurant found. Please ask the Owner to add you as a Profile > Chef."
                    _uiState.update { it.copy(isLoading = false, error = err, showNotLinkedMessage = true) }
                }
            } catch (e: Exception) {
                println("====== CHEF OTP VERIFY ERROR ======")
                e.printStackTrace()
                // The status is read from the exception message text, so any failure whose message
                // contains "403" or "404" (from either call) is reported as not linked;
                // showNotLinkedMessage below repeats the same test.
                val err = if (e.message?.contains("403") == true || e.message?.contains("404") == true) {
                    "No linked restaurant found. Please ask the Owner to add you as a Profile > Chef."
                } else {
                    "Verification failed: ${e.message ?: "Invalid OTP or Network issue."}"
                }
                _uiState.update { it.copy(isLoading = false, error = err, showNotLinkedMessage = e.message?.contains("403") == true || e.message?.contains("404") == true) }
            }
        }
    }

    /**
     * Resets navigateToRestaurantId after navigation.
     */
    fun onNavigationComplete() {
        _uiState.update { it.copy(navigateToRestaurantId = null) }
    }
}
