/*
 * Lays out one StaffWageCalculation as a row: a column with the staff name, a phone line, an
 * androidx.c.b.c.a.a call sized with 4f and a rate line, followed by the wages text. The nodes use
 * the same steps as the row and column in DateNavigatorContent: open with composer.n, create from
 * the factory or call composer.o, write properties through bb.a, and close with composer.p. The
 * column sits inside the row. Values from calculation are joined into strings with no number
 * formatting.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o

import com.selrerex.admin.network.StaffWageCalculation

internal class WageCalculationCard(
    private val calculation: StaffWageCalculation
) : Function3<s, k, Int, Unit> {

    override fun invoke(scope: s, composer: k, changed: Int) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }

        // Row: staff details on the left, calculated wages on the right
        val rowModifier = ag.a(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(12f))
        val rowMeasurePolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.k(), composer, 54)
        val rowKeyHash = O.d(composer, 0)
        val rowLocals = composer.s()
        val rowNodeModifier = i_2.a(composer, rowModifier)
        val rowFactory = androidx.c.f.l.g.a.a()
        // If composer.a() is not a d_2, O.c() is called before composer.n, and the code does not
        // return early.
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        // When composer.b() is true the row node is built from rowFactory; otherwise composer.o()
        // is used instead.
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
        val setRowKeyHash = androidx.c.f.l.g.a.f()
        // The key hash is written only on the creating pass or when the stored value differs.
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash as Any)
            composer.a(rowKeyHash, setRowKeyHash)
        }
        bb.a(composer, rowNodeModifier, androidx.c.f.l.g.a.c())

        // Column with name, phone and rate details
        val columnMeasurePolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
        val columnKeyHash = O.d(composer, 0)
        val columnLocals = composer.s()
        val columnNodeModifier = i_2.a(composer, l_2.b)
        val columnFactory = androidx.c.f.l.g.a.a()
        // This is the same guard as for the row and is repeated for the nested column node.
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
        // The column's key hash is checked separately from the row's and follows the same
        // write-only-on-change rule.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnNodeModifier, androidx.c.f.l.g.a.c())
        val staffName = calculation.staffName
        val nameStyle = at.b(composer, at.b).h()
        bG.a(staffName, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
            composer, 196608, 0, 65502)
        val phoneText = "Phone: " + calculation.phoneNumber
        bG.a(phoneText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            at.b(composer, at.b).l(), composer, 0, 0, 65534)
        androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(4f)), composer, 6)
        // calculationType is matched exactly, so any value other than "DAILY" or "HOURLY"
        // (including "daily" in lower case) falls to the else branch, which shows days present
        // with a /month rate. For DAILY with 22 days and a rate that prints as 500, the text is
        // "Days Present: 22 (Rate: ₹500/day)".
        val rateText = when (calculation.calculationType) {
            "DAILY" -> "Days Present: " + calculation.totalDaysPresent + " (Rate: ₹" + calculation.salaryRate + "/day)"
            "HOURLY" -> "Hours Worked: " + calculation.totalHoursWorked + " (Rate: ₹" + calculation.salaryRate + "/hr)"
            else -> "Days Present: " + calculation.totalDaysPresent + " (Rate: ₹" + calculation.salaryRate + "/month)"
        }
        bG.a(rateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            at.b(composer, at.b).k(), composer, 0, 0, 65534)
        // Closes the details column; the wages text below is its sibling inside the row.
        composer.p()

        // calculatedWages is concatenated as it is, so its own toString decides the decimals
        // shown.
        val wagesText = "₹" + calculation.calculatedWages
        val wagesStyle = at.b(composer, at.b).g()
        val wagesWeight = o.g()
        bG.a(wagesText, null, at.a(composer, at.b).a(), 0L, null, wagesWeight, null, 0L, null, null, 0L, 0, false, 0,
            0, null, wagesStyle, composer, 196608, 0, 65498)
        // Closes the row; the two composer.n calls are matched by two composer.p calls.
        composer.p()
    }
}
