/*
 * Wraps an `M` picker as a three-argument content function that either calls `composer.m()` or
 * passes the picker to `L.a` with fixed arguments.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.M

internal class ContentSlot(private val picker: M) : (androidx.c.b.c.s, androidx.c.e.k, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.c.s, composer: androidx.c.e.k, changed: Int) {
        // With `changed` = 16 the masked value is 16, so the `composer.c()` check decides. With
        // `changed` = 17 the masked value is 17, so `L.a` always runs.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            androidx.c.d.L.a(picker, null, null, null, null, false, null, composer, 0, 126)
        }
    }
}
