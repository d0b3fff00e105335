/*
 * Draws one of two contents depending on showProgress. While it is true, aR.a draws with a
 * modifier built from 24.0f and the color from androidx.c.f.g.j.f(). Otherwise bG.a shows the text
 * "Confirm & Print".
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

import kotlin.Unit

internal class PrintButtonContent(private val showProgress: Boolean) : Function3<`as`, k, Int, Unit> {
    override fun invoke(rowScope: `as`, composer: k, changed: Int) {
        // When (changed and 0x51) equals 16 and composer.c() is true, nothing is drawn and only
        // composer.m() runs.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else if (showProgress) {
            composer.b(-1171664272)
            val color = androidx.c.f.g.j.f()
            aR.a(av.c(l_2.b as l_2, androidx.c.f.s.d.c(24.0f)), color, 0.0f, 0L, 0, composer, 54, 28)
            composer.h()
        } else {
            composer.b(-1171541078)
            bG.a("Confirm & Print", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 196614, 0, 131038)
            composer.h()
        }
    }
}
