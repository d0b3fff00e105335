/*
 * Exercises InventoryViewModel for restaurant r1. Stock items and menu categories are served
 * before every test, because the view model loads both when it is created. The tests cover that
 * initial load, barcode lookup through a callback, deleting an item and listing scanners from the
 * fake printer service.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.InventoryItem
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertNull

class InventoryViewModelTest : ViewModelTestBase() {

    @BeforeEach
    fun serveInventory() {
        api.on("GET restaurants/r1/inventory/") {
            """[{"id":1,"name":"Paneer","sku":"890100","stock_quantity":4.0,"min_stock_level":2.0,"cost_price":300.0},""" +
                """{"id":2,"name":"Milk","stock_quantity":10.0,"min_stock_level":5.0,"cost_price":60.0}]"""
        }
        api.on("GET restaurants/r1/categories/") {
            """[{"id":1,"name":"Starters","is_active":true,"menu_items":[{"id":5,"name":"Paneer Tikka","description":null,""" +
                """"price":"220.00","discount_price":null,"is_available":true,"bogo_buy_quantity":null,"bogo_get_quantity":null,""" +
                """"parcel_charge_amount":null,"parcel_charge_per_quantity":null,"gst_percentage":null,"is_gst_inclusive":null}]}]"""
        }
    }

    /**
     * parametersOf passes the restaurant id to the view model. The helper returns only after the
     * stock list has loaded.
     */
    private fun viewModel() = koin.get<InventoryViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { !it.isLoading && it.items.isNotEmpty() }
    }

    /**
     * Turns the callback into a plain return value. The future is completed with whatever the
     * callback receives, including null. If the callback never fires, get throws a
     * TimeoutException after 10 seconds, so a missing callback cannot pass as null.
     */
    private fun lookup(vm: InventoryViewModel, barcode: String): InventoryItem? {
        val result = CompletableFuture<InventoryItem?>()
        vm.lookupBarcode(barcode) { result.complete(it) }
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun `loads the stock items and the menu items`() {
        val state = viewModel().uiState.value

        assertEquals(listOf("Paneer", "Milk"), state.items.map { it.name })
        assertEquals(listOf("Paneer Tikka"), state.menuItems.map { it.name })
    }

    @Test
    fun `a known barcode gives its item and an unknown one gives null`() {
        val vm = viewModel()
        // require makes the reply fail unless the barcode arrives as the barcode query parameter
        // with the expected value.
        api.on("GET restaurants/r1/inventory/lookup/") { request ->
            require(request.query["barcode"] == "890100")
            """{"id":1,"name":"Paneer","sku":"890100","stock_quantity":4.0,"min_stock_level":2.0,"cost_price":300.0}"""
        }

        assertEquals("Paneer", lookup(vm, "890100")?.name)
        // The route is registered again with a 404 for the second lookup. A not-found barcode
        // reaches the callback as null, not as an error.
        api.on("GET restaurants/r1/inventory/lookup/", HttpStatusCode.NotFound) { """{"detail":"Not found."}""" }
        assertNull(lookup(vm, "000000"))
    }

    @Test
    fun `deleting an item removes it on the server and from the list`() {
        val vm = viewModel()
        api.on("DELETE restaurants/r1/inventory/2/", HttpStatusCode.NoContent) { "" }

        // Id 2 is Milk, so Paneer is the only item left.
        vm.deleteItem(2L)

        assertEquals(listOf("Paneer"), vm.uiState.await { it.items.size == 1 }.items.map { it.name })
    }

    @Test
    fun `lists paired and USB scanners from the printer service`() {
        val vm = viewModel()

        vm.fetchPairedScanners()
        vm.fetchUsbScanners()

        // Both fetches run asynchronously, so the state is awaited until the paired list and the
        // USB error are both set.
        val state = vm.uiState.await { it.pairedScanners.isNotEmpty() && it.scanningError != null }
        assertEquals(listOf("Scanner BT"), state.pairedScanners.map { it.name })
        assertEquals("No USB devices found.", state.scanningError)
    }
}
