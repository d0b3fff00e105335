/*
 * Lays out the report-range form as one column: a title, a start date field, an end date field,
 * and a row with clear and apply actions. The column, both field boxes and the row each open a
 * node with composer.n(), write policy, locals, key hash and modifier, and are closed later with
 * composer.p(). Tapping a field runs a stored lambda that passes true to setStartSelected or
 * setEndSelected. The fields' text comes only from startMillis and endMillis.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.s
import androidx.c.d.aN
import androidx.c.d.aO
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.Unit

/**
 * dateFormat renders the text shown in the two fields, while formatter produces the strings sent
 * to onRangeChanged, so the shown format and the applied format can differ.
 */
internal class DateRangeFields(
    private val startSelected: ac<Boolean>,
    private val startMillis: ac<Long?>,
    private val dateFormat: SimpleDateFormat,
    private val endSelected: ac<Boolean>,
    private val endMillis: ac<Long?>,
    private val onClear: () -> Unit,
    private val onRangeChanged: (String, String) -> Unit,
    private val formatter: SimpleDateFormat,
) : Function3<s, k, Int, Unit> {
    override fun invoke(scope: s, composer: k, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6. The early return needs bit 4 set and bits 0 and 6 clear, for
        // example 16 or 48, and composer.c() must also be true.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }

        // Column holding the title, both date fields and the action row
        val columnModifier = ag.a(l_2.b, androidx.c.f.s.d.c(24.0f))
        val columnArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(20.0f))
        val columnPolicy = androidx.c.b.c.q.a(columnArrangement, androidx.c.f.b_2.a.m(), composer, 6)
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnMaterialized = i_2.a(composer, columnModifier)
        val columnFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        // composer.b() picks the branch: true passes the factory to composer.a, and false calls
        // composer.o(). Either way, the bb.a writes below follow.
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val columnSetKeyHash = androidx.c.f.l.g.a.f()
        // The key hash and its setter are written only when composer.b() is true or composer.r()
        // differs from columnKeyHash, so an unchanged hash is not written again.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash)
            composer.a(columnKeyHash, columnSetKeyHash)
        }
        // The modifier is written last, after policy, locals and key hash. The start box, the end
        // box and the row repeat this order.
        bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())

        val titleStyle = at.b(composer, at.b).g()
        bG.a("Select Report Range", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle, composer, 196614, 0, 65502)

        // Start date field, opening the start picker when tapped
        composer.b(15702143)
        // The lambda is built only when composer.r() equals k.a.a(); later passes reuse the stored
        // one. It captures startSelected and nothing else.
        var openStartPicker = composer.r()
        if (openStartPicker == k.a.a()) {
            openStartPicker = { setStartSelected(startSelected, true) }
            // Passed as a plain value so the remembered-value overload is used
            composer.a(openStartPicker as Any)
        }
        composer.h()
        // openStartPicker keeps the type returned by composer.r(), so the cast is needed to pass
        // it as () -> Unit.
        val startBoxModifier = androidx.c.b.o.a(l_2.b, false, null, null, openStartPicker as () -> Unit, 7)
        val startBoxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.a(), false)
        val startBoxKeyHash = androidx.b.O.d(composer, 0)
        val startBoxLocals = composer.s()
        val startBoxMaterialized = i_2.a(composer, startBoxModifier)
        val startBoxFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(startBoxFactory)
        } else {
            composer.o()
        }
        bb.a(composer, startBoxPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, startBoxLocals, androidx.c.f.l.g.a.d())
        val startBoxSetKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != startBoxKeyHash) {
            composer.a(startBoxKeyHash)
            composer.a(startBoxKeyHash, startBoxSetKeyHash)
        }
        bb.a(composer, startBoxMaterialized, androidx.c.f.l.g.a.c())

        // A null start value leaves the field empty. Any other value is wrapped in Date and
        // rendered with dateFormat, not formatter.
        val startMillisValue = readStartMillis(startMillis)
        val formattedStart = if (startMillisValue != null) {
            dateFormat.format(Date(startMillisValue)) ?: ""
        } else {
            ""
        }
        val startFieldModifier = av.a(l_2.b, 0.0f, 1)
        val startDisabledText = at.a(composer, at.b).q()
        val startDisabledBorder = at.a(composer, at.b).A()
        // Only three color slots get theme values read through at.a: the 3rd, the 14th and the
        // 26th. Every other color slot is passed 0L.
        val startColors = aN.a.a(0L, 0L, startDisabledText, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, startDisabledBorder, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, at.a(composer, at.b).s(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composer, 0, 0, 0, 0, 3072, 2113921019, 4095)
        // The value-change callback discards its argument, so the shown text follows startMillis
        // alone and no input reaches the state from here.
        aO.a(formattedStart, { _: String -> }, startFieldModifier, false, true, null, ReportRangeSingletons.startLabel(), null, null,
            ReportRangeSingletons.startTrailingIcon(), null, null, null, false, null,
            null, null, false, 0, 0, null, null, startColors, composer, 806907312, 0, 0, 4193696)
        composer.p()

        // End date field, opening the end picker when tapped
        composer.b(15727325)
        // This follows the same pattern as the start field under key 15727325, here capturing
        // endSelected.
        var openEndPicker = composer.r()
        if (openEndPicker == k.a.a()) {
            openEndPicker = { setEndSelected(endSelected, true) }
            composer.a(openEndPicker as Any)
        }
        composer.h()
        val endBoxModifier = androidx.c.b.o.a(l_2.b, false, null, null, openEndPicker as () -> Unit, 7)
        val endBoxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.a(), false)
        val endBoxKeyHash = androidx.b.O.d(composer, 0)
        val endBoxLocals = composer.s()
        val endBoxMaterialized = i_2.a(composer, endBoxModifier)
        val endBoxFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(endBoxFactory)
        } else {
            composer.o()
        }
        bb.a(composer, endBoxPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, endBoxLocals, androidx.c.f.l.g.a.d())
        val endBoxSetKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != endBoxKeyHash) {
            composer.a(endBoxKeyHash)
            composer.a(endBoxKeyHash, endBoxSetKeyHash)
        }
        bb.a(composer, endBoxMaterialized, androidx.c.f.l.g.a.c())

        val endMillisValue = readEndMillis(endMillis)
        val formattedEnd = if (endMillisValue != null) {
            dateFormat.format(Date(endMillisValue)) ?: ""
        } else {
            ""
        }
        val endFieldModifier = av.a(l_2.b, 0.0f, 1)
        val endDisabledText = at.a(composer, at.b).q()
        val endDisabledBorder = at.a(composer, at.b).A()
        val endColors = aN.a.a(0L, 0L, endDisabledText, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, endDisabledBorder, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, at.a(composer, at.b).s(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            composer, 0, 0, 0, 0, 3072, 2113921019, 4095)
        aO.a(formattedEnd, { _: String -> }, endFieldModifier, false, true, null, ReportRangeSingletons.endLabel(), null, null,
            ReportRangeSingletons.endTrailingIcon(), null, null, null, false, null,
            null, null, false, 0, 0, null, null, endColors, composer, 806907312, 0, 0, 4193696)
        composer.p()

        // Action row: clear and apply
        val rowModifier = av.a(l_2.b, 0.0f, 1)
        val rowArrangement = androidx.c.b.c.d.b()
        val rowPolicy = aq.a(rowArrangement, androidx.c.f.b_2.a.j(), composer, 6)
        val rowKeyHash = androidx.b.O.d(composer, 0)
        val rowLocals = composer.s()
        val rowMaterialized = i_2.a(composer, rowModifier)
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
        val rowSetKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash)
            composer.a(rowKeyHash, rowSetKeyHash)
        }
        bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())

        // The clear action receives onClear directly. Its mask 510 is 0b111111110, bits 1 to 8,
        // one for each of the eight arguments between onClear and the label.
        androidx.c.d.k.c(onClear, null, false, null, null, null, null, null, null,
            ReportRangeSingletons.cancelLabel(), composer, 805306368, 510)
        androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
        // applyRange rereads both values when it runs, so it does nothing if either one is null at
        // that moment. With both set, each is wrapped in Date, run through formatter, and handed
        // to onRangeChanged as start then end.
        val applyRange = {
            if (readStartMillis(startMillis) != null && readEndMillis(endMillis) != null) {
                val start = formatter.format(Date(readStartMillis(startMillis)!!))
                val end = formatter.format(Date(readEndMillis(endMillis)!!))
                onRangeChanged(start, end)
            }
        }
        // rangeComplete is evaluated in this pass and passed in the third position. The mask 506,
        // which is 0b111111010, leaves bit 2 clear for it, unlike 510 in the clear call.
        val rangeComplete = readStartMillis(startMillis) != null && readEndMillis(endMillis) != null
        androidx.c.d.k.a(applyRange, null, rangeComplete, null, null, null, null, null, null,
            ReportRangeSingletons.applyLabel(), composer, 805306368, 506)
        // These two calls close the row and then the column, so the method's four composer.n()
        // calls meet four composer.p() calls.
        composer.p()
        composer.p()
    }
}
