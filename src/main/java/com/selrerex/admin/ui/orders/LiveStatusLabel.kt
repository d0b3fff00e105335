/*
 * Singleton two-argument function: unless (capture and 11) equals 2 and p1.c() holds, it passes
 * "Live Status" to bG.a with fontWeight and flags 196614 and 131038, otherwise p1.m().
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object LiveStatusLabel: Function2<k, Int, Unit> {
    override operator fun invoke(p1: k, capture: Int) {
        if ((capture and 11) != 2 || !p1.c()) {
            val fontWeight = androidx.c.f.r.b.o.f()
            bG.a("Live Status", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 196614, 0, 131038)
        } else p1.m()
    }
}
