/*
 * Drives StaffAuthViewModel through phone entry, the OTP request and OTP verification against the
 * local test API, then checks what the state says about the staff member's linked restaurants.
 * Each test registers its replies before it takes the view model from Koin, and reads the state
 * through await.
 */
package com.selrerex.admin.ui.viewmodels

import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class StaffAuthViewModelTest : ViewModelTestBase() {
    /**
     * The token reply. Tests change the role to STAFF with replace, which works because "OWNER"
     * appears only once, in user_role.
     */
    private val tokens = """{"access_token":"acc-1","refresh_token":"ref-1","user_role":"OWNER"}"""

    @Test
    fun `staff sign-in with no linked restaurant says so`() {
        api.on("POST auth/request-otp/") { """{"message":"sent"}""" }
        api.on("POST auth/verify-otp/") { tokens.replace("OWNER", "STAFF") }
        api.on("GET restaurants/staff/me/") { "[]" }
        val vm = koin.get<StaffAuthViewModel>()
        vm.onPhoneNumberChange("9876543210")
        vm.requestOtp()
        // Waiting for OtpEntry makes sure the OTP request has finished before the code is typed
        // and verified.
        vm.uiState.await { it.currentScreenState == AuthScreenState.OtpEntry }
        vm.onOtpChange("123456")

        vm.verifyOtp()

        val state = vm.uiState.await { it.showNotLinkedMessage }
        assertTrue(state.error!!.startsWith("No linked restaurant found."))
        // Verification must send the STAFF_LOGIN context. lastBody gives the body of the most
        // recent request to that endpoint.
        assertTrue(api.lastBody("POST auth/verify-otp/")!!.contains("\"context\":\"STAFF_LOGIN\""))
    }

    @Test
    fun `staff sign-in with linked restaurants asks for the list`() {
        // Here no OTP is requested: the phone and code are typed and verified at once.
        api.on("POST auth/verify-otp/") { tokens.replace("OWNER", "STAFF") }
        api.on("GET restaurants/staff/me/") { """[{"id":"r1","name":"Spice Hut"}]""" }
        val vm = koin.get<StaffAuthViewModel>()
        vm.onPhoneNumberChange("9876543210")
        vm.onOtpChange("123456")

        vm.verifyOtp()

        // With one linked restaurant in the reply, the navigation target becomes SHOW_LIST.
        assertEquals("SHOW_LIST", vm.uiState.await { it.navigationTarget != null }.navigationTarget)
    }
}
