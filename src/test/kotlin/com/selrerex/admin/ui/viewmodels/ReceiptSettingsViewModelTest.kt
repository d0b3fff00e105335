/*
 * Exercises ReceiptSettingsViewModel for restaurant r1, which loads the receipt config and the
 * restaurant when it is created. Saving sends a PATCH for the config and another for the
 * restaurant's tax and safety numbers. One test then prints a receipt through TablesViewModel,
 * showing that the saved layout and footer are applied. The last test checks that a badly formed
 * GSTIN is rejected.
 */
package com.selrerex.admin.ui.viewmodels

import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ReceiptSettingsViewModelTest : ViewModelTestBase() {
    /**
     * Serves as the GET reply and, once its footer is replaced, as the exact expected PATCH body.
     * The view model must therefore send the keys in this order.
     */
    private val config = """{"show_logo":false,"show_restaurant_name":true,"show_address":true,"show_pincode":true,""" +
        """"show_phone":true,"show_tax_number":true,"show_safety_number":true,"show_order_id":true,"show_token":true,""" +
        """"footer_message":"Come again","layout_type":"DEFAULT"}"""

    @BeforeEach
    fun serveSettings() {
        api.on("GET restaurants/r1/receipt-config/") { config }
        api.on("GET restaurants/r1/") { Json.restaurant() }
    }

    /**
     * Waits for both loads and for loading to end before a test starts.
     */
    private fun viewModel() = koin.get<ReceiptSettingsViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { it.restaurant != null && it.receiptConfig != null && !it.isLoading }
    }

    @Test
    fun `loads the receipt layout and the restaurant from the server`() {
        val state = viewModel().uiState.value

        assertEquals("Come again", state.receiptConfig?.footerMessage)
        assertEquals("Spice Hut", state.restaurant?.name)
    }

    @Test
    fun `saving stores the layout and sends changed tax and safety numbers`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/receipt-config/") { config.replace("Come again", "Thanks") }
        // The tax number is always echoed back, but the safety number only when the request body
        // mentions fssai. The final pair therefore proves that the safety number was sent.
        api.on("PATCH restaurants/r1/") { request ->
            Json.restaurant().replace("\"gstin\":null", "\"gstin\":\"29ABCDE1234F1Z5\"")
                .replace("\"fssai_number\":null", if ("fssai" in request.body) "\"fssai_number\":\"12345678901234\"" else "\"fssai_number\":null")
        }

        vm.updateReceiptConfigField { it.copy(footerMessage = "Thanks") }
        // Arguments are the tax number first, then the safety number.
        vm.saveReceiptSettings("29ABCDE1234F1Z5", "12345678901234")

        val state = vm.uiState.await { it.successMessage != null }
        assertEquals("29ABCDE1234F1Z5" to "12345678901234", state.restaurant?.gstin to state.restaurant?.fssaiNumber)
        assertEquals(config.replace("Come again", "Thanks"), api.lastBody("PATCH restaurants/r1/receipt-config/"))
    }

    @Test
    fun `a printed receipt follows the saved settings`() {
        val vm = viewModel()
        // The config reply simply echoes the request body, so the saved layout comes back exactly
        // as it was sent.
        api.on("PATCH restaurants/r1/receipt-config/") { it.body }
        api.on("PATCH restaurants/r1/") { Json.restaurant() }
        // An occupied table T1 with an open order gives TablesViewModel an active order to print.
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1", occupied = true) + "]" }
        api.on("GET orders/") { "[" + Json.order("open", table = "T1") + "]" }
        vm.updateReceiptConfigField { it.copy(layoutType = "CUSTOMIZED", footerMessage = "Thanks for dining") }
        // Empty numbers pass validation, because the success message still arrives.
        vm.saveReceiptSettings("", "")
        vm.uiState.await { it.successMessage != null }

        val tables = koin.get<TablesViewModel> { parametersOf("r1") }
        // The order is printed only once its items have loaded into activeOrders under table T1.
        tables.printOrderReceipt(tables.uiState.await { it.activeOrders["T1"]?.items?.isNotEmpty() == true }.activeOrders.getValue("T1"))

        eventually { printer.printed.isNotEmpty() }
        val receipt = printer.printed.single()
        // The custom footer appears, and the text "Visit again" must be absent.
        assertTrue("Order ID: open" in receipt && "Thanks for dining" in receipt && "Visit again" !in receipt, receipt)
    }

    @Test
    fun `a GSTIN in the wrong form is refused for an Indian restaurant`() {
        val vm = viewModel()

        // The restaurant is served with currency INR. The error is read straight away, so
        // validation happens before any request is made.
        vm.saveReceiptSettings("12AB", "")

        assertEquals("Invalid GSTIN format", vm.uiState.value.taxIdError)
        assertNull(vm.uiState.value.safetyIdError)
    }
}
