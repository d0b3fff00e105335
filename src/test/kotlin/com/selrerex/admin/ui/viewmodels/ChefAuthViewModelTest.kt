/*
 * Runs a chef sign-in through OTP request and verification and checks the request context, the
 * stored role and which linked restaurant opens.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.TokenManager
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class ChefAuthViewModelTest : ViewModelTestBase() {
    /**
     * The role is swapped by string replacement, so each test can reuse this token body.
     */
    private val tokens = """{"access_token":"acc-1","refresh_token":"ref-1","user_role":"OWNER"}"""

    @Test
    fun `chef sign-in sends the chef context and opens the first linked restaurant`() {
        api.on("POST auth/request-otp/") { """{"message":"sent"}""" }
        api.on("POST auth/verify-otp/") { tokens.replace("OWNER", "CHEF") }
        api.on("GET restaurants/chef/me/") { """[{"id":"r1","name":"Spice Hut"},{"id":"r2","name":"Dosa Point"}]""" }
        val vm = koin.get<ChefAuthViewModel>()
        vm.onPhoneNumberChange("9876543210")
        vm.requestOtp()
        vm.uiState.await { it.currentScreenState == AuthScreenState.OtpEntry }
        vm.onOtpChange("1234")

        vm.verifyOtp()

        // With two linked restaurants, the first in the list is the one opened.
        assertEquals("r1", vm.uiState.await { it.navigateToRestaurantId != null }.navigateToRestaurantId)
        // The ten-digit number is sent with the country code and the chef login context.
        assertEquals("""{"phone_number":"+919876543210","context":"CHEF_LOGIN"}""", api.lastBody("POST auth/request-otp/"))
        // The role in the verify response is what the token store keeps.
        assertEquals("CHEF", TokenManager.getUserRole())
    }
}
