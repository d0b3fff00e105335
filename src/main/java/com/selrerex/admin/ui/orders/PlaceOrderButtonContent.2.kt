/*
 * Chooses what an order button shows from CounterUiState: while isPlacingOrder is true it calls
 * aR.a with a 24-unit modifier, otherwise it passes the text PLACE ORDER to bG.a. Each branch is
 * bracketed by composer.b with its own integer key and a closing composer.h().
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.CounterUiState

internal class PlaceOrderButtonContent(private val uiState: CounterUiState) : Function3<`as`, k, Int, Unit> {
    override fun invoke(scope: `as`, composer: k, changed: Int) {
        // When changed masked by 81 equals 16 and composer.c() is true, only composer.m() runs and
        // neither branch is entered.
        if (((changed and 81) == 16) && composer.c()) {
            composer.m()
        } else if (uiState.isPlacingOrder) {
            composer.b(1052638487)
            aR.a(av.c(l_2.b as l_2, androidx.c.f.s.d.c(24.0f)), androidx.c.f.g.j.f(), 0.0f, 0L, 0, composer, 54, 28)
            composer.h()
        } else {
            composer.b(1052793859)
            bG.a("PLACE ORDER", null, 0L, O.n(16), null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030)
            composer.h()
        }
    }
}
