package com.selrerex.admin.ui.viewmodels

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The API on localhost for the view model tests. Each test says what a request answers with
 * [on]; anything else answers 404. ApiConfig reads api.host once per JVM, so this object must be
 * touched before ApiConfig (surefire gives every test class its own JVM).
 */
object TestApi {
    /** A received request: its query parameters and body. */
    class Request(val query: Map<String, String>, val body: String)

    class Reply(val status: HttpStatusCode, val body: (Request) -> String)

    private val replies = ConcurrentHashMap<String, Reply>()

    /** "METHOD /path body" of every request, oldest first. */
    val requests = CopyOnWriteArrayList<String>()

    /** Text frames the order socket sends to each client that connects. */
    @Volatile var socketFrames: List<String> = emptyList()

    private val port = ServerSocket(0).use { it.localPort }

    init {
        System.setProperty("api.host", "localhost:$port")
        System.setProperty("api.protocol", "http")
        embeddedServer(Netty, port = port) {
            install(WebSockets)
            routing {
                webSocket("/ws/guest/restaurant/{restaurantId}/") {
                    socketFrames.forEach { send(Frame.Text(it)) }
                    for (frame in incoming) { /* keep the socket open until the client leaves */ }
                }
                route("{path...}") {
                    handle {
                        val key = "${call.request.httpMethod.value} ${call.request.path()}"
                        val body = call.receiveText()
                        requests += "$key $body"
                        val reply = replies[key]
                        if (reply == null) {
                            call.respondText("""{"detail":"Not found."}""", ContentType.Application.Json, HttpStatusCode.NotFound)
                        } else {
                            val query = call.request.queryParameters.entries().associate { it.key to it.value.first() }
                            call.respondText(reply.body(Request(query, body)), ContentType.Application.Json, reply.status)
                        }
                    }
                }
            }
        }.start(wait = false)
    }

    /** Answers "METHOD /api/v1/path/" with the JSON that [body] builds from the request body. */
    fun on(request: String, status: HttpStatusCode = HttpStatusCode.OK, body: (Request) -> String) {
        replies["${request.substringBefore(' ')} /api/v1/${request.substringAfter(' ')}"] = Reply(status, body)
    }

    fun reset() {
        replies.clear()
        requests.clear()
        socketFrames = emptyList()
    }

    /** The body of the last request to "METHOD path" (path under /api/v1/). */
    fun lastBody(request: String): String? {
        val key = "${request.substringBefore(' ')} /api/v1/${request.substringAfter(' ')} "
        return requests.lastOrNull { it.startsWith(key) }?.removePrefix(key)
    }
}
