/*
 * Checks how OrderRepository.refreshOrders pushes orders taken offline to the batch-sync endpoint
 * and then stores the server's pending orders. Setup seeds offline order 7 with one item and
 * queues a GET orders/ reply holding server order s1, so each test only chooses the sync response.
 * Together the two tests show that offline orders are deleted locally only when the sync succeeds,
 * while the server's orders are fetched either way.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.FakeApi
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.entities.OfflineOrderEntity
import com.selrerex.admin.data.local.db.entities.OfflineOrderItemEntity
import com.selrerex.admin.data.openTestDatabase
import com.selrerex.admin.network.SelreRexApiClient
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class OrderRepositoryTest {
    @TempDir
    lateinit var dir: File
    private lateinit var db: AppDatabase
    private lateinit var repository: OrderRepository

    @BeforeEach
    fun open() = runBlocking {
        FakeApi.reset()
        db = openTestDatabase(dir)
        // The repository is bound to restaurant r1, which is also the restaurant of the seeded
        // order and the id passed to getUnsyncedOfflineOrders below.
        repository = OrderRepository(db.orderDao(), "r1", SelreRexApiClient())
        // An order taken while offline: its items carry the order's id.
        db.orderDao().insertOfflineOrderWithItems(
            OfflineOrderEntity(7, "r1", 3, 80.0, true, "TAKEAWAY", null, "2026-12-16T10:00:00"),
            listOf(OfflineOrderItemEntity(offlineOrderId = 7, menuItemId = 10, nameAtOrder = "Idli", quantity = 2, price = 40.0)),
        )
        // Server order s1 matches the offline one: token 3, and two Idli at a price sent as the
        // string 40.00, which the repository must turn into the number 40.0.
        FakeApi.respond("GET", "orders/", """[{"id": "s1", "token_number": 3, "is_paid": true, "is_completed": false,
            "order_type": "TAKEAWAY", "created_at": "2026-12-16T10:00:05", "total_amount": "80.00",
            "items": [{"id": 1, "menu_item": 10, "name_at_order": "Idli", "quantity": 2, "price_at_order": "40.00"}]}]""")
    }

    @AfterEach
    fun close() = db.close()

    @Test
    fun `offline orders are synced through the API, removed locally, and the server's orders stored`() = runBlocking {
        FakeApi.respond("POST", "restaurants/r1/counter-order/batch-sync/", """{"success": true, "synced_ids": ["7"]}""")

        repository.refreshOrders(syncOffline = true)

        // The only POST FakeApi records is the sync request. Its body must carry the offline
        // order's id as the string local_id 7 and the item's numeric menu_item_id 10.
        val sync = FakeApi.requests.single { it.first.startsWith("POST") }.second
        assertTrue(""""local_id":"7"""" in sync && """"menu_item_id":10""" in sync, sync)
        // Order 7 is listed in synced_ids, so it must no longer be among the unsynced orders for
        // r1.
        assertEquals(emptyList(), db.orderDao().getUnsyncedOfflineOrders("r1"))
        val pending = repository.pendingOrders.first().single()
        assertEquals("s1" to listOf(40.0), pending.order.id to pending.items.map { it.price })
    }

    @Test
    fun `a failed sync keeps the offline orders and still fetches the server's orders`() = runBlocking {
        // A 500 reply makes the sync fail; refreshOrders must not throw and must still go on to
        // the GET of the server's orders.
        FakeApi.respond("POST", "restaurants/r1/counter-order/batch-sync/", """{"detail": "Server down"}""", status = 500)

        repository.refreshOrders(syncOffline = true)

        // Offline order 7 stays queued as unsynced after the failed sync.
        assertEquals(listOf(7), db.orderDao().getUnsyncedOfflineOrders("r1").map { it.order.id })
        assertEquals(listOf("s1"), repository.pendingOrders.first().map { it.order.id })
    }
}
