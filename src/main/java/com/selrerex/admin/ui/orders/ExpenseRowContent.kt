/*
 * Lays out one expense as an outer row holding a left column and a trailing row. The column shows
 * the name, then a details row with the capitalised category, a bullet and expense.date, then the
 * notes when there are any. The trailing row shows the rupee amount and two ak.a calls given
 * onEdit and onDelete. Each container repeats the same setup around composer.n(), and the
 * composer.p() calls pair with those in reverse order, so adding or removing a container means
 * changing both ends.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.f.b
import androidx.c.f.i
import androidx.c.f.l
import androidx.c.f.l.g

import com.selrerex.admin.network.Expense

import java.util.Locale

import kotlin.Unit

internal class ExpenseRowContent(
    private val expense: Expense,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) : Function3<androidx.c.b.c.s, androidx.c.e.k, Int, Unit> {

    /**
     * The suppression is for String.capitalize, used on the category text.
     */
    @Suppress("DEPRECATION")
    override fun invoke(
        scope: androidx.c.b.c.s,
        composer: androidx.c.e.k,
        changed: Int
    ) {
        // 0x51 is 81, which is bits 64, 16 and 1. The test needs bit 16 set and the other two
        // clear, so changed = 16 reaches composer.c(), while changed = 17 always builds the row.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // Outer row: padded, children pushed apart and centred vertically
            val rowModifier = ag.a(l.b, androidx.c.f.s.d.c(16.0f))
            val rowPolicy = aq.a(androidx.c.b.c.d.g(), b.a.k(), composer, 54)
            // The hash, the locals from composer.s() and the modifier from i.a are all read before
            // composer.n(). The column, details and trailing blocks repeat this exact order with
            // their own values.
            val rowHash = androidx.b.O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i.a(composer, rowModifier)
            val rowFactory = g.a.a()
            // This type check on composer.a() runs before every composer.n() in this method, and
            // androidx.b.O.c() is called only when it fails.
            if (composer.a() !is androidx.c.e.d) {
                androidx.b.O.c()
            }
            composer.n()
            // rowFactory goes to composer.a only when composer.b() is true; otherwise composer.o()
            // is called and the factory is not used.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, g.a.e())
            bb.a(composer, rowLocals, g.a.d())
            val setRowHash = g.a.f()
            // Because || short-circuits, composer.r() is read only when composer.b() is false. If
            // the stored value then equals rowHash, both writes are skipped.
            if (composer.b() || composer.r() != rowHash) {
                composer.a(Integer.valueOf(rowHash))
                composer.a(Integer.valueOf(rowHash), setRowHash)
            }
            bb.a(composer, rowMaterialized, g.a.c())

            // Left column taking the remaining width
            val columnModifier = `as`.a(at.a, l.b, 1.0f, false, 2, null)
            val columnPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), b.a.m(), composer, 0)
            val columnHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i.a(composer, columnModifier)
            val columnFactory = g.a.a()
            if (composer.a() !is androidx.c.e.d) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val setColumnHash = g.a.f()
            if (composer.b() || composer.r() != columnHash) {
                composer.a(Integer.valueOf(columnHash))
                composer.a(Integer.valueOf(columnHash), setColumnHash)
            }
            bb.a(composer, columnMaterialized, g.a.c())

            // The name is the column's first child, so it sits above the details row and the
            // notes.
            bG.a(
                expense.name,
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.f(),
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
                androidx.c.d.at.b(composer, androidx.c.d.at.b).j(),
                composer,
                196608,
                0,
                65502
            )

            // Details row: category, separator and date
            val detailsPolicy = aq.a(androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f)), b.a.k(), composer, 54)
            val detailsHash = androidx.b.O.d(composer, 0)
            val detailsLocals = composer.s()
            // The details and trailing rows use the bare l.b modifier, so they get neither the
            // padding of the outer row nor the width share of the column.
            val detailsMaterialized = i.a(composer, l.b)
            val detailsFactory = g.a.a()
            if (composer.a() !is androidx.c.e.d) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(detailsFactory)
            } else {
                composer.o()
            }
            bb.a(composer, detailsPolicy, g.a.e())
            bb.a(composer, detailsLocals, g.a.d())
            val setDetailsHash = g.a.f()
            if (composer.b() || composer.r() != detailsHash) {
                composer.a(Integer.valueOf(detailsHash))
                composer.a(Integer.valueOf(detailsHash), setDetailsHash)
            }
            bb.a(composer, detailsMaterialized, g.a.c())

            // The category is lower-cased with Locale.ROOT, then its first letter is upper-cased
            // in the default locale, so "FOOD" and "food" both show as "Food". An empty category
            // stays empty.
            bG.a(
                expense.category.lowercase(Locale.ROOT).capitalize(Locale.getDefault()),
                null,
                androidx.c.d.at.a(composer, androidx.c.d.at.b).f(),
                0L,
                null,
                null,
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
                androidx.c.d.at.b(composer, androidx.c.d.at.b).l(),
                composer,
                0,
                0,
                65530
            )
            // The bullet and the date share androidx.c.f.g.j.d() as their third argument, while
            // the category takes at.a(...).f().
            bG.a(
                "•",
                null,
                androidx.c.f.g.j.d(),
                0L,
                null,
                null,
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
                composer,
                390,
                0,
                131066
            )
            bG.a(
                expense.date,
                null,
                androidx.c.f.g.j.d(),
                0L,
                null,
                null,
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
                androidx.c.d.at.b(composer, androidx.c.d.at.b).l(),
                composer,
                384,
                0,
                65530
            )
            // This pairs with the details block's composer.n(), so the notes below go into the
            // column rather than the details row.
            composer.p()

            // composer.b(1189177557) and composer.h() surround the notes check and run whether or
            // not notes exist, so the pair stays balanced on both paths.
            composer.b(1189177557)
            val notes = expense.notes
            // Null or "" notes emit nothing, neither the a.a element nor the text. Notes made only
            // of spaces are not empty and are still shown.
            if (!notes.isNullOrEmpty()) {
                // The a.a call with 4.0f is made only together with the notes text.
                a.a(av.b(l.b, androidx.c.f.s.d.c(4.0f)), composer, 6)
                bG.a(
                    notes,
                    null,
                    androidx.c.f.g.j.d(),
                    0L,
                    null,
                    null,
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
                    androidx.c.d.at.b(composer, androidx.c.d.at.b).o(),
                    composer,
                    384,
                    0,
                    65530
                )
            }
            composer.h()
            // This pairs with the column block's composer.n(), so the trailing row becomes a
            // sibling of the column.
            composer.p()

            // Trailing row: amount with edit and delete buttons
            val trailingPolicy = aq.a(androidx.c.b.c.d.a(androidx.c.f.s.d.c(8.0f)), b.a.k(), composer, 54)
            val trailingHash = androidx.b.O.d(composer, 0)
            val trailingLocals = composer.s()
            val trailingMaterialized = i.a(composer, l.b)
            val trailingFactory = g.a.a()
            if (composer.a() !is androidx.c.e.d) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(trailingFactory)
            } else {
                composer.o()
            }
            bb.a(composer, trailingPolicy, g.a.e())
            bb.a(composer, trailingLocals, g.a.d())
            val setTrailingHash = g.a.f()
            if (composer.b() || composer.r() != trailingHash) {
                composer.a(Integer.valueOf(trailingHash))
                composer.a(Integer.valueOf(trailingHash), setTrailingHash)
            }
            bb.a(composer, trailingMaterialized, g.a.c())

            // The amount is "₹" followed by the string form of expense.amount, with no rounding,
            // grouping or locale formatting applied.
            bG.a(
                StringBuilder().append("₹").append(expense.amount).toString(),
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.g(),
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
                androidx.c.d.at.b(composer, androidx.c.d.at.b).h(),
                composer,
                196608,
                0,
                65502
            )
            // onEdit is passed to ak.a as is, with no wrapping or caching here. Its content comes
            // from ExpenseComposableSingletons.editButtonContent().
            ak.a(
                onEdit,
                null,
                false,
                null,
                null,
                ExpenseComposableSingletons.editButtonContent(),
                composer,
                196608,
                30
            )
            // onDelete is handled the same way as onEdit, with deleteButtonContent() as its
            // content.
            ak.a(
                onDelete,
                null,
                false,
                null,
                null,
                ExpenseComposableSingletons.deleteButtonContent(),
                composer,
                196608,
                30
            )
            // This pairs with the trailing block's composer.n(), and the next call pairs with the
            // outer row's.
            composer.p()
            composer.p()
        }
    }
}
