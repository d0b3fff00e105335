/*
 * Drives owner sign-in through two paths: a phone OTP flow, and a Cognito social login that may
 * stop to collect and verify a phone number before linking. All progress is published as one
 * immutable state object. Each action sets isLoading, calls the API client inside viewModelScope,
 * and then either saves tokens through TokenManager and raises navigateToDashboard, or writes an
 * error. The social token is kept between loginWithCognito and verifyOtp, so verifyOtp takes the
 * linking branch only after a phone-verification response. The UI must call onNavigationComplete
 * after it acts on the navigation flag.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CognitoLoginRequest
import com.selrerex.admin.network.OtpRequest
import com.selrerex.admin.network.VerifyOtpRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OwnerAuthViewModel(
    private val apiClient: SelreRexApiClient
) : ViewModel() {
    /**
     * Only this class writes the state; consumers see the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(OwnerAuthUiState())
    val uiState: StateFlow<OwnerAuthUiState> = _uiState.asStateFlow()

    // Holds the Cognito token temporarily if we pause to ask for the phone number
    private var tempSocialToken: String? = null

    /**
     * Input containing any non-digit or longer than 10 characters is ignored and the previous
     * value is kept, so "98765a" is dropped. A valid edit also clears the current error.
     */
    fun onPhoneNumberChange(newNumber: String) {
        if (newNumber.all { it.isDigit() } && newNumber.length <= 10) {
            _uiState.update { it.copy(phoneNumber = newNumber, error = null) }
        }
    }

    /**
     * Uses the same digit-only filter as the phone field, capped at 6 characters.
     */
    fun onOtpChange(newOtp: String) {
        if (newOtp.all { it.isDigit() } && newOtp.length <= 6) {
            _uiState.update { it.copy(otp = newOtp, error = null) }
        }
    }

    fun requestOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // The stored number holds only the digits typed, so the prefix is added here.
                // State is read when this line runs.
                val payload = OtpRequest("+91${_uiState.value.phoneNumber}")
                apiClient.requestOtp(payload)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        currentScreenState = AuthScreenState.OtpEntry
                    )
                }
            } catch (e: Exception) {
                // Every failure maps to one fixed message, and the screen stays where it was.
                _uiState.update { it.copy(isLoading = false, error = "Failed to send OTP or Network error.") }
            }
        }
    }


    fun loginWithCognito(socialToken: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            try {
                val response = apiClient.cognitoLogin(CognitoLoginRequest(socialToken))

                // Comparing with true makes a null flag count as not required.
                if (response.needsPhoneVerification == true) {
                    tempSocialToken = socialToken
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = "Phone verification required to complete social login.",
                            currentScreenState = AuthScreenState.PhoneEntry
                        )
                    }
                    // Ends the coroutine so the verified branch below does not run for this
                    // response.
                    return@launch
                }

                // Tokens are saved and navigation starts only when this flag is explicitly true.
                if (response.verified == true) {
                    val accessToken = response.accessToken ?: throw Exception("Social login failed: Missing Access Token")
                    // The stored identity falls back in order: a non-blank phone, then the email,
                    // then a fixed label. For example, a blank phone with an email set stores the
                    // email.
                    val phone = response.phoneNumber?.takeIf { it.isNotBlank() }
                        ?: response.email
                        ?: "Social User"
                    // A missing refresh token is stored as an empty string rather than failing the
                    // login.
                    val refreshToken = response.refreshToken ?: ""
                    TokenManager.saveTokensAndPhone(accessToken, refreshToken, phone, "OWNER")

                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            navigateToDashboard = true // Trigger the navigation state to change
                        )
                    }
                }

            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Social Login failed: ${e.message}") }
            }
        }
    }

    fun verifyOtp() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val phone = "+91${_uiState.value.phoneNumber}"
                val res = apiClient.verifyOtp(VerifyOtpRequest(phone, _uiState.value.otp))

                // The branch is chosen by whether an earlier loginWithCognito call paused for
                // phone verification.
                if (tempSocialToken == null) {
                    // NORMAL FLOW
                    val accessToken = res.accessToken ?: throw Exception("Login failed: Missing Access Token")
                    val refreshToken = res.refreshToken ?: ""
                    // The role falls back to OWNER when the response omits it.
                    val userRole = res.userRole ?: "OWNER"
                    TokenManager.saveTokensAndPhone(accessToken, refreshToken, phone, userRole)
                } else {
                    // SOCIAL LINKING FLOW
                    val cognitoRes = apiClient.cognitoLogin(CognitoLoginRequest(tempSocialToken!!, phone))
                    // This second Cognito call sends the saved social token together with the
                    // now-verified phone number.
                    val accessToken = cognitoRes.accessToken ?: throw Exception("Social login linking failed")
                    val refreshToken = cognitoRes.refreshToken ?: ""
                    // The phone number saved here comes from the linking response, not from the
                    // number that was typed.
                    val finalPhone = cognitoRes.phoneNumber ?: ""
                    TokenManager.saveTokensAndPhone(accessToken, refreshToken, finalPhone, "OWNER")
                    // The token is cleared only after success, so a failed link keeps the linking
                    // branch for the next OTP attempt.
                    tempSocialToken = null
                }

                _uiState.update { it.copy(isLoading = false, navigateToDashboard = true) }
            } catch (e: Exception) {
                println("====== OTP CRASH REASON ======")
                e.printStackTrace()
                println("==============================")
                // The exception's own message is shown as is; the fixed text is used only when the
                // message is null.
                val exactError = e.message ?: "Invalid OTP. Please try again."

                _uiState.update {
                    it.copy(isLoading = false, error = exactError)
                }
            }
        }
    }

    // Reset the navigation trigger once navigation has been handled
    fun onNavigationComplete() {
        // navigateToDashboard is a one-shot trigger. Without this reset, navigation would fire again
        // each time the state is collected.
        _uiState.update { it.copy(navigateToDashboard = false) }
    }
}
