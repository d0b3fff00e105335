package com.selrerex.admin.testutil

import androidx.room.Room
import androidx.room.RoomDatabase
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.di.platformModule
import com.selrerex.admin.di.sharedModule
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import org.koin.core.context.startKoin
import org.koin.dsl.module
import stubs.server.apiModule
import stubs.server.issue
import stubs.server.locked
import stubs.server.str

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

    /**
     * Starts the program's Koin modules against the stand-in. TokenManager keeps its settings, and the
     * app its database, under a fresh home directory.
     */
    fun startApp(homePrefix: String) {
        val home = Files.createTempDirectory(homePrefix).toFile()
        System.setProperty("user.home", home.absolutePath)
        startKoin {
            modules(sharedModule, platformModule, module {
                single<RoomDatabase.Builder<AppDatabase>> {
                    Room.databaseBuilder<AppDatabase>(name = File(home, "test.db").absolutePath)
                }
            })
        }
    }

    /** The settings each test starts from: no PIN, no PIN prompt, English. */
    fun resetSettings() {
        TokenManager.clearPin()
        TokenManager.setDontShowPinPrompt(true)
        TokenManager.saveLanguageCode("en")
    }

    /** Signs [phone] in with [role], with tokens the stand-in issued. */
    fun signIn(phone: String, role: String) {
        val tokens = locked { issue(userFor(phone), role) }
        TokenManager.saveTokensAndPhone(tokens.str("access")!!, tokens.str("refresh")!!, phone, role)
    }
}
