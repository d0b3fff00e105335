/*
 * Drives RestaurantDashboardViewModel for restaurant r1. At creation it loads the restaurant, the
 * user profile and the banners. The tests cover toggling the open status, updating the GSTIN and
 * the FSSAI number, building the kiosk QR code and generating a display pairing code. Each
 * action's route is registered after the initial load.
 */
package com.selrerex.admin.ui.viewmodels

import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertNotNull

class RestaurantDashboardViewModelTest : ViewModelTestBase() {

    @BeforeEach
    fun serveRestaurant() {
        api.on("GET restaurants/r1/") { Json.restaurant() }
        api.on("GET auth/user/") { """{"id":1,"phone_number":"+919876543210","name":"Asha"}""" }
        api.on("GET restaurants/banners/") { """[{"id":1,"title":"Diwali offer"}]""" }
    }

    /**
     * Waits until all three loads have landed.
     */
    private fun viewModel() = koin.get<RestaurantDashboardViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { it.restaurant != null && it.userProfile != null && it.banners.isNotEmpty() }
    }

    @Test
    fun `loads the restaurant, the user's profile and the banners`() {
        val state = viewModel().uiState.value

        assertEquals("Spice Hut", state.restaurant?.name)
        assertEquals("Asha", state.userProfile?.name)
        assertEquals(listOf("Diwali offer"), state.banners.map { it.title })
    }

    @Test
    fun `toggling the status shows the restaurant the server returns`() {
        val vm = viewModel()
        // The toggle posts to the restaurant route, and the state shown comes from the restaurant
        // in the server's reply.
        api.on("POST restaurants/r1/") { Json.restaurant().replace("\"is_open\":true", "\"is_open\":false") }

        vm.toggleRestaurantStatus()

        // The wait also requires isTogglingStatus to have dropped back to false.
        assertEquals(false, vm.uiState.await { it.restaurant?.isOpen == false && !it.isTogglingStatus }.restaurant?.isOpen)
    }

    @Test
    fun `a GSTIN update is sent and confirmed`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/") { Json.restaurant().replace("\"gstin\":null", "\"gstin\":\"29ABCDE1234F1Z5\"") }

        vm.updateGstin("29ABCDE1234F1Z5")

        assertEquals("GSTIN updated successfully!", vm.uiState.await { it.gstinMessage != null }.gstinMessage)
        // The PATCH body holds only the gstin field.
        assertEquals("""{"gstin":"29ABCDE1234F1Z5"}""", api.lastBody("PATCH restaurants/r1/"))
    }

    @Test
    fun `an FSSAI update is sent and confirmed`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/") { Json.restaurant() }

        vm.updateFssai("12345678901234")

        assertEquals("FSSAI updated successfully!", vm.uiState.await { it.fssaiMessage != null }.fssaiMessage)
        // This body holds only fssai_number, while the reply keeps the plain restaurant.
        assertEquals("""{"fssai_number":"12345678901234"}""", api.lastBody("PATCH restaurants/r1/"))
    }

    @Test
    fun `the kiosk QR code is made from the server's QR data`() {
        val vm = viewModel()
        api.on("GET restaurants/r1/kiosk-qr-data/") { """{"qr_data":"https://kiosk.example/r1"}""" }

        vm.generateKioskQRCode()

        val state = vm.uiState.await { it.kioskQRData != null }
        assertEquals("https://kiosk.example/r1", state.kioskQRData)
        // The bitmap is built locally from qr_data, so its presence shows the QR code was
        // rendered.
        assertNotNull(state.kioskQRCodeBitmap)
    }

    @Test
    fun `a display pairing code is generated`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/display-pairing-code/") { """{"code":"482913"}""" }

        vm.generateDisplayPairingCode()

        // The code is shown exactly as the server returns it.
        assertEquals("482913", vm.uiState.await { it.displayPairingCode != null }.displayPairingCode)
    }
}
