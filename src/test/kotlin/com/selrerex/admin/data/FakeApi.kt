/*
 * Serves canned JSON from a local HTTP server for tests. respond registers a status and body for
 * each method and path, every request is recorded with its body, and reset clears both maps.
 */
package com.selrerex.admin.data

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local HTTP server standing in for the program's API. SelreRexApiClient reaches it through
 * ApiConfig, so this object must be touched before ApiConfig is first read.
 */
object FakeApi {
    private val responses = ConcurrentHashMap<String, Pair<Int, String>>()
    val requests = CopyOnWriteArrayList<Pair<String, String>>()

    /**
     * Port 0 lets the system pick a free port, which the init block then reads.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val key = "${exchange.requestMethod} ${exchange.requestURI.path}"
            // The request is recorded before the reply, so tests can check what was sent even to
            // unregistered routes.
            requests += key to exchange.requestBody.readBytes().decodeToString()
            // Unregistered routes get a 404 with a JSON detail.
            val (status, json) = responses[key] ?: (404 to """{"detail":"Not found"}""")
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty("api.host", "localhost:${server.address.port}")
        System.setProperty("api.protocol", "http")
    }

    fun respond(method: String, path: String, json: String, status: Int = 200) {
        // Keys carry the /api/v1/ prefix, so respond("GET", "tables", ...) answers GET
        // /api/v1/tables.
        responses["$method /api/v1/$path"] = status to json
    }

    fun reset() {
        responses.clear()
        requests.clear()
    }
}
