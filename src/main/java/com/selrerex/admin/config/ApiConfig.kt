/*
 * Resolves the API protocol and host once, on first access, from the first source that provides a
 * host: environment variables, then system properties, then a dev_config.properties file in the
 * working directory, else the built-in defaults.
 */
package com.selrerex.admin.config

import java.io.File
import java.util.Properties

object ApiConfig {
    val protocol: String
    val host: String

    init {
        var resolvedProtocol = "https"
        var resolvedHost = "www.kitchenhub.example"

        // First, check environment variables
        val envHost = System.getenv("CHEF_API_HOST")
        val envProtocol = System.getenv("CHEF_API_PROTOCOL")

        // A protocol is taken only from the same source as the host, so CHEF_API_PROTOCOL without
        // CHEF_API_HOST is ignored and lookup moves on to system properties.
        if (!envHost.isNullOrEmpty()) {
            resolvedHost = envHost
            if (!envProtocol.isNullOrEmpty()) {
                resolvedProtocol = envProtocol
            }
        } else {
            // Next, check system properties
            val propHost = System.getProperty("api.host")
            val propProtocol = System.getProperty("api.protocol")

            if (!propHost.isNullOrEmpty()) {
                resolvedHost = propHost
                if (!propProtocol.isNullOrEmpty()) {
                    resolvedProtocol = propProtocol
                }
            } else {
                // Finally, try reading dev_config.properties locally
                val file = File("dev_config.properties")
                if (file.exists()) {
                    try {
                        val props = Properties()
                        file.inputStream().use { props.load(it) }
                        
                        // Each key overrides its default on its own, and a read error keeps
                        // whatever was resolved before it.
                        props.getProperty("api.host")?.let { resolvedHost = it }
                        props.getProperty("api.protocol")?.let { resolvedProtocol = it }
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            }
        }

        protocol = resolvedProtocol
        host = resolvedHost
    }
}
