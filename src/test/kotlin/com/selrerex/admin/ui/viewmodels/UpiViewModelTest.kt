/*
 * Tests UpiViewModel for restaurant r1: listing UPI ids, adding one with an OTP, enabling,
 * disabling, switching the business flag, and deleting with an OTP. The BeforeEach serves two ids,
 * the first enabled and the second disabled, and answers every OTP request. viewModel() fetches
 * the list and waits until both ids have loaded with loading off. Each test checks the message in
 * the state and the exact body sent, including the OTP context for the add and delete flows.
 */
package com.selrerex.admin.ui.viewmodels

import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class UpiViewModelTest : ViewModelTestBase() {
    /**
     * Builds one UPI JSON entry for Spice Hut. It has no is_business field.
     */
    private fun upi(id: Int, upiId: String, enabled: Boolean) =
        """{"id":$id,"upi_id":"$upiId","is_enabled":$enabled,"restaurant_name":"Spice Hut"}"""

    @BeforeEach
    fun serveUpiIds() {
        api.on("GET restaurants/r1/upi/") { "[" + upi(1, "spice@okaxis", true) + "," + upi(2, "hut@ybl", false) + "]" }
        // One OTP reply serves both the add and the delete flows.
        api.on("POST auth/request-otp/") { """{"message":"sent"}""" }
    }

    private fun viewModel() = koin.get<UpiViewModel>().also { vm ->
        vm.fetchUpiIds("r1")
        vm.uiState.await { it.upiList.size == 2 && !it.isLoading }
    }

    @Test
    fun `lists the restaurant's UPI ids`() {
        assertEquals(listOf("spice@okaxis", "hut@ybl"), viewModel().uiState.value.upiList.map { it.upi_id })
    }

    @Test
    fun `adding a UPI id asks for an OTP and sends it with the id`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/upi/", HttpStatusCode.Created) { upi(3, "new@upi", true) }

        vm.requestAddUpiOtp("+919876543210")
        vm.uiState.await { it.addUpiOtpSent }
        // The OTP is sent only after the state shows that it was requested.
        vm.onAddUpiSubmit("r1", "new@upi", true, false, "1234", "+919876543210")

        assertEquals("UPI added successfully!", vm.uiState.await { it.message != null }.message)
        // The OTP request for an addition carries the UPI_ADDITION context.
        assertEquals("""{"phone_number":"+919876543210","context":"UPI_ADDITION"}""", api.lastBody("POST auth/request-otp/"))
        // The add body carries the id, the enabled flag, the OTP code and the phone.
        assertEquals(
            """{"upi_id":"new@upi","is_enabled":true,"otp_code":"1234","phone_number":"+919876543210"}""",
            api.lastBody("POST restaurants/r1/upi/")
        )
    }

    @Test
    fun `setting a UPI id active enables it on the server`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/upi/2/") { upi(2, "hut@ybl", true) }

        // upiList[1] is hut@ybl, id 2, which starts disabled.
        vm.setUpiActive("r1", vm.uiState.value.upiList[1])

        assertEquals("UPI set to active.", vm.uiState.await { it.message != null }.message)
        assertEquals("""{"is_enabled":true}""", api.lastBody("PATCH restaurants/r1/upi/2/"))
    }

    @Test
    fun `cancelling a UPI id disables it on the server`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/upi/1/") { upi(1, "spice@okaxis", false) }

        // Given the UPI string spice@okaxis, the PATCH goes to id 1, the entry with that upi_id.
        vm.onCancelUpi(chefId = "r1", upiIdResourceId = "spice@okaxis")

        assertEquals("UPI deactivated.", vm.uiState.await { it.message != null }.message)
        assertEquals("""{"is_enabled":false}""", api.lastBody("PATCH restaurants/r1/upi/1/"))
    }

    @Test
    fun `switching a UPI id to business sends the flipped flag`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/upi/1/") { upi(1, "spice@okaxis", true) }

        vm.toggleUpiBusiness("r1", vm.uiState.value.upiList[0])

        assertEquals("UPI business type updated.", vm.uiState.await { it.message != null }.message)
        // The entry has no business flag, and the request sends it flipped to true.
        assertEquals("""{"is_business":true}""", api.lastBody("PATCH restaurants/r1/upi/1/"))
    }

    @Test
    fun `deleting a UPI id needs the OTP sent for deletion`() {
        val vm = viewModel()
        api.on("DELETE restaurants/r1/upi/2/", HttpStatusCode.NoContent) { "" }

        // The entry is chosen first, then the OTP is requested, and the delete is confirmed only
        // once the OTP has been sent.
        vm.onDeleteUpiClicked(vm.uiState.value.upiList[1])
        vm.requestDeleteUpiOtp("+919876543210")
        vm.uiState.await { it.deleteUpiOtpSent }
        vm.onDeleteUpiConfirm("r1", "1234", "+919876543210")

        // The wait matches this exact text instead of any message.
        assertEquals("UPI deleted successfully!", vm.uiState.await { it.message == "UPI deleted successfully!" }.message)
        assertEquals("""{"phone_number":"+919876543210","context":"UPI_DELETION"}""", api.lastBody("POST auth/request-otp/"))
        // The DELETE request itself carries the OTP code and the phone in its body.
        assertEquals("""{"otp_code":"1234","phone_number":"+919876543210"}""", api.lastBody("DELETE restaurants/r1/upi/2/"))
    }
}
