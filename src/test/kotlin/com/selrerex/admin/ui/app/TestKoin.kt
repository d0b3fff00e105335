package com.selrerex.admin.ui.app

import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.viewmodels.ChefAuthViewModel
import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import com.selrerex.admin.ui.viewmodels.StaffAuthViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/** Koin as main starts it, once per test JVM. */
object TestKoin {
    fun ensureStarted() {
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                modules(module {
                    single { SelreRexApiClient() }
                    factory { StaffAuthViewModel(get()) }
                    factory { OwnerAuthViewModel(get()) }
                    factory { ChefAuthViewModel(get()) }
                })
            }
        }
    }
}
