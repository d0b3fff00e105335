/*
 * Singleton three-argument function that ignores p1. Unless (capture and 81) equals 16 and p2.c()
 * holds, it calls al.a with "Confirm" and a 16f modifier, adds a 6f spacer through a.a, then
 * passes "Confirm Payment" to bG.a with fontWeight and O.n(12). Otherwise it calls p2.m().
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object ConfirmPaymentContent: Function3<`as`, k, Int, Unit> {
    override operator fun invoke(p1: `as`, p2: k, capture: Int) {
        if ((capture and 81) != 16 || !p2.c()) {
            al.a(androidx.c.c.a.b.h.a(androidx.c.c.a.a_2.a()), "Confirm", av.c(l_2.b, androidx.c.f.s.d.c(16f)), 0L, p2, 432, 8)
            val spacerModifier = av.a(l_2.b, androidx.c.f.s.d.c(6f))
            a.a(spacerModifier, p2, 6)
            val fontWeight = androidx.c.f.r.b.o.f()
            val fontSize = O.n(12)
            // The fourth argument carries fontSize and the sixth carries fontWeight, matching
            // flags 199686 and 131030 that differ from the plain-text calls.
            bG.a("Confirm Payment", null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 199686, 0, 131030)
        } else p2.m()
    }
}
