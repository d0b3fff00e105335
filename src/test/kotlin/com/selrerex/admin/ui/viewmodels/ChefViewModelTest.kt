/*
 * Tests the chef view model against four served orders, one for each bucket: a table order, a
 * token order, an order with no token or table carrying an item, and a paid, completed token
 * order. viewModel() waits until the restaurant name is loaded and each of the four buckets holds
 * orders with items. Actions go out as PATCH or POST calls whose replies return an order; tests
 * then await the state where that order has moved bucket or changed item status. Printing goes to
 * a fake printer whose printed list and address are inspected or cleared.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.TokenManager
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ChefViewModelTest : ViewModelTestBase() {

    @BeforeEach
    fun serveRestaurant() {
        api.on("GET restaurants/r1/") { Json.restaurant() }
        // Creation times run from newest to oldest down the list, and which fields are set decides
        // the bucket each order lands in.
        api.on("GET orders/") {
            "[" + listOf(
                Json.order("tbl", table = "T1", createdAt = "2026-12-16T10:04:00Z"),
                Json.order("tok", token = 5, createdAt = "2026-12-16T10:03:00Z"),
                Json.order("new", createdAt = "2026-12-16T10:02:00Z", items = Json.item(11, "Masala Tea", 2)),
                Json.order("done", token = 4, paid = true, completed = true, createdAt = "2026-12-16T10:01:00Z"),
            ).joinToString(",") + "]"
        }
    }

    /**
     * Every bucket must be non-empty and every order in it must have items, so partially loaded
     * state is never tested.
     */
    private fun viewModel() = koin.get<ChefViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { s ->
            s.restaurantName == "Spice Hut" && !s.isLoading &&
                listOf(s.tableOrders, s.incomingOrders, s.tokenAssignedOrders, s.completedOrders).all { orders ->
                    orders.isNotEmpty() && orders.all { it.items.isNotEmpty() }
                }
        }
    }

    @Test
    fun `refreshing sorts the server's orders into table, incoming, token, completed and ready`() {
        val state = viewModel().uiState.value

        assertEquals(listOf("tbl"), state.tableOrders.map { it.id })
        assertEquals(listOf("new"), state.incomingOrders.map { it.id })
        assertEquals(listOf("tok"), state.tokenAssignedOrders.map { it.id })
        assertEquals(listOf("done"), state.completedOrders.map { it.id })
        // A paid, completed order shows both in the completed list and on the ready board.
        assertEquals(listOf("done"), state.readyOrders.map { it.id })
        assertEquals("Masala Tea", state.incomingOrders.single().items.single().nameAtOrder)
    }

    @Test
    fun `marking an order ready sets the server's Ready status for its type`() {
        val vm = viewModel()
        // The status named Ready for this order type has id 3, which is the id the PATCH must
        // send.
        api.on("GET order-statuses/") { """[{"id":2,"name":"Preparing","order_type":"Counter"},{"id":3,"name":"Ready","order_type":"Counter"}]""" }
        api.on("PATCH orders/tok/") { Json.order("tok", token = 5, completed = true, status = "Ready") }

        vm.markOrderAsReady(vm.uiState.value.tokenAssignedOrders.single())

        vm.uiState.await { s -> s.readyOrders.any { it.id == "tok" } && s.tokenAssignedOrders.isEmpty() }
        assertEquals("""{"current_status":3}""", api.lastBody("PATCH orders/tok/"))
    }

    @Test
    fun `confirming payment posts cash and reloads the orders`() {
        val vm = viewModel()
        api.on("POST guest/orders/tok/confirm-payment-staff/") { """{"message":"Paid","token":5,"new_pin":null}""" }
        // After payment, the orders route returns only the paid order, so it can only reappear
        // from the reload.
        api.on("GET orders/") { "[" + Json.order("tok", token = 5, paid = true, completed = true) + "]" }

        vm.confirmPayment(vm.uiState.value.tokenAssignedOrders.single())

        val state = vm.uiState.await { s -> s.completedOrders.any { it.id == "tok" } }
        assertEquals("""{"payment_method":"CASH"}""", api.lastBody("POST guest/orders/tok/confirm-payment-staff/"))
        assertTrue(state.completedOrders.single { it.id == "tok" }.isPaid)
    }

    @Test
    fun `setting an item's status patches the item and stores the returned order`() {
        val vm = viewModel()
        // The PATCH reply is a full order whose item is now Served, and that order replaces the
        // stored one.
        api.on("PATCH order-items/11/") { Json.order("new", items = Json.item(11, "Masala Tea", 2, status = "Served")) }

        vm.setItemStatus(vm.uiState.value.incomingOrders.single(), 11, "Served")

        vm.uiState.await { s -> s.incomingOrders.singleOrNull()?.items?.singleOrNull()?.status?.name == "Served" }
        assertEquals("""{"status":"Served"}""", api.lastBody("PATCH order-items/11/"))
    }

    @Test
    fun `a row of one dish ordered twice patches each of its items`() {
        // Two items of the same dish, with quantities 2 and 1, are served.
        val twice = Json.item(11, "Masala Tea", 2) + "," + Json.item(12, "Masala Tea", 1)
        api.on("GET orders/") {
            "[" + listOf(
                Json.order("tbl", table = "T1"), Json.order("tok", token = 5), Json.order("new", items = twice),
                Json.order("done", token = 4, paid = true, completed = true),
            ).joinToString(",") + "]"
        }
        val vm = viewModel()
        // They are shown as one row with quantity 3, so the row holds a single merged item.
        val row = vm.uiState.await { s -> s.incomingOrders.singleOrNull()?.items?.singleOrNull()?.quantity == 3 }.incomingOrders.single()
        api.on("PATCH order-items/11/") { Json.order("new", items = twice) }
        api.on("PATCH order-items/12/") { Json.order("new", items = twice) }

        // One status change on the merged row must patch both underlying items, 11 and 12.
        vm.setItemStatus(row, row.items.single().id, "Served")

        // The test waits for the second PATCH and then checks that the first also went out.
        eventually { api.lastBody("PATCH order-items/12/") != null }
        assertEquals("""{"status":"Served"}""", api.lastBody("PATCH order-items/11/"))
    }

    @Test
    fun `cancelling an order stores it as cancelled and off the pickup board`() {
        val vm = viewModel()
        api.on("POST orders/tok/cancel/") { Json.order("tok", token = 5, completed = true, status = "Cancelled") }

        vm.cancelOrder(vm.uiState.value.tokenAssignedOrders.single())

        val state = vm.uiState.await { s -> s.completedOrders.any { it.id == "tok" } }
        // Cancelled counts as completed but not as ready: the ready board still lists only the
        // earlier finished order.
        assertEquals(listOf("done"), state.readyOrders.map { it.id })
    }

    @Test
    fun `cancelling an item stores the item status the server returns`() {
        val vm = viewModel()
        api.on("POST guest/order-items/11/chef-cancel/") { Json.order("new", items = Json.item(11, "Masala Tea", 2, status = "Cancelled")) }

        val order = vm.uiState.value.incomingOrders.single()
        vm.cancelOrderItem(order, order.items.single())

        vm.uiState.await { s -> s.incomingOrders.singleOrNull()?.items?.singleOrNull()?.status?.name == "Cancelled" }
    }

    @Test
    fun `reopening a completed order brings it back to the open orders`() {
        val vm = viewModel()
        // The reply is no longer completed, so the order moves back among the token orders.
        api.on("POST orders/done/reopen/") { Json.order("done", token = 4, paid = true) }

        vm.reopenOrder(vm.uiState.value.completedOrders.single())

        vm.uiState.await { s -> s.tokenAssignedOrders.any { it.id == "done" } && s.completedOrders.isEmpty() }
    }

    @Test
    fun `printing a receipt sends the order to the saved printer`() {
        val vm = viewModel()

        vm.printOrderReceipt(vm.uiState.value.tokenAssignedOrders.single())

        eventually { printer.printed.isNotEmpty() }
        // The printed text includes the item names of the order.
        assertTrue(printer.printed.single().contains("Masala Tea"))
    }

    @Test
    fun `a receipt follows the restaurant and its receipt settings`() {
        // The address and phone are switched off while the pincode and token stay on, with a
        // custom footer.
        api.on("GET restaurants/r1/receipt-config/") {
            """{"show_logo":false,"show_restaurant_name":true,"show_address":false,"show_pincode":true,"show_phone":false,""" +
                """"show_tax_number":false,"show_safety_number":false,"show_order_id":false,"show_token":true,""" +
                """"footer_message":"See you soon","layout_type":"CUSTOM"}"""
        }
        val vm = viewModel()

        vm.printOrderReceipt(vm.uiState.value.tokenAssignedOrders.single())

        eventually { printer.printed.isNotEmpty() }
        val receipt = printer.printed.single()
        // The pincode appears with a Zip label, and the address text must be missing because
        // show_address is false.
        assertTrue(listOf("Spice Hut", "Zip: 560001", "Token: 5", "See you soon").all { it in receipt } && "MG Road" !in receipt, receipt)
    }

    @Test
    fun `printing without a saved printer asks for one`() {
        val vm = viewModel()
        // With no printer address saved, printing must stop and report an error.
        printer.address = null

        vm.printOrderReceipt(vm.uiState.value.tokenAssignedOrders.single())

        assertEquals("Select a printer to continue.", vm.uiState.await { it.error != null }.error)
        assertTrue(printer.printed.isEmpty())
    }

    @Test
    fun `an order arriving after the first load is highlighted until dismissed`() {
        val vm = viewModel()
        // The next refresh serves an order created after all the orders from the first load.
        api.on("GET orders/") { "[" + Json.order("later", createdAt = "2026-12-16T11:00:00Z") + "]" }

        vm.refreshOrders()
        vm.uiState.await { "later" in it.highlightedOrderIds }
        vm.dismissHighlight("later")

        // Dismissing removes it, and the set ends up empty.
        assertEquals(emptySet(), vm.uiState.await { "later" !in it.highlightedOrderIds }.highlightedOrderIds)
    }

    @Test
    fun `linking a loyalty phone stores the returned order and a refusal throws`() {
        val vm = viewModel()
        api.on("POST orders/new/add-loyalty-phone/") { Json.order("new", phone = "+919800000000", items = Json.item(11, "Masala Tea", 2)) }

        // A successful link stores the returned order, and the request carries the phone under a
        // phone key.
        runBlocking { vm.addLoyaltyPhoneToOrder("new", "+919800000000") }
        assertEquals("""{"phone":"+919800000000"}""", api.lastBody("POST orders/new/add-loyalty-phone/"))

        // No handler is registered for this order's route, so the call throws, and the message
        // asserted below is the one surfaced.
        val error = assertThrows<Exception> { runBlocking { vm.addLoyaltyPhoneToOrder("tok", "+919800000000") } }
        assertEquals("Not found.", error.message)
    }

    @Test
    fun `logging out clears the session and asks for the login screen`() {
        val vm = viewModel()
        // Tokens are saved first so that clearing them on logout can be seen.
        TokenManager.saveTokensAndPhone("a", "r", "+919876543210", "CHEF")

        vm.logout()

        assertTrue(vm.uiState.value.navigateToLogin)
        assertEquals(null, TokenManager.getToken())
    }
}
