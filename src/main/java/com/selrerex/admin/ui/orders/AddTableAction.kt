/*
 * Singleton two-argument function: unless (capture and 11) equals 2 and p1.c() is true, it passes
 * "Add Table" to al.a, otherwise it calls p1.m().
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.al
import androidx.c.e.k
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object AddTableAction: Function2<k, Int, Unit> {
    override operator fun invoke(p1: k, capture: Int) {
        if ((capture and 11) != 2 || !p1.c()) {
            al.a(androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()), "Add Table", null, 0L, p1, 48, 12)
        } else p1.m()
    }
}
