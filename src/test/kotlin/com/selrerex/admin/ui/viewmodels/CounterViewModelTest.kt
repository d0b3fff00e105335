/*
 * Drives CounterViewModel through counter orders against the fake API, printer and order database
 * that the test base provides. Each test registers its canned replies with api.on before resolving
 * the view model from koin. Carts are built with addToCart. placeOrder then runs
 * placeOrderAndPrint and returns the callback's (success, error) pair. The assertions check the
 * request body, the stored orders, the printed text and uiState. The cases are a normal sale, a
 * missing printer, the offline fallback with its later batch sync, a server refusal,
 * buy-two-get-one pricing and the cart limits.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.Restaurant
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class CounterViewModelTest : ViewModelTestBase() {
    private val restaurant = Restaurant(
        id = "r1", name = "Spice Hut", address = "MG Road", phoneNumber = null, currencyCode = "INR",
        isActive = true, isOpen = true, ownerPhoneNumber = null, pincode = "560001", gstin = null, fssaiNumber = null
    )
    /**
     * A plain item at 20.00 with no offer fields.
     */
    private val tea = MenuItem(11, "Masala Tea", null, null, "20.00", null, true, null, null, null, null, null, null)
    /**
     * The 2 and 1 make this a buy-two-get-one item, which the pricing test below relies on.
     */
    private val samosa = MenuItem(12, "Samosa", null, null, "15.00", null, true, 2, 1, null, null, null, null)

    /**
     * The callback can fire after placeOrderAndPrint returns, so the pair is collected through
     * eventually before it is read. The fixed guest phone is the value the body assertion expects.
     */
    private fun placeOrder(vm: CounterViewModel): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        vm.placeOrderAndPrint(restaurant, guestPhone = "+919800000000") { ok, error -> result = ok to error }
        eventually { result != null }
        return result!!
    }

    @Test
    fun `placing an order sends the cart, stores the order and prints the receipt`() {
        // A 201 reply carrying order c1 with token 8 counts as a successful online order.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.Created) { Json.order("c1", token = 8) }
        val vm = koin.get<CounterViewModel>()
        vm.addToCart(tea)
        // Adding the same item twice gives one cart line with quantity 2, not two lines, as the
        // expected body shows.
        vm.addToCart(tea)

        assertEquals(true to null, placeOrder(vm))

        // This compares exact strings, so both the key order and the absence of extra fields
        // matter.
        assertEquals(
            """{"items":[{"menu_item_id":11,"quantity":2}],"guest_user_phone":"+919800000000"}""",
            api.lastBody("POST restaurants/r1/counter-order/")
        )
        // first() takes the current snapshot of the pending orders, which must already hold the
        // new order once the callback has fired.
        val pending = runBlocking { koin.get<OrderDao>().getPendingOrdersFlow("r1").first() }
        assertEquals(listOf("c1"), pending.map { it.order.id })
        assertTrue(printer.printed.single().contains("Masala Tea"))
        assertEquals("c1", vm.uiState.value.lastPrintedOrder?.id)
        // The cart is cleared only on success; the refusal test shows that a failed order leaves
        // its item in place.
        assertTrue(vm.uiState.value.carts.single().items.isEmpty())
    }

    @Test
    fun `without a printer nothing is sent and the printer dialog opens`() {
        // With no saved printer address, the order is rejected before anything is sent.
        printer.address = null
        val vm = koin.get<CounterViewModel>()
        vm.addToCart(tea)

        assertEquals(false to "Select a printer to continue.", placeOrder(vm))

        assertTrue(vm.uiState.value.showPrinterDialog)
        assertTrue(api.requests.none { "counter-order" in it })
    }

    @Test
    fun `without the server the order is kept as an offline order and synced on the next refresh`() {
        // A 503 on the order route makes the view model keep the sale locally as an offline order
        // and still report success.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.ServiceUnavailable) { """{"detail":"down"}""" }
        // The batch-sync reply marks id 1 as synced. The empty order list keeps the refresh from
        // bringing in any other orders.
        api.on("POST restaurants/r1/counter-order/batch-sync/") { """{"success":true,"synced_ids":["1"]}""" }
        api.on("GET orders/") { "[]" }
        val vm = koin.get<CounterViewModel>()
        vm.addToCart(samosa)

        assertEquals(true to null, placeOrder(vm))
        val offline = runBlocking { koin.get<OrderDao>().getUnsyncedOfflineOrders("r1") }
        // One samosa at 15.00 gives a stored total of 15.0.
        assertEquals(listOf(15.0), offline.map { it.order.totalAmount })

        // The refresh pushes unsynced offline orders through batch-sync, which empties the
        // unsynced list.
        vm.refreshOrders("r1")

        eventually { runBlocking { koin.get<OrderDao>().getUnsyncedOfflineOrders("r1") }.isEmpty() }
        // The total is sent as the string "15.0", not as a number.
        assertTrue(api.lastBody("POST restaurants/r1/counter-order/batch-sync/")!!.contains("\"total_amount\":\"15.0\""))
    }

    @Test
    fun `an order the server refuses shows its message and is neither kept nor printed`() {
        // A 400 reply's detail text becomes the error handed to the callback.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.BadRequest) { """{"detail":"Loyalty is not enabled for this restaurant."}""" }
        api.on("GET orders/") { "[]" }
        val vm = koin.get<CounterViewModel>()
        vm.addToCart(tea)

        assertEquals(false to "Loyalty is not enabled for this restaurant.", placeOrder(vm))

        assertTrue(runBlocking { koin.get<OrderDao>().getUnsyncedOfflineOrders("r1") }.isEmpty())
        assertTrue(printer.printed.isEmpty())
        assertEquals(1, vm.uiState.value.carts.single().items.size)
    }

    @Test
    fun `buy-two-get-one items are charged for the bought ones only`() {
        val vm = koin.get<CounterViewModel>()

        repeat(3) { vm.addToCart(samosa) }

        // Three samosas at 15.00 cost 45.0. Under buy two get one, one of them is free, so the
        // total is 2 × 15.0 = 30.0.
        assertEquals(30.0, vm.uiState.value.carts.single().total)
    }

    @Test
    fun `at most three carts are kept and the last one cannot be removed`() {
        val vm = koin.get<CounterViewModel>()

        // A fresh view model holds one cart with id 1, so only two of these three adds take
        // effect.
        repeat(3) { vm.addNewCart() }
        assertEquals(listOf(1, 2, 3), vm.uiState.value.carts.map { it.id })
        vm.removeCart(1)
        vm.removeCart(2)
        vm.removeCart(3)

        // Removing carts 1 and 2 works, but removing cart 3 is ignored because it is the last one.
        assertEquals(listOf(3), vm.uiState.value.carts.map { it.id })
    }
}
