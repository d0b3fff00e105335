/*
 * Singleton two-argument function: unless (capture and 11) equals 2 and p1.c() holds, it calls
 * al.a with "Show QR" and at.a(p1, at.b).a(), otherwise p1.m().
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.al
import androidx.c.d.at
import androidx.c.e.k
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object ShowQrAction: Function2<k, Int, Unit> {
    override operator fun invoke(p1: k, capture: Int) {
        if ((capture and 11) != 2 || !p1.c()) {
            al.a(androidx.c.c.a.b.D.a(androidx.c.c.a.a_2.a()), "Show QR", null, at.a(p1, at.b).a(), p1, 48, 4)
        } else p1.m()
    }
}
