/*
 * Tests TableOrderViewModel for table T1 of restaurant r1. A stored open order fills the cart,
 * cart edits keep the total, and submitting posts the added items to counter-order and prints a
 * kitchen ticket. When the server answers 503, the items are kept in the local database instead.
 * They join the table's stored order, or form a new order that takes the day's next token.
 * storeOpenOrder writes its order straight through OrderDao before the view model is made, so the
 * view model finds it when it loads.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.MenuItem
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class TableOrderViewModelTest : ViewModelTestBase() {
    /**
     * The table named T1 in restaurant r1; its name is what the orders are keyed by.
     */
    private val table = TableEntity("t1", "T1", "r1", "u-t1")
    private val tea = menuItem(11, "Masala Tea", "20.00")
    private val samosa = menuItem(12, "Samosa", "15.00")

    /**
     * Only the id, name and price string vary; every other MenuItem field is fixed.
     */
    private fun menuItem(id: Int, name: String, price: String) =
        MenuItem(id, name, null, null, price, null, true, null, null, null, null, null, null)

    private fun storeOpenOrder() = runBlocking {
        val orderDao = koin.get<OrderDao>()
        // Open order o1 for table T1 with token 3 and total 40.0, which matches the two teas at
        // 20.0 in the item below.
        orderDao.insertOrders(listOf(OrderEntity("o1", 3, 40.0, false, false, "Dine-In", "Pending", "T1", "2026-12-16T10:00:00Z", "r1")))
        orderDao.insertOrderItems(listOf(OrderItemEntity(1, "o1", "Masala Tea", 2, 20.0, 11)))
    }

    private fun viewModel() = koin.get<TableOrderViewModel> { parametersOf("r1", table) }

    @Test
    fun `the table's open order fills the cart`() {
        storeOpenOrder()

        val state = viewModel().uiState.await { it.activeOrder != null }

        assertEquals(listOf("Masala Tea" to 2), state.cartItems.map { it.menuItem.name to it.quantity })
        // 2 × 20.0 = 40.0, taken from the stored order.
        assertEquals(40.0, state.totalAmount)
    }

    @Test
    fun `adding and decreasing items keeps the cart total`() {
        val vm = viewModel()

        vm.addToCart(tea)
        vm.addToCart(tea)
        vm.addToCart(samosa)
        // Tracing the cart: tea goes 1, then 2, then samosa is added at 1, then tea drops back to
        // 1. The total is 20.0 + 15.0 = 35.0.
        vm.decreaseCartItem(tea)

        // The first cart line is the tea, now at quantity 1.
        val state = vm.uiState.await { it.cartItems.size == 2 && it.cartItems.first().quantity == 1 }
        assertEquals(35.0, state.totalAmount)
    }

    @Test
    fun `submitting sends only what was added to the table's order and prints a kitchen ticket`() {
        storeOpenOrder()
        // The server accepts the new items onto order o1 for T1.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.Created) { Json.order("o1", token = 3, table = "T1") }
        val vm = viewModel()
        vm.uiState.await { it.activeOrder != null }
        vm.addToCart(tea)
        vm.addToCart(samosa)
        var done = false

        vm.submitOrder { done = true }

        eventually { done && printer.printed.isNotEmpty() }
        // Only the cart additions are sent, one tea and one samosa, not the two teas already on
        // the stored order.
        assertEquals(
            """{"items":[{"menu_item_id":11,"quantity":1},{"menu_item_id":12,"quantity":1}],"table_identifier":"T1","order_type":"Dine-In"}""",
            api.lastBody("POST restaurants/r1/counter-order/")
        )
        // Exactly one ticket is printed, and it names the table.
        assertTrue(printer.printed.single().contains("TABLE: T1"))
    }

    @Test
    fun `without the server the new items are stored on the table's order locally, beside its earlier ones`() {
        storeOpenOrder()
        // The 503 reply makes the submit fall back to local storage.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.ServiceUnavailable) { """{"detail":"down"}""" }
        val vm = viewModel()
        vm.uiState.await { it.activeOrder != null }
        vm.addToCart(samosa)
        var done = false

        vm.submitOrder { done = true }

        eventually { done }
        val stored = runBlocking { koin.get<OrderDao>().getActiveOrderForTable("r1", "T1") }!!
        assertEquals("o1", stored.order.id)
        // The stored order o1 now holds the earlier Masala Tea beside the new Samosa.
        assertEquals(setOf("Masala Tea", "Samosa"), stored.items.map { it.nameAtOrder }.toSet())
    }

    @Test
    fun `orders saved without the server on one day take the day's next tokens`() {
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.ServiceUnavailable) { """{"detail":"down"}""" }

        // Two tables, no stored orders, each submits one tea while the server is down. The first
        // saved order takes token 1 and the second token 2.
        val tokens = listOf(table, TableEntity("t2", "T2", "r1", "u-t2")).map { t ->
            val vm = koin.get<TableOrderViewModel> { parametersOf("r1", t) }
            vm.addToCart(tea)
            var done = false
            vm.submitOrder { done = true }
            eventually { done }
            runBlocking { koin.get<OrderDao>().getActiveOrderForTable("r1", t.name) }!!.order.tokenNumber
        }

        assertEquals(listOf(1, 2), tokens)
    }
}
