/*
 * Picks the place-order button's content from counterUiState.isPlacingOrder. While it is true, an
 * aR.a element with a modifier built from 24.0f is emitted; otherwise the "PLACE ORDER" text is
 * emitted. Each choice sits inside its own composer.b(key)/h() group.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.CounterUiState

// Place-order button label: a progress indicator while the order is being placed, else the text.
internal class PlaceOrderButtonContent(
    private val counterUiState: CounterUiState
) : (`as`, k, Int) -> Unit {
    override fun invoke(rowScope: `as`, composer: k, changed: Int) {
        // 0x51 is 81, covering bits 1, 16 and 64. changed = 16 masks to 16 and lets composer.c()
        // decide, while 17 or 80 never reach that check.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else if (counterUiState.isPlacingOrder) {
            composer.b(1445528643)
            val indicatorModifier = av.c(l_2.b, androidx.c.f.s.d.c(24.0f))
            aR.a(indicatorModifier, androidx.c.f.g.j.f(), 0.0f, 0L, 0, composer, 54, 28)
            composer.h()
        } else {
            composer.b(1445684015)
            val fontWeight = androidx.c.f.r.b.o.f()
            bG.a("PLACE ORDER", null, 0L, androidx.b.O.n(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030)
            composer.h()
        }
    }
}
