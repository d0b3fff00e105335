/*
 * Walks OwnerAuthViewModel through the OTP login. A phone number is entered, an OTP requested, the
 * code verified and the tokens saved, after which the state moves to the dashboard. A second test
 * shows that a social login answered with only needs_phone_verification returns to the phone step
 * with an error.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.TokenManager
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class OwnerAuthViewModelTest : ViewModelTestBase() {
    private val tokens = """{"access_token":"acc-1","refresh_token":"ref-1","user_role":"OWNER"}"""

    @Test
    fun `owner OTP request and verification save the tokens and open the dashboard`() {
        api.on("POST auth/request-otp/") { """{"message":"sent"}""" }
        api.on("POST auth/verify-otp/") { tokens }
        val vm = koin.get<OwnerAuthViewModel>()
        vm.onPhoneNumberChange("9876543210")

        vm.requestOtp()
        // The OTP step appears only after the request succeeds, so the test waits for it before
        // entering the code.
        vm.uiState.await { it.currentScreenState == AuthScreenState.OtpEntry }
        vm.onOtpChange("1234")
        vm.verifyOtp()

        vm.uiState.await { it.navigateToDashboard }
        assertEquals("acc-1", TokenManager.getToken())
        assertEquals("+919876543210", TokenManager.getPhoneNumber())
    }

    @Test
    fun `a social login that needs a phone goes back to the phone step`() {
        // The reply carries no tokens, only the flag asking for phone verification.
        api.on("POST auth/cognito-login/") { """{"needs_phone_verification":true}""" }
        val vm = koin.get<OwnerAuthViewModel>()

        vm.loginWithCognito("id-token")

        val state = vm.uiState.await { it.error != null }
        assertEquals(AuthScreenState.PhoneEntry, state.currentScreenState)
        assertEquals("Phone verification required to complete social login.", state.error)
    }
}
