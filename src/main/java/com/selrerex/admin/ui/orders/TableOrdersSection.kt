/*
 * Draws the header for the table orders group. An outer row holds a label row and an icon. The
 * label row holds a 12dp dot, a 12dp a.a element and a title that includes count. expanded only
 * chooses which of two icon builders runs, and the header keeps no state of its own. Each row
 * follows the same order: compute policy, key hash, locals and modifier, then call composer.n(),
 * write them with bb.a, emit the children, and finish with composer.p().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.s
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.s.d

internal class TableOrdersSection(
    private val expanded: Boolean,
    private val count: Int
) : (s, k, Int) -> Unit {
    override fun invoke(scope: s, composer: k, changed: Int) {
        // The mask 0x51 keeps bits 0, 4 and 6 of changed. Only 0x10 there, with composer.c() true,
        // skips the header.
        if ((changed and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            // Outer row: title on one side, expand icon on the other.
            val rowModifier = ag.a(av.a(l_2.b, 0.0f, 1), d.c(16.0f), d.c(12.0f))
            val rowAlignment = b_2.a.k()
            val rowArrangement = androidx.c.b.c.d.g()
            // expanded and count are copied into locals before any row is built, and both the
            // title and the icon choice read these copies.
            val isExpanded = expanded
            val activeCount = count
            val rowPolicy = aq.a(rowArrangement, rowAlignment, composer, 54)
            val rowKeyHash = androidx.b.O.d(composer, 0)
            val rowLocals = composer.s()
            val rowNodeModifier = i_2.a(composer, rowModifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
            val setRowKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is rewritten when composer.b() is true or the value from composer.r()
            // differs. A stored 5 against a new 7 writes it, and an equal value skips the write.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            bb.a(composer, rowNodeModifier, androidx.c.f.l.g.a.c())

            // Inner row: status dot followed by the title text.
            val labelAlignment = b_2.a.k()
            val labelModifier = l_2.b
            val labelArrangement = androidx.c.b.c.d.a()
            val labelPolicy = aq.a(labelArrangement, labelAlignment, composer, 48)
            val labelKeyHash = androidx.b.O.d(composer, 0)
            val labelLocals = composer.s()
            val labelNodeModifier = i_2.a(composer, labelModifier)
            val labelFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(labelFactory)
            } else {
                composer.o()
            }
            bb.a(composer, labelPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, labelLocals, androidx.c.f.l.g.a.d())
            val setLabelKeyHash = androidx.c.f.l.g.a.f()
            // The same key-hash test as the outer row, applied to labelKeyHash.
            if (composer.b() || composer.r() != labelKeyHash) {
                composer.a(labelKeyHash)
                composer.a(labelKeyHash, setLabelKeyHash)
            }
            bb.a(composer, labelNodeModifier, androidx.c.f.l.g.a.c())
            val dotModifier = androidx.b.O.a(av.c(l_2.b, d.c(12.0f)), androidx.c.b.h.g.a())
            androidx.c.b.c.j.a(androidx.c.b.i_2.a(dotModifier, androidx.c.f.g.j.g(), null, 2), composer, 0)
            a.a(av.a(l_2.b, d.c(12.0f)), composer, 6)
            // String concatenation prints count as given: 3 gives "Table Orders (3 Active)", 0
            // gives "Table Orders (0 Active)", and a negative count such as -1 appears unchanged.
            val title = "Table Orders (" + activeCount + " Active)"
            val titleWeight = androidx.c.f.r.b.o.f()
            bG.a(
                title, null, androidx.c.f.g.l.a(4293284096L), 0L, null, titleWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 196992, 0, 131034
            )
            // Matches the second composer.n(). The icon built after it lands in the outer row
            // beside the label row, and the final composer.p() matches the first composer.n().
            composer.p()

            // true runs the u builder and false runs the t builder from androidx.c.c.a.b, and both
            // are given androidx.c.c.a.a_2.a().
            val icon = if (isExpanded) {
                androidx.c.c.a.b.u.a(androidx.c.c.a.a_2.a())
            } else {
                androidx.c.c.a.b.t.a(androidx.c.c.a.a_2.a())
            }
            // The icon uses the same color value as the title text above, so change both together
            // to keep them matching.
            al.a(icon, null, null, androidx.c.f.g.l.a(4293284096L), composer, 3120, 4)
            composer.p()
        }
    }
}
