/*
 * Connects OrderWebSocketClient to LocalApiServer's websocket and checks that it first emits
 * ConnectionOpened and then turns the server's single order.update frame into a
 * SocketUpdate.Order.
 */
package com.selrerex.admin.network

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class OrderWebSocketClientTest {

    companion object {
        @JvmStatic
        @BeforeAll
        fun startServer() {
            LocalApiServer.ensureStarted()
        }
    }

    @Test
    fun `an order update frame arrives as an order`() = runBlocking {
        val socketClient = OrderWebSocketClient()
        try {
            // take(2) stops collecting after the open event and the one order; the timeout fails
            // the test if fewer than two arrive.
            val updates = withTimeout(15_000) {
                socketClient.connect("r1", LocalApiServer.ACCESS_TOKEN).take(2).toList()
            }

            assertEquals(SocketUpdate.ConnectionOpened, updates[0])
            val order = (updates[1] as SocketUpdate.Order).order
            assertEquals("o-7", order.id)
            assertEquals("r1", order.tableIdentifier)
        } finally {
            // disconnect runs even when an assertion above fails.
            socketClient.disconnect()
        }
    }
}
