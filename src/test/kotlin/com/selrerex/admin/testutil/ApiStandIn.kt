package com.selrerex.admin.testutil

import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.net.ServerSocket
import stubs.server.apiModule

/**
 * The API stand-in (stubs/server) in the test's JVM on a free port. ApiConfig reads api.host once
 * per JVM, so [ensureStarted] must run before ApiConfig is first read.
 */
object ApiStandIn {
    private val port = ServerSocket(0).use { it.localPort }

    init {
        System.setProperty("api.host", "localhost:$port")
        System.setProperty("api.protocol", "http")
        embeddedServer(Netty, port = port, host = "127.0.0.1") { apiModule() }.start(wait = false)
    }

    fun ensureStarted() = Unit
}
