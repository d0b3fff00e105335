/*
 * Singleton three-argument function that ignores p1 and passes "Close" to bG.a with fontWeight and
 * flags 196614 and 131038, unless (capture and 81) equals 16 and p2.c() holds.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object CloseButton: Function3<`as`, k, Int, Unit> {
    override operator fun invoke(p1: `as`, p2: k, capture: Int) {
        // Capture 20 gives (20 and 81) = 16, so p2.c() decides, while capture 17 gives 17 and
        // always renders.
        if ((capture and 81) != 16 || !p2.c()) {
            val fontWeight = androidx.c.f.r.b.o.f()
            bG.a("Close", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 196614, 0, 131038)
        } else p2.m()
    }
}
