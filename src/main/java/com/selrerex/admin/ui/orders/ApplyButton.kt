/*
 * Singleton three-argument function that ignores p1: unless (capture and 81) equals 16 and p2.c()
 * holds, it passes "Apply" to bG.a, otherwise it calls p2.m().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object ApplyButton: Function3<`as`, k, Int, Unit> {
    override operator fun invoke(p1: `as`, p2: k, capture: Int) {
        if ((capture and 81) != 16 || !p2.c()) bG.a("Apply", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131070) else p2.m()
    }
}
