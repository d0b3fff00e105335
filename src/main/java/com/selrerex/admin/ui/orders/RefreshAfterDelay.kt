/*
 * The delay suspends without blocking the thread. If the calling coroutine is cancelled during the
 * 100 ms, refresher.b() is never called.
 */
package com.selrerex.admin.ui.orders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits 100 ms, then calls the refresher.
internal class RefreshAfterDelay(private val refresher: androidx.c.f.e.u) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        refresher.b()
    }
}
