/*
 * Chooses between two contents by the value getFlagValue reads from loadingState. While it is
 * true, aR.a draws with a modifier built from 24.0f. Otherwise al.a receives the string "Search".
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.al
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l_2

import kotlin.Unit

internal class SearchButtonContent(private val loadingState: ac<Boolean>) : Function3<`as`, k, Int, Unit> {
    override fun invoke(rowScope: `as`, composer: k, changed: Int) {
        // When (changed and 0x51) equals 16 and composer.c() is true, only composer.m() runs and
        // neither content is drawn.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else if (getFlagValue(loadingState)) {
            composer.b(-766103237)
            val color = androidx.c.f.g.j.f()
            aR.a(av.c(l_2.b as l_2, androidx.c.f.s.d.c(24.0f)), color, 0.0f, 0L, 0, composer, 54, 28)
            composer.h()
        } else {
            composer.b(-765956111)
            al.a(androidx.c.c.a.b.F.a(androidx.c.c.a.a_2.a()), "Search", null, 0L, composer, 48, 12)
            composer.h()
        }
    }
}
