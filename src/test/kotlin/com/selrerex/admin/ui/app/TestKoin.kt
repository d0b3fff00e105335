package com.selrerex.admin.ui.app

import com.selrerex.admin.di.platformModule
import com.selrerex.admin.di.sharedModule
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** Koin as main starts it, once per test JVM. */
object TestKoin {
    fun ensureStarted() {
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(sharedModule, platformModule) }
        }
    }
}
