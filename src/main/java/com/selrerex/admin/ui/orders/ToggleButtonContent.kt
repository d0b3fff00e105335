/*
 * Renders AddTableCard with a modifier built from av.a and a.a, enabled only when target is false,
 * and with a click callback that sets state to true through setFlag.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.av
import androidx.c.b.d.a.l
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l_2

internal class ToggleButtonContent(private val target: Boolean, private val state: ac<Boolean>) : Function3<l, k, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: l,
        composer: k,
        changed: Int
    ) {

        fun enableFlag(isEnabled: ac<Boolean>) = setFlag(isEnabled, true)

        // Skipping needs changed masked by 0x51 to equal 16 and composer.c() to be true; for
        // example, 80 masks to 80 and draws.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val m = a.a(av.a(l_2.b, 0.0F, 1), 1.2F, false, 2)
            val enabled: Boolean = !this.target
            composer.b(620152789)
            var vs : Any? = composer.r()
            // The callback is created only when composer.r() returns k.a.a(), and later calls
            // reuse the value stored by composer.a.
            if (vs === k.a.a()) {
                vs = {
                    enableFlag(state)
                }
                composer.a(vs as Any)
            }
            composer.h()
            AddTableCard(m, enabled, vs as Function0<Unit>, composer, 390, 0)
        }
    }
}
