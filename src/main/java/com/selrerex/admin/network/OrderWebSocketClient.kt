/*
 * Streams live order and payment events for one restaurant over a WebSocket and lets the caller
 * send commands back on the same socket. Each collection of connect waits out a two-second gap
 * since the last attempt, cancels any earlier session, opens the socket on a lazily built
 * HttpClient, and maps typed JSON messages to SocketUpdate values. The open session is kept in a
 * shared field that markOrderAsReady and confirmPayment write to, so their commands reach the
 * server only while a collection is connected. disconnect discards both the session and the
 * client, and the next connect builds a fresh client.
 */
package com.selrerex.admin.network

import com.selrerex.admin.config.ApiConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.Json
import kotlin.time.TimeSource

class OrderWebSocketClient {

    private var client: HttpClient? = null

    private fun getClient(): HttpClient {
        // Reuses the cached client; the first call after construction or after disconnect builds
        // one with 30-second pings and stores it.
        return client ?: HttpClient {
            // Ktor WebSocket plugin is crucial here
            install(WebSockets) {
                pingIntervalMillis = 30_000L
            }
        }.also { client = it }
    }

    private val jsonParser = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    private var session: DefaultClientWebSocketSession? = null
    /**
     * The mark is taken at construction, so a connect within two seconds of creating this object
     * is also delayed.
     */
    private var lastConnectAttempt = TimeSource.Monotonic.markNow()


    fun connect(restaurantId: String, token: String): Flow<SocketUpdate> = callbackFlow {
        // Circuit breaker: keep at least two seconds between connection attempts
        val timeSinceLast = (TimeSource.Monotonic.markNow() - lastConnectAttempt).inWholeMilliseconds
        if (timeSinceLast < 2000) {
            // For example, 500 ms since the last attempt gives a 1500 ms wait before connecting.
            val delayTime = 2000 - timeSinceLast
            println("⏳ WS CIRCUIT BREAKER: Cooling down to prevent OS File Descriptor leak...")
            kotlinx.coroutines.delay(delayTime)
        }
        lastConnectAttempt = TimeSource.Monotonic.markNow()

        // Ensure no duplicate connections exist
        session?.cancel()
        session = null

        try {
            // Build the WS scheme from the HTTP protocol
            val wsScheme = if (ApiConfig.protocol == "https") "wss" else "ws"
            val urlString = "$wsScheme://${ApiConfig.host}/ws/guest/restaurant/${restaurantId}/?token=$token"

            // Everything after "?token=" is replaced, so the token itself is not printed.
            println("🌐 WS CONNECTING TO: ${urlString.substringBefore("?token=")}?token=***")

            // 1. Open WebSocket (Ktor KMP Syntax) on the lazily created client
            getClient().webSocket(urlString = urlString) {
                // Stored so that the message senders and the cleanup code can reach this session.
                this@OrderWebSocketClient.session = this // Save the session

                // Emit connected state
                trySend(SocketUpdate.ConnectionOpened)
                println("✅ KMP WEBSOCKET: Connection Opened!")

                // 2. Listen for incoming messages
                for (frame in incoming) {
                    if (frame is Frame.Text) {
                        val messageText = frame.readText()
                        println("📩 WS MESSAGE RECEIVED: $messageText")

                        try {
                            val baseMsg = jsonParser.decodeFromString<WebSocketMessage>(messageText)

                            // Unknown types, and known types whose payload field is null, emit
                            // nothing.
                            when (baseMsg.type) {
                                "payment.collision" -> baseMsg.alert?.let { trySend(SocketUpdate.PaymentCollision(it)) }
                                "order.update", "new_pending_order" -> baseMsg.order?.let { trySend(SocketUpdate.Order(it)) }
                                "payment.alert_resolved" -> baseMsg.alertId?.let { trySend(SocketUpdate.PaymentAlertResolved(it)) }
                                "call_staff" -> baseMsg.table_name?.let { trySend(SocketUpdate.CallStaff(it)) }
                            }
                        } catch (e: Exception) {
                            // A malformed message is logged and skipped, and the socket stays
                            // open.
                            println("❌ WS PARSE ERROR: ${e.message}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            println("❌ KMP WEBSOCKET ERROR: ${e.message}")
            // Check if it's an auth error (401/403)
            val isAuthError = e.message?.contains("401") == true || e.message?.contains("403") == true
            trySend(SocketUpdate.Error(if (isAuthError) "AUTH_ERROR" else (e.message ?: "Connection Failed")))
        } finally {
            // Clean up on disconnect
            session?.cancel()
            session = null
            // This runs on every exit path, so collectors see ConnectionClosed after a normal
            // close, an error or a failed open.
            trySend(SocketUpdate.ConnectionClosed)
        }

        // Ensure disconnection cleanly when the Flow collection scope cancels
        awaitClose {
            println("🔌 KMP WEBSOCKET: Flow closed, disconnecting.")
            session?.cancel()
            session = null
        }
    }

    // --- MESSAGE SENDERS ---
    suspend fun markOrderAsReady(orderIdString: String) {
        val cmd = """{"type": "mark_order_ready", "order_id": "$orderIdString"}"""
        // With no open session the command is dropped but still logged; the order id is inserted
        // into the JSON unescaped.
        session?.send(Frame.Text(cmd))
        println("📤 WS SENT: $cmd")
    }

    suspend fun confirmPayment(orderIdString: String) {
        val cmd = """{"type": "confirm_payment", "order_id": "$orderIdString"}"""
        session?.send(Frame.Text(cmd))
        println("📤 WS SENT: $cmd")
    }

    fun disconnect() {
        session?.cancel()
        session = null

        // Closing the client ends every socket it opened, and the next connect creates a new
        // client.
        client?.close()
        client = null

        println("🛑 KMP WEBSOCKET: Manual disconnect triggered and HTTP Client destroyed")
    }
}
