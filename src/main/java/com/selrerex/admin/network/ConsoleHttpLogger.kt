/*
 * Ktor Logger that prints every HTTP client message to standard output, prefixed.
 */
package com.selrerex.admin.network

import io.ktor.client.plugins.logging.Logger

internal class ConsoleHttpLogger : Logger {
    override fun log(message: String) {
        println("HTTP Client: $message")
    }
}
