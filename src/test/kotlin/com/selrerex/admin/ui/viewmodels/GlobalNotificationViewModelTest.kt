/*
 * Feeds scripted frames through api.socketFrames to GlobalNotificationViewModel once
 * connectToRestaurant is called. The tests check that a call_staff frame turns into a clearable
 * staff-call message and that a new_pending_order frame is written to the order database for that
 * restaurant.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.OrderDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class GlobalNotificationViewModelTest : ViewModelTestBase() {

    @Test
    fun `a staff call from the socket shows until cleared`() {
        api.socketFrames = listOf("""{"type":"call_staff","table_name":"T4"}""")
        val vm = koin.get<GlobalNotificationViewModel>()

        vm.connectToRestaurant("r1")

        // The message text is built from the frame's table_name.
        assertEquals("🛎️ Calling: T4", vm.staffCallMessage.await { it != null })
        vm.clearMessage()
        assertNull(vm.staffCallMessage.value)
    }

    @Test
    fun `an order from the socket is stored for the restaurant`() {
        api.socketFrames = listOf("""{"type":"new_pending_order","order":${Json.order("o9", token = 9)}}""")
        val vm = koin.get<GlobalNotificationViewModel>()

        vm.connectToRestaurant("r1")

        val pending = runBlocking {
            // The order is stored asynchronously after the frame arrives, so the flow is awaited
            // until it is non-empty, for up to 10 000 ms.
            withTimeout(10_000) { koin.get<OrderDao>().getPendingOrdersFlow("r1").first { it.isNotEmpty() } }
        }
        assertEquals(listOf("o9"), pending.map { it.order.id })
    }
}
