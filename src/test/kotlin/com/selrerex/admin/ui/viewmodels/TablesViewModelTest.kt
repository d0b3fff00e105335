/*
 * Tests TablesViewModel for restaurant r1: loading tables, each table's open order and unresolved
 * payment alerts, and the actions on them. These actions are delete, release, cancel, alert
 * resolution, history paging, receipt printing and table transfer. The BeforeEach replies make T1
 * occupied, with one open order and two older completed ones. viewModel() waits until the tables,
 * T1's open order items and the alert have all arrived. Some tests replace the tables or orders
 * reply before acting, so the view model's later reload sees new data.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class TablesViewModelTest : ViewModelTestBase() {

    @BeforeEach
    fun serveTables() {
        // T1 is served as occupied and T2 as free.
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1", occupied = true) + "," + Json.table("t2", "T2") + "]" }
        // All three orders belong to T1. Only "open" is unpaid and unfinished; "old" and "older"
        // are completed on earlier days and serve as history.
        api.on("GET orders/") {
            "[" + listOf(
                Json.order("open", table = "T1"),
                Json.order("old", table = "T1", paid = true, completed = true, createdAt = "2026-12-15T09:00:00Z"),
                Json.order("older", table = "T1", paid = true, completed = true, createdAt = "2026-12-14T09:00:00Z"),
            ).joinToString(",") + "]"
        }
        // One unresolved alert, id 7, for 40.00.
        api.on("GET guest/payments/unresolved-alerts/") {
            """[{"id":7,"body":"UPI credit","amount":"40.00","created_at":"2026-12-16T10:05:00Z"}]"""
        }
    }

    /**
     * The wait covers all three loads, including the items of T1's open order.
     */
    private fun viewModel() = koin.get<TablesViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { s ->
            s.tables.size == 2 && s.activeOrders["T1"]?.items?.isNotEmpty() == true && s.activePaymentAlerts.isNotEmpty()
        }
    }

    @Test
    fun `loads tables, the open order of each table and unresolved payment alerts`() {
        val state = viewModel().uiState.value

        assertEquals(listOf("T1", "T2"), state.tables.map { it.name })
        // Only the unpaid order counts as active; the completed ones are left out.
        assertEquals(mapOf("T1" to "open"), state.activeOrders.mapValues { it.value.order.id })
        assertEquals(listOf(7L), state.activePaymentAlerts.map { it.id })
    }

    @Test
    fun `deleting a table removes it from the list and from the server`() {
        val vm = viewModel()
        api.on("DELETE restaurants/r1/tables/t2/", HttpStatusCode.NoContent) { "" }

        vm.deleteTable(vm.uiState.value.tables.first { it.name == "T2" })

        assertEquals(listOf("T1"), vm.uiState.await { it.tables.size == 1 }.tables.map { it.name })
        // The DELETE request carries an empty body.
        assertEquals("", api.lastBody("DELETE restaurants/r1/tables/t2/"))
    }

    @Test
    fun `releasing a table posts the release and reloads the tables`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/tables/t1/release/") { "{}" }
        // Replacing the reply makes the reload after the release show T1 free.
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1") + "," + Json.table("t2", "T2") + "]" }

        vm.releaseTable(vm.uiState.value.tables.first { it.name == "T1" })

        // Passes once no table is occupied, which only the reloaded list gives.
        vm.uiState.await { s -> s.tables.none { it.isOccupied } }
    }

    @Test
    fun `a table gone from the server leaves the list when the tables reload`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/tables/t1/release/") { "{}" }
        // The reload lists only T1, so T2 drops out of the state.
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1") + "]" }

        vm.releaseTable(vm.uiState.value.tables.first { it.name == "T1" })

        assertEquals(listOf("T1"), vm.uiState.await { it.tables.size == 1 }.tables.map { it.name })
    }

    @Test
    fun `cancelling a table's order stores the cancelled order`() {
        val vm = viewModel()
        // The cancel reply returns the order paid, completed and Cancelled, so it no longer counts
        // as active.
        api.on("POST orders/open/cancel/") { Json.order("open", table = "T1", paid = true, completed = true, status = "Cancelled") }

        vm.cancelOrder("open")

        vm.uiState.await { it.activeOrders.isEmpty() }
    }

    @Test
    fun `resolving a payment alert sends the alert and order and drops the alert`() {
        val vm = viewModel()
        api.on("POST guest/payments/resolve-alert/") { """{"status":"resolved","detail":"ok"}""" }

        vm.resolvePaymentAlert(7L, "open")

        vm.uiState.await { it.activePaymentAlerts.isEmpty() }
        // The alert id goes as a number and the order id as a string.
        assertEquals("""{"alert_id":7,"order_id":"open"}""", api.lastBody("POST guest/payments/resolve-alert/"))
    }

    @Test
    fun `expanding a table shows its latest completed order and more history adds the one before`() {
        val vm = viewModel()

        // Expanding loads one completed order, the latest. Loading more adds the next older one,
        // giving old then older.
        vm.onTableCardExpanded("T1")
        vm.uiState.await { it.historyOrders["T1"]?.size == 1 }
        vm.loadMoreHistory("T1")

        val history = vm.uiState.await { it.historyOrders["T1"]?.size == 2 }.historyOrders.getValue("T1")
        assertEquals(listOf("old", "older"), history.map { it.order.id })
    }

    @Test
    fun `printing an order receipt uses the stored restaurant`() {
        runBlocking {
            // Stores restaurant r1 as Spice Hut, so the receipt header can come from the database.
            koin.get<RestaurantDao>().insertRestaurants(
                listOf(RestaurantEntity("r1", "Spice Hut", "MG Road", null, "INR", true, true, null, null, null, null))
            )
        }
        val vm = viewModel()

        // The receipt is printed for T1's active order as held in the state.
        vm.printOrderReceipt(vm.uiState.value.activeOrders.getValue("T1"))

        eventually { printer.printed.isNotEmpty() }
        assertTrue(printer.printed.single().contains("Spice Hut"))
        assertTrue(printer.printed.single().contains("Masala Tea"))
    }

    @Test
    fun `a printed bill leaves the cancelled items out, as its total does`() {
        // Replaces the orders reply with one open order: two Masala Tea, plus a Samosa whose
        // status is Cancelled.
        api.on("GET orders/") { "[" + Json.order("open", table = "T1", items = Json.item(1, "Masala Tea", 2) + "," + Json.item(2, "Samosa", 1, status = "Cancelled")) + "]" }
        val vm = viewModel()
        // Both items, the cancelled one included, are in the state before printing.
        vm.uiState.await { it.activeOrders["T1"]?.items?.size == 2 }

        vm.printOrderReceipt(vm.uiState.value.activeOrders.getValue("T1"))

        eventually { printer.printed.isNotEmpty() }
        // The printed text is passed as the assertion message, so a failure shows the whole bill.
        assertTrue("2x Masala Tea" in printer.printed.single() && "Samosa" !in printer.printed.single(), printer.printed.single())
    }

    @Test
    fun `moving a table's order to a free table takes its items along`() {
        val vm = viewModel()
        // Sorting by name gives T1, which has the open order, then T2, which is free.
        val (t1, t2) = vm.uiState.value.tables.sortedBy { it.name }

        vm.transferTable(t1, t2)

        // The wait requires the order to be under T2 and no longer under T1.
        val moved = vm.uiState.await { "T2" in it.activeOrders && "T1" !in it.activeOrders }.activeOrders.getValue("T2")
        assertEquals(listOf("Masala Tea"), moved.items.map { it.nameAtOrder })
    }
}
