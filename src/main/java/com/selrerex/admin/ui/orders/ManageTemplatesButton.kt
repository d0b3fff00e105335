/*
 * Draws one row through the composer k: a fixed text label followed by a button that calls onClick
 * and shows ExpenseComposables.getAddTemplateButton(). The row node is built in a fixed order.
 * First its policy, hash, locals and modifier are computed, then k.n() opens it and it is either
 * created or reused. Its properties are set through bb.a, the two children are emitted, and k.p()
 * closes it.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * Header row with the templates title and a button to add a template.
 */
internal class ManageTemplatesButton(private val onClick: () -> Unit) : (androidx.c.e.k, Int) -> Unit {

    override fun invoke(p1: androidx.c.e.k, p2: Int) {
        val k = p1
        val i = p2
        // Masking with 11 keeps bits 0, 1 and 3. For p2 = 2 the result is 2, so when k.c() also
        // holds only k.m() runs and no row is emitted. For p2 = 3 the result is 3, so the row is
        // always drawn.
        if ((i and 11) == 2 && k.c()) {
            k.m()
        } else {
            val modifier = av.a(l_2.b, 0f, 1)
            val arrangement = androidx.c.b.c.d.g()
            val alignment = androidx.c.f.b_2.a.k()
            val rowColumn1 = aq.a(arrangement, alignment, k, 54)
            val compositionLocal = androidx.b.O.d(k, 0)
            val compositionLocal2 = k.s()
            val modifier1 = i_2.a(k, modifier)
            val factory = androidx.c.f.l.g.a.a()
            if (k.a() !is d_2) {
                androidx.b.O.c()
            }
            k.n()
            if (k.b()) {
                k.a(factory)
            } else {
                k.o()
            }
            bb.a(k, rowColumn1, androidx.c.f.l.g.a.e())
            bb.a(k, compositionLocal2, androidx.c.f.l.g.a.d())
            val setterFunction = androidx.c.f.l.g.a.f()
            // The hash is stored only for a newly created node or when k.r() differs from it, so
            // an unchanged hash causes no write.
            if (k.b() || k.r() != compositionLocal) {
                k.a(compositionLocal)
                k.a(compositionLocal, setterFunction)
            }
            bb.a(k, modifier1, androidx.c.f.l.g.a.c())
            bG.a(
                "Manage Recurring Templates", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, k, 196614, 0, 131038
            )
            androidx.c.d.k.a(
                onClick, null, false, null, null, null, null, null, null,
                ExpenseComposables.getAddTemplateButton(), k, 805306368, 510
            )
            k.p()
        }
    }
}
