/*
 * Tests OrderDao queries against a new database file for each test. The cases cover pending versus
 * completed lists, the active order for a table, and the highest token of a day. Every order is
 * built by the order helper for restaurant r1, so the tests vary only id, token, time, flags and
 * table.
 */
package com.selrerex.admin.data.local.db.dao

import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.openTestDatabase
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class OrderDaoTest {
    @TempDir
    lateinit var dir: File
    private lateinit var db: AppDatabase
    private lateinit var orderDao: OrderDao

    @BeforeEach
    fun open() {
        // Each test gets its own temporary directory, so no rows carry over between tests.
        db = openTestDatabase(dir)
        orderDao = db.orderDao()
    }

    @AfterEach
    fun close() = db.close()

    /**
     * Uses a fixed total of 100.0, type DINE_IN, status Pending and restaurant r1. By default an
     * order is unpaid, not completed and has no table.
     */
    private fun order(id: String, token: Int?, createdAt: String, isPaid: Boolean = false, isCompleted: Boolean = false, table: String? = null) =
        OrderEntity(id, token, 100.0, isPaid, isCompleted, "DINE_IN", "Pending", table, createdAt, "r1")

    /**
     * Each item is two of a 50.0 item with no menu item.
     */
    private fun item(id: Int, orderId: String, name: String) = OrderItemEntity(id, orderId, name, 2, 50.0, null)

    @Test
    fun `pending and completed orders are listed apart with their items`() = runBlocking {
        // o1 is unpaid and open, and o2 is paid and completed, so each list should hold exactly
        // one order.
        orderDao.insertOrdersWithItems(listOf(
            OrderWithItems(order("o1", 1, "2026-12-16T10:00:00"), listOf(item(1, "o1", "Tea"), item(2, "o1", "Bun"))),
            OrderWithItems(order("o2", 2, "2026-12-16T11:00:00", isPaid = true, isCompleted = true), listOf(item(3, "o2", "Coffee"))),
        ))

        val pending = orderDao.getPendingOrdersFlow("r1").first()
        val completed = orderDao.getCompletedOrdersFlow("r1").first()

        assertEquals(listOf("o1"), pending.map { it.order.id })
        // The items are compared as sets, so their order is not asserted.
        assertEquals(setOf("Tea", "Bun"), pending.single().items.map { it.nameAtOrder }.toSet())
        assertEquals(listOf("o2"), completed.map { it.order.id })
        assertEquals(listOf("Coffee"), completed.single().items.map { it.nameAtOrder })
    }

    @Test
    fun `a table's active order is its unpaid one`() = runBlocking {
        // Both orders are on T1. Only the unpaid one should be active, even though the paid one is
        // older.
        orderDao.insertOrdersWithItems(listOf(
            OrderWithItems(order("paid", 1, "2026-12-16T09:00:00", isPaid = true, table = "T1"), emptyList()),
            OrderWithItems(order("open", 2, "2026-12-16T10:00:00", table = "T1"), listOf(item(1, "open", "Dosa"))),
        ))

        val active = orderDao.getActiveOrderForTable("r1", "T1")

        assertEquals("open", active?.order?.id)
        assertEquals(listOf("Dosa"), active?.items?.map { it.nameAtOrder })
        // A table with no orders gives null.
        assertNull(orderDao.getActiveOrderForTable("r1", "T2"))
    }

    @Test
    fun `the day's highest token is compared as a number, and null for a day without orders`() = runBlocking {
        // Tokens 9 and 12 and one with no token fall on the 16th, and token 40 falls on the 15th.
        orderDao.insertOrders(listOf(
            order("a", 9, "2026-12-16T08:00:00"),
            order("b", 12, "2026-12-16T09:00:00"),
            order("c", null, "2026-12-16T10:00:00"),
            order("d", 40, "2026-12-15T10:00:00"),
        ))

        // 12 beats 9, which would sort higher as text. The null token does not count, and 40 on
        // another day is left out.
        assertEquals(12, orderDao.getMaxTokenForDate("r1", "2026-12-16"))
        // The 17th has no orders, so the result is null rather than 0.
        assertNull(orderDao.getMaxTokenForDate("r1", "2026-12-17"))
    }
}
