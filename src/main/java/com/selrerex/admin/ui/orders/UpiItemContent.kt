/*
 * Draws one UPI id from three of its fields: upi_id as text, and is_enabled and isBusiness as
 * badges and switch state. It also routes three caller-supplied callbacks to the controls. The
 * body opens five nested blocks with composer.n() and closes them with composer.p() in reverse
 * order: the outer row holds the details column, which holds the status row, and then the action
 * row, which holds the switch row before the buttons. onActivate drives a button drawn only for
 * ids that are not enabled, onDelete a button drawn for every id, and onToggleBusiness reaches the
 * switch through runCallback.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.bG
import androidx.c.d.bw
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.network.UpiId
import com.selrerex.admin.ui.colors.ColorPalette

/**
 * Card content for one UPI id: the id with its status badges, the business switch
 * and the activate / delete buttons.
 */
internal class UpiItemContent(
    private val id: UpiId,
    private val onActivate: () -> Unit,
    private val onDelete: () -> Unit,
    private val onToggleBusiness: () -> Unit
) : (androidx.c.b.c.s, androidx.c.e.k, Int) -> Unit {

    /**
     * Called by the switch's onCheckedChange with the new checked value, which is then dropped:
     * function runs with no arguments, so the callback learns only that the switch moved, not
     * which way.
     */
    private fun runCallback(function: () -> Unit, checked: Boolean) {
        function()
    }

    override fun invoke(scope: androidx.c.b.c.s, composer: androidx.c.e.k, changed: Int) {
        // changed is masked with 81: for changed = 16 or 18 the result is 16, and if composer.c()
        // also returns true only composer.m() runs; for changed = 17 the result is 17 and the full
        // body runs.
        if ((changed and 81) == 16 && composer.c()) {
            composer.m()
        } else {
            // Outer row: details column followed by the action row
            val padded = ag.a(l_2.b, androidx.c.f.s.d.c(16.0f), androidx.c.f.s.d.c(12.0f))
            // Each of the five blocks here follows one order: build a policy from an arrangement
            // value and an alignment, read a hash with androidx.b.O.d and locals with
            // composer.s(), build the modifier with i_2.a, open the block, then pass policy,
            // locals and modifier to bb.a.
            val rowAlignment = androidx.c.f.b_2.a.k()
            val rowPolicy = aq.a(androidx.c.b.c.d.a(), rowAlignment, composer, 48)
            val rowHash: Int = androidx.b.O.d(composer, 0)
            val rowLocals: androidx.c.e.u = composer.s()
            val rowModifier = i_2.a(composer, padded)
            val rowFactory = androidx.c.f.l.g.a.a()
            // The same guard stands before every composer.n() in this body: androidx.b.O.c() runs
            // whenever composer.a() is not a d_2, and the block is opened either way.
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
            val rowSetHash = androidx.c.f.l.g.a.f()
            // The two hash calls run when composer.b() is true or when composer.r() differs from
            // rowHash; otherwise they are skipped.
            if (composer.b() || composer.r() != rowHash) {
                composer.a(rowHash)
                composer.a(rowHash, rowSetHash)
            }
            bb.a(composer, rowModifier, androidx.c.f.l.g.a.c())

            // Details column, weighted to fill the remaining width
            val weighted = `as`.a(at.a, l_2.b, 1.0f, false, 2, null)
            val columnArrangement = androidx.c.b.c.d.c()
            val columnPolicy = androidx.c.b.c.q.a(columnArrangement, androidx.c.f.b_2.a.m(), composer, 0)
            val columnHash: Int = androidx.b.O.d(composer, 0)
            val columnLocals: androidx.c.e.u = composer.s()
            val columnModifier = i_2.a(composer, weighted)
            val columnFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val columnSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != columnHash) {
                composer.a(columnHash)
                composer.a(columnHash, columnSetHash)
            }
            bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())
            // upi_id is shown exactly as stored, with no trimming or masking, in the semiBold
            // weight and the style from androidx.c.d.at.b(...).j().
            val upiIdText = this.id.upi_id
            val semiBold = androidx.c.f.r.b.o.f()
            bG.a(upiIdText, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.c.d.at.b(composer, androidx.c.d.at.b).j(), composer, 196608, 0, 65502)

            // Status row with the "Active" and "Business" badges
            val statusPadded = ag.a(l_2.b, 0.0f, androidx.c.f.s.d.c(4.0f), 0.0f, 0.0f, 13)
            val statusAlignment = androidx.c.f.b_2.a.k()
            val statusPolicy = aq.a(androidx.c.b.c.d.a(), statusAlignment, composer, 48)
            val statusHash: Int = androidx.b.O.d(composer, 0)
            val statusLocals: androidx.c.e.u = composer.s()
            val statusModifier = i_2.a(composer, statusPadded)
            val statusFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(statusFactory)
            } else {
                composer.o()
            }
            bb.a(composer, statusPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, statusLocals, androidx.c.f.l.g.a.d())
            val statusSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != statusHash) {
                composer.a(statusHash)
                composer.a(statusHash, statusSetHash)
            }
            bb.a(composer, statusModifier, androidx.c.f.l.g.a.c())
            // composer.b(2062795333) and the composer.h() after the if run whether or not the
            // badge is drawn, so the pair stays matched for both values of is_enabled; the other
            // conditional parts use the same pattern.
            composer.b(2062795333)
            if (this.id.is_enabled) {
                // The dot built from 8.0f and the shape from androidx.c.b.h.g.a() is filled with
                // ColorPalette.brandColor, and the Active label after it uses that same color.
                val dot = androidx.b.O.a(av.c(l_2.b, androidx.c.f.s.d.c(8.0f)), androidx.c.b.h.g.a())
                androidx.c.b.c.j.a(androidx.c.b.i_2.a(dot, ColorPalette.brandColor, null, 2), composer, 0)
                androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(6.0f)), composer, 6)
                val p = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
                val activeColor = ColorPalette.brandColor
                bG.a("Active", null, activeColor, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, p, composer, 196998, 0, 65498)
                // This 12.0f call sits inside the is_enabled branch, so it is emitted only
                // together with the Active badge; nothing precedes the Business badge when the id
                // is not enabled.
                androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(12.0f)), composer, 6)
            }
            composer.h()
            composer.b(2062818230)
            if (this.id.isBusiness) {
                val dot = androidx.b.O.a(av.c(l_2.b, androidx.c.f.s.d.c(8.0f)), androidx.c.b.h.g.a())
                androidx.c.b.c.j.a(androidx.c.b.i_2.a(dot, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), null, 2), composer, 0)
                androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(6.0f)), composer, 6)
                val p = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
                val businessColor = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                bG.a("Business", null, businessColor, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, p, composer, 196614, 0, 65498)
            }
            composer.h()
            // By the composer.n()/composer.p() pairing, these close the status row and then the
            // details column, so the action row opened next sits beside the details column inside
            // the outer row.
            composer.p()
            composer.p()

            // Action row: business switch and buttons
            val actionsAlignment = androidx.c.f.b_2.a.k()
            val actionsBase = l_2.b
            val actionsPolicy = aq.a(androidx.c.b.c.d.a(), actionsAlignment, composer, 48)
            val actionsHash: Int = androidx.b.O.d(composer, 0)
            val actionsLocals: androidx.c.e.u = composer.s()
            val actionsModifier = i_2.a(composer, actionsBase)
            val actionsFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(actionsFactory)
            } else {
                composer.o()
            }
            bb.a(composer, actionsPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, actionsLocals, androidx.c.f.l.g.a.d())
            val actionsSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != actionsHash) {
                composer.a(actionsHash)
                composer.a(actionsHash, actionsSetHash)
            }
            bb.a(composer, actionsModifier, androidx.c.f.l.g.a.c())

            // Business label with its switch
            val switchAlignment = androidx.c.f.b_2.a.k()
            val switchPadded = ag.a(l_2.b, 0.0f, 0.0f, androidx.c.f.s.d.c(8.0f), 0.0f, 11)
            val switchPolicy = aq.a(androidx.c.b.c.d.a(), switchAlignment, composer, 48)
            val switchHash: Int = androidx.b.O.d(composer, 0)
            val switchLocals: androidx.c.e.u = composer.s()
            val switchModifier = i_2.a(composer, switchPadded)
            val switchFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(switchFactory)
            } else {
                composer.o()
            }
            bb.a(composer, switchPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, switchLocals, androidx.c.f.l.g.a.d())
            val switchSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != switchHash) {
                composer.a(switchHash)
                composer.a(switchHash, switchSetHash)
            }
            bb.a(composer, switchModifier, androidx.c.f.l.g.a.c())
            bG.a("Business ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.c.d.at.b(composer, androidx.c.d.at.b).l(), composer, 6, 0, 65534)
            // The switch state is read from isBusiness on each call rather than kept locally, and
            // runCallback drops the checked value, so what the switch shows follows the UpiId
            // given to this instance.
            val business = this.id.isBusiness
            composer.b(2062852516)
            val toggleChanged = composer.b(this.onToggleBusiness)
            val remembered = composer.r()
            // Remembered onCheckedChange, recreated when the toggle callback changes
            val onCheckedChange: (Boolean) -> Unit
            // A new lambda is built when composer.b(onToggleBusiness) returned true or
            // composer.r() returned the object from androidx.c.e.k.a.a(); otherwise the value read
            // here is cast and reused.
            if (toggleChanged || remembered === androidx.c.e.k.a.a()) {
                val created: (Boolean) -> Unit = { checked -> this.runCallback(this.onToggleBusiness, checked) }
                composer.a(created)
                onCheckedChange = created
            } else {
                @Suppress("UNCHECKED_CAST")
                onCheckedChange = remembered as (Boolean) -> Unit
            }
            composer.h()
            bw.a(business, onCheckedChange, null, null, false, null, null, composer, 0, 124)
            // Closes the switch row, so the activate and delete buttons that follow sit after it
            // inside the action row.
            composer.p()
            composer.b(-1250928484)
            // The activate button is the reverse of the Active badge: it is drawn only when
            // is_enabled is false, so each id shows either the badge or the button, never both.
            if (!this.id.is_enabled) {
                androidx.c.d.k.a(this.onActivate, null, false, null, null, null, null, null, null, UpiCardButtonContents.activateContent(), composer, 805306368, 510)
                androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            }
            composer.h()
            // The delete button gets deleteColors, built from androidx.c.d.at.a(...).w() in the
            // second argument with 0L in the other color slots, while the activate button passes
            // null in that position.
            val deleteColors: androidx.c.d.h = androidx.c.d.i.a.c(0L, androidx.c.d.at.a(composer, androidx.c.d.at.b).w(), 0L, 0L, composer, androidx.c.d.i.b shl 12, 13)
            // onDelete is passed straight through for every id, the enabled one included, so any
            // confirmation step is up to the callback.
            androidx.c.d.k.c(this.onDelete, null, false, null, deleteColors, null, null, null, null, UpiCardButtonContents.deleteContent(), composer, 805306368, 494)
            // These close the action row and then the outer row, bringing the five composer.n()
            // calls of this body back into balance.
            composer.p()
            composer.p()
        }
    }
}
