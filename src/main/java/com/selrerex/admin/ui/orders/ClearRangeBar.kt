/*
 * Hands the stored range to L.a as its first argument inside a three-argument function whose scope
 * argument is never read.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.d.L
import androidx.c.d.M
import androidx.c.e.k
import kotlin.Unit

internal class ClearRangeBar(private val range: M) :
    Function3<s, k, Int, Unit> {
    override fun invoke(
        scope: s,
        composer: k,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }
        // The mask 126 is 0b1111110: bits 1 to 6 are set, one for each argument after range, and
        // bit 0, for range, stays clear.
        L.a(
            range,
            null,
            null,
            null,
            null,
            false,
            null,
            composer,
            0,
            126,
        )
    }
}
