/*
 * Builds a row that holds a previous-date control, a column with the "Splitter Date" label and the
 * selectedDate from the current staff UI state, and a next-date control. Each node follows the
 * same order: compute the measure policy, key hash, locals and modifier, call composer.n, create
 * or reuse the node, write its properties through bb.a, and later close it with composer.p. The
 * column is opened and closed inside the row, so the column's composer.p must come before the
 * row's. The two click lambdas only call onDateChange with -1 or 1, and each is stored through
 * composer.a and read back through composer.r.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.ak
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o

import com.selrerex.admin.ui.viewmodels.StaffUiState

internal class DateNavigatorContent(
    private val onDateChange: (Int) -> Unit,
    private val uiState: aW<StaffUiState>
) : Function3<s, k, Int, Unit> {

    override fun invoke(scope: s, composer: k, changed: Int) {
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }

        // Row: previous-day button, date column, next-day button
        val rowModifier = ag.a(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(8f))
        val rowMeasurePolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.k(), composer, 54)
        val rowKeyHash = O.d(composer, 0)
        val rowLocals = composer.s()
        val rowNodeModifier = i_2.a(composer, rowModifier)
        val rowFactory = androidx.c.f.l.g.a.a()
        // If composer.a() is not a d_2, O.c() is called, but execution still goes on into
        // composer.n.
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        // When composer.b() is true the node comes from rowFactory; otherwise composer.o() is
        // called and rowFactory is not used.
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
        val setRowKeyHash = androidx.c.f.l.g.a.f()
        // The key hash is written only on the creating pass or when the value from composer.r()
        // differs, so an unchanged hash causes no write on later passes.
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash as Any)
            composer.a(rowKeyHash, setRowKeyHash)
        }
        bb.a(composer, rowNodeModifier, androidx.c.f.l.g.a.c())

        // Remembered click handler for the previous day
        composer.b(1503511913)
        // The boolean from composer.b(onDateChange) and the identity check against k.a.a()
        // together decide whether a new lambda is built and stored or the stored one is reused.
        val previousChanged = composer.b(onDateChange)
        val rememberedPrevious = composer.r()
        val onPrevious: Any?
        if (previousChanged || rememberedPrevious === k.a.a()) {
            // The lambda captures onDateChange, so a new callback has to produce a new lambda
            // rather than reuse the stored one.
            val click: () -> Unit = { onDateChange(-1) }
            composer.a(click as Any)
            onPrevious = click
        } else {
            onPrevious = rememberedPrevious
        }
        composer.h()
        // The unchecked cast relies on the stored value being the lambda written in the branch
        // above.
        @Suppress("UNCHECKED_CAST")
        ak.a(onPrevious as () -> Unit, null, false, null, null, StaffScreenComposables.previousDateIcon, composer, 196608, 30)

        // Column with the label and the selected date
        val columnMeasurePolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.n(), composer, 48)
        val columnKeyHash = O.d(composer, 0)
        val columnLocals = composer.s()
        val columnNodeModifier = i_2.a(composer, l_2.b)
        val columnFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnNodeModifier, androidx.c.f.l.g.a.c())
        val labelStyle = at.b(composer, at.b).l()
        bG.a("Splitter Date", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, labelStyle, composer, 6, 0, 65530)
        // selectedDate is passed to bG.a as it is, with no formatting applied here.
        val selectedDate = currentUiState(uiState).selectedDate
        val dateStyle = at.b(composer, at.b).h()
        bG.a(selectedDate, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle,
            composer, 196608, 0, 65502)
        // Closes the column; the next-date handler that follows is still inside the row.
        composer.p()

        // Remembered click handler for the next day
        composer.b(1503530408)
        // This uses the same caching as the previous-date handler but under a different group
        // constant, so the two lambdas are stored separately.
        val nextChanged = composer.b(onDateChange)
        val rememberedNext = composer.r()
        val onNext: Any?
        if (nextChanged || rememberedNext === k.a.a()) {
            val click: () -> Unit = { onDateChange(1) }
            composer.a(click as Any)
            onNext = click
        } else {
            onNext = rememberedNext
        }
        composer.h()
        @Suppress("UNCHECKED_CAST")
        ak.a(onNext as () -> Unit, null, false, null, null, StaffScreenComposables.nextDateIcon, composer, 196608, 30)
        // Closes the row opened at the top; there are two composer.n calls and two composer.p
        // calls, and they must stay balanced.
        composer.p()
    }
}
