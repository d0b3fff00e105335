/*
 * Singleton two-argument function: unless (capture and 11) equals 2 and p1.c() holds, it passes
 * "Enter number" to bG.a, otherwise it calls p1.m().
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object EnterNumberHint: Function2<k, Int, Unit> {
    override operator fun invoke(p1: k, capture: Int) {
        if ((capture and 11) != 2 || !p1.c()) bG.a("Enter number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 6, 0, 131070) else p1.m()
    }
}
