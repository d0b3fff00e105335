/*
 * Supplies a three-argument callable whose output depends only on the loading flag fixed at
 * construction. When loading is true, it calls aR.a with a value built from 24.0f. Otherwise it
 * calls al.a with "Save", then androidx.c.b.c.a.a with a value built from 8.0f, then bG.a with
 * "Save Customizations".
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.c.a.a_2
import androidx.c.c.a.b.h
import androidx.c.d.aR
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import kotlin.jvm.functions.Function3

@Suppress("LocalVariableName")
internal class SaveButtonContent(private val loading: Boolean) : Function3<`as`, k, Int, Unit> {

    override fun invoke(p1: `as`, p2: k, p3: Int) {
        val `$changed` = p3
        // Nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            if (p2.c()) {
                p2.m()
                return
            }
        }
        // Each branch opens with p2.b under its own integer key and ends with p2.h, so every path
        // past the early return calls both once.
        if (loading) {
            p2.b(-1454288141)
            aR.a(
                av.c(l_2.b, androidx.c.f.s.d.c(24.0f)),
                j.a.f(),
                0.0f,
                0L,
                0,
                p2,
                54,
                28
            )
            p2.h()
        } else {
            p2.b(-1454160638)
            al.a(
                h.a(a_2.a()),
                "Save",
                null,
                0L,
                p2,
                48,
                12
            )
            androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(8.0f)), p2, 6)
            bG.a(
                "Save Customizations",
                null,
                0L,
                0L,
                null,
                o.a.f(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                196614,
                0,
                131038
            )
            p2.h()
        }
    }
}
