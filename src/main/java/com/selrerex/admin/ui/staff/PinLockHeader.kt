/*
 * Builds a header row with an icon, a fixed gap and a column holding a fixed title and a status
 * line. The only state involved is pinActive, which is read through PinLockScreen.isPinActive to
 * pick the status text. The column is opened inside the row, and both are closed together at the
 * end in reverse order.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.c.a.a_2
import androidx.c.c.a.b.w
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o

/**
 * The scope parameter of invoke is never read; only pinActive feeds the output.
 */
internal class PinLockHeader(
    private val pinActive: ac<Boolean>
) : Function3<s, k, Int, Unit> {
    override fun invoke(scope: s, composer: k, changed: Int) {
        // With changed = 16, 16 and 0x51 is 16, so composer.c() is consulted; with changed = 17
        // the result is 17, so the row is always rebuilt.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // Row: lock icon, spacer, then a weighted column with title and status text
            val rowModifier = ag.a(l_2.b, androidx.c.f.s.d.c(24.0f))
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val horizontalArrangement = androidx.c.b.c.d.a()
            val rowMeasurePolicy = aq.a(horizontalArrangement, verticalAlignment, composer, 48)
            // The row is set up with the same steps as the column in PinLockNameField; its
            // composer.n() below is matched by the second composer.p() at the end.
            val rowKeyHash = O.d(composer, 0)
            val rowLocalMap = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocalMap, androidx.c.f.l.g.a.d())
            val setRowKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash as Any)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())
            val rowScope: `as` = at.a
            val lockIcon = w.a(a_2.a())
            val iconModifier = av.c(l_2.b, androidx.c.f.s.d.c(48.0f))
            // The icon modifier comes from av.c with 48.0f, and the tint comes from at.
            al.a(lockIcon, null, iconModifier, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), composer, 432, 0)
            // Places a fixed 20.0f gap between the icon and the text column.
            androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(20.0f)), composer, 6)
            // Built from rowScope with 1.0f, so this column has to be set up inside the row after
            // the row has been opened.
            val columnModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
            val columnMeasurePolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val columnKeyHash = O.d(composer, 0)
            val columnLocalMap = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            // Opens the column, which the first composer.p() at the end closes.
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocalMap, androidx.c.f.l.g.a.d())
            val setColumnKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash as Any)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())
            val titleStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).g()
            bG.a("Security PIN Lock", null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 196614, 0, 65502)
            // Chosen again on every pass: true gives the active text, and false gives the setup
            // prompt.
            val status = if (PinLockScreen.isPinActive(pinActive)) "PIN is Active (Click to Change or Remove)"
                    else "Set up a 4-digit security PIN for quick unlocking"
            bG.a(status, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.c.d.at.b(composer, androidx.c.d.at.b).l(), composer, 0, 0, 65534)
            // The column was opened last, so it is closed first, before the row.
            composer.p()
            composer.p()
        }
    }
}
