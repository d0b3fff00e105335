/*
 * Launches the desktop app: the debugger check runs first, font fallback and software rendering
 * properties are set before any window is created, Koin starts once, and a single window hosts App
 * until it is closed.
 */
package com.selrerex.admin

import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.selrerex.admin.di.platformModule
import com.selrerex.admin.di.sharedModule
import com.selrerex.admin.ui.app.App
import com.selrerex.admin.util.DebuggerCheck
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

fun main(args: Array<String>) {
    // Security & Debugging Check
    DebuggerCheck.checkDebugger()

    System.setProperty("compose.desktop.fonts.experimental.fallback", "false")
    System.setProperty("skiko.renderApi", "SOFTWARE")
    
    // Keeps Koin from being started a second time in the same process.
    if (GlobalContext.getOrNull() == null) {
        startKoin {
            modules(sharedModule, platformModule)
        }
    }

    application {
        Window(onCloseRequest = ::exitApplication, title = "Kitchen Hub Desktop") {
            App()
        }
    }
}
