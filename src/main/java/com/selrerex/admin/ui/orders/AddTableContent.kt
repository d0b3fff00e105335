/*
 * Builds a layout body that takes a scope, the composer and a changed bitmask, and emits two
 * nested nodes: an outer box with modifier av.c(l_2.b, 0.0f, 1) and an inner column. Inside the
 * column it emits, in order, an al.a element of size 40 described as "Add Table", an 8-unit spacer
 * and a bG.a text "Add Table", with both the element and the text drawn in the color given to the
 * constructor. Each node is opened with composer.n() and closed by a matching composer.p() at the
 * end, so those calls must stay in that order.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.av
import androidx.c.b.c.s
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import kotlin.jvm.functions.Function3

/**
 * color is passed unchanged to both al.a and bG.a, so the element and the label always share one
 * tint.
 */
internal class AddTableContent(private val color: Long) : Function3<s, k, Int, Unit> {

    override fun invoke(scope: s, composer: k, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6, and the test holds only when bit 4 is set and bits 0 and 6
        // are clear; if composer.c() is then true, composer.m() runs and nothing is emitted.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }
        // Outer box filling the width
        val boxModifier = av.c(l_2.b, 0.0f, 1)
        val boxPolicy = androidx.c.b.c.j.a(b_2.a.e(), false)
        val boxKeyHash = androidx.b.O.d(composer, 0)
        val boxLocals = composer.s()
        val boxMaterialized = i_2.a(composer, boxModifier)
        val boxConstructor = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2<*>) {
            androidx.b.O.c()
        }
        composer.n()
        // composer.b() chooses the branch: when it is true a node is created from boxConstructor,
        // otherwise composer.o() is called instead.
        if (composer.b()) {
            composer.a(boxConstructor)
        } else {
            composer.o()
        }
        bb.a(composer, boxPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
        val setBoxKeyHash = androidx.c.f.l.g.a.f()
        // The key hash is written only when composer.b() is true or the value from composer.r()
        // differs from it, so an unchanged hash is not stored again.
        if (composer.b() || composer.r() != boxKeyHash) {
            composer.a(boxKeyHash as Any)
            composer.a(boxKeyHash, setBoxKeyHash)
        }
        bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())

        // Centered column holding the icon and the label
        val columnArrangement = androidx.c.b.c.d.e() as androidx.c.b.c.d.m
        val columnModifier = l_2.b
        val columnPolicy = androidx.c.b.c.q.a(columnArrangement, b_2.a.n(), composer, 54)
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnMaterialized = i_2.a(composer, columnModifier)
        val columnConstructor = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2<*>) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(columnConstructor)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

        al.a(
            androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()), "Add Table",
            av.c(l_2.b, androidx.c.f.s.d.c(40.0f)), color, composer, 432, 0
        )
        a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
        val style = at.b(composer, at.b).m()
        bG.a(
            "Add Table", null, color, 0L, null, androidx.c.f.r.b.o.a.f(), null, 0L, null, null, 0L, 0, false, 0, 0,
            null, style, composer, 196614, 0, 65498
        )
        // These two closes balance the composer.n() calls for the box and the column, the inner
        // one first; dropping or moving one leaves the nesting unbalanced.
        composer.p()
        composer.p()
    }
}
