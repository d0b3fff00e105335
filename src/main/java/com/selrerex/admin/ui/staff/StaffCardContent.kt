/*
 * Lays out one staff card as four nested blocks: an outer row that holds a details block (icon,
 * spacer and an info column) followed by a buttons block. Every block is opened with the same
 * sequence of composer calls and later matched by one composer.p(), innermost first, so opens and
 * closes must stay balanced. The first two buttons write this staff member into editDialogState or
 * deviceDialogState, and the third passes staff.id to model.deleteStaff. Only the two dialog
 * handlers are cached through the composer, and they are rebuilt when the staff value reported to
 * composer.b changes.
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
import androidx.c.c.a.b.z
import androidx.c.d.ak
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.g.T
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o

import com.selrerex.admin.network.Staff
import com.selrerex.admin.ui.viewmodels.StaffViewModel

// Content of a staff card: details of the staff member and the action buttons
internal class StaffCardContent(
    private val staff: Staff,
    private val editDialogState: ac<Staff?>,
    private val deviceDialogState: ac<Staff?>,
    private val model: StaffViewModel
) : Function3<s, k, Int, Unit> {
    override fun invoke(p1: s, p2: k, p3: Int) {
        val composer = p2
        // 0x51 keeps bits 0, 4 and 6 of p3, and the early return runs only when bit 4 alone is set
        // among them and composer.c() is true. For example, p3 = 16 qualifies, while p3 = 17 does
        // not.
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }

        // Outer row holding the details and the buttons
        val rowModifier = ag.a(av.a(l_2.b as l_2, 0.0f, 1), androidx.c.f.s.d.c(12.0f))
        val rowAlignment = androidx.c.f.b_2.a.k()
        val rowArrangement = androidx.c.b.c.d.g()
        // The last argument differs per block: 54 for this row, 48 for details, and 0 for the info
        // and buttons blocks.
        val rowPolicy = aq.a(rowArrangement as androidx.c.b.c.d.e, rowAlignment, composer, 54)
        val rowKeyHash = O.d(composer, 0)
        val rowLocals = composer.s()
        val rowNodeModifier = i_2.a(composer, rowModifier)
        val rowFactory = androidx.c.f.l.g.a.a()
        // Each of the four blocks runs this check first: if composer.a() is not a d_2, O.c() is
        // called before composer.n().
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        // composer.b() decides between handing rowFactory to composer.a and calling composer.o().
        // The bb.a calls that follow run in both cases.
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.o()
        }
        // All four blocks apply their values in the same order: policy, locals, key hash, then
        // node modifier.
        bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
        val rowSetKeyHash = androidx.c.f.l.g.a.f()
        // Both composer.a calls for the key hash are skipped when composer.b() is false and
        // composer.r() already equals rowKeyHash. Otherwise the hash and rowSetKeyHash are passed
        // on.
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash as Any)
            composer.a(rowKeyHash as Any, rowSetKeyHash)
        }
        bb.a(composer, rowNodeModifier, androidx.c.f.l.g.a.c())

        // Details row taking the remaining width: icon and info column
        val rowScope = at.a as `as`
        val detailsAlignment = androidx.c.f.b_2.a.k()
        // The details block receives weight 1.0f through the outer row's scope object, while the
        // buttons block gets no weight.
        val detailsModifier = `as`.a(rowScope, l_2.b as l_2, 1.0f, false, 2, null)
        val detailsArrangement = androidx.c.b.c.d.a()
        val detailsPolicy = aq.a(detailsArrangement, detailsAlignment, composer, 48)
        val detailsKeyHash = O.d(composer, 0)
        val detailsLocals = composer.s()
        val detailsNodeModifier = i_2.a(composer, detailsModifier)
        val detailsFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(detailsFactory)
        } else {
            composer.o()
        }
        bb.a(composer, detailsPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, detailsLocals, androidx.c.f.l.g.a.d())
        val detailsSetKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != detailsKeyHash) {
            composer.a(detailsKeyHash as Any)
            composer.a(detailsKeyHash as Any, detailsSetKeyHash)
        }
        bb.a(composer, detailsNodeModifier, androidx.c.f.l.g.a.c())
        val icon = z.a(a_2.a())
        // The icon takes its tint from palette a() and passes null as its second argument.
        al.a(icon, null, null, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), composer, 48, 4)
        androidx.c.b.c.a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), composer, 6)

        // Info column: name, phone number and salary rate
        val infoModifier = l_2.b as l_2
        val infoArrangement = androidx.c.b.c.d.c()
        val infoPolicy = q.a(infoArrangement, androidx.c.f.b_2.a.m(), composer, 0)
        val infoKeyHash = O.d(composer, 0)
        val infoLocals = composer.s()
        val infoNodeModifier = i_2.a(composer, infoModifier)
        val infoFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(infoFactory)
        } else {
            composer.o()
        }
        bb.a(composer, infoPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, infoLocals, androidx.c.f.l.g.a.d())
        val infoSetKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != infoKeyHash) {
            composer.a(infoKeyHash as Any)
            composer.a(infoKeyHash as Any, infoSetKeyHash)
        }
        bb.a(composer, infoNodeModifier, androidx.c.f.l.g.a.c())
        val name = staff.name
        val nameStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
        // The name uses font weight o.f(), the same weight StaffTabItemContent gives to the
        // current tab, together with style h().
        bG.a(name, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 196608, 0, 65502)
        // The phone number comes from the nested staff.user object, not from staff itself.
        val phoneNumber = staff.user.phoneNumber
        bG.a(phoneNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.c.d.at.b(composer, androidx.c.d.at.b).l(), composer, 0, 0, 65534)
        androidx.c.b.c.a.a(av.b(l_2.b as l_2, androidx.c.f.s.d.c(4.0f)), composer, 6)
        val rateColor = androidx.c.d.at.a(composer, androidx.c.d.at.b).c()
        // The rate is wrapped in bt.a with a 4-unit value from androidx.c.b.h.g.a and color c().
        // Its content is a SalaryRateText for the same staff, created through androidx.c.e.d.c.a
        // with a fixed key.
        bt.a(null, androidx.c.b.h.g.a(androidx.c.f.s.d.c(4.0f)) as T, rateColor, 0L, 0.0f, 0.0f, null, androidx.c.e.d.c.a(-42586514, true, SalaryRateText(staff), composer, 54) as Function2<k, Int, Unit>, composer, 12582912, 121)
        // These two calls pair with the composer.n() calls of the info block and then the details
        // block, innermost first. The buttons block below is opened only after both have run.
        composer.p()
        composer.p()

        // Buttons row
        val buttonsModifier = l_2.b as l_2
        val buttonsArrangement = androidx.c.b.c.d.a()
        val buttonsPolicy = aq.a(buttonsArrangement, androidx.c.f.b_2.a.j(), composer, 0)
        val buttonsKeyHash = O.d(composer, 0)
        val buttonsLocals = composer.s()
        val buttonsNodeModifier = i_2.a(composer, buttonsModifier)
        val buttonsFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(buttonsFactory)
        } else {
            composer.o()
        }
        bb.a(composer, buttonsPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, buttonsLocals, androidx.c.f.l.g.a.d())
        val buttonsSetKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != buttonsKeyHash) {
            composer.a(buttonsKeyHash as Any)
            composer.a(buttonsKeyHash as Any, buttonsSetKeyHash)
        }
        bb.a(composer, buttonsNodeModifier, androidx.c.f.l.g.a.c())

        // Click handlers are remembered per staff member
        composer.b(965630547)
        val editStaffChanged = composer.b(staff)
        val rememberedEdit = composer.r()
        val editValue = if (!editStaffChanged && rememberedEdit !== k.a.a()) {
            rememberedEdit
        } else {
            val onEdit = { showEditDialog(staff, editDialogState) }
            composer.a(onEdit as Any)
            onEdit
        }
        val onEditClick = editValue as Function0<Unit>
        composer.h()
        // editIcon() from StaffScreenSingletons supplies this button's content. The next two
        // buttons use deviceDialogIcon() and deleteIcon() in the same way.
        ak.a(onEditClick, null, false, null, null, StaffScreenSingletons.editIcon(), composer, 196608, 30)

        // Same caching scheme under its own constant. This lambda writes to deviceDialogState
        // instead of editDialogState.
        composer.b(965640038)
        val deviceDialogStaffChanged = composer.b(staff)
        val rememberedDeviceDialog = composer.r()
        val deviceDialogValue = if (!deviceDialogStaffChanged && rememberedDeviceDialog !== k.a.a()) {
            rememberedDeviceDialog
        } else {
            val onDeviceDialog = { showDeviceDialog(staff, deviceDialogState) }
            composer.a(onDeviceDialog as Any)
            onDeviceDialog
        }
        val onDeviceDialogClick = deviceDialogValue as Function0<Unit>
        composer.h()
        ak.a(onDeviceDialogClick, null, false, null, null, StaffScreenSingletons.deviceDialogIcon(), composer, 196608, 30)

        // This handler is not remembered, so a new lambda is built on every pass. It calls
        // model.deleteStaff(staff.id) directly; the button before it opens the register-device
        // dialog.
        val onDeleteClick = { deleteStaff(model, staff) }
        // A click goes straight to model.deleteStaff with staff.id, and this method adds no
        // confirmation step before it.
        ak.a(onDeleteClick, null, false, null, null, StaffScreenSingletons.deleteIcon(), composer, 196608, 30)
        // These two calls balance the buttons block and then the outer row, which leaves no
        // composer.n() from this method unmatched.
        composer.p()
        composer.p()
    }

    companion object {
        /**
         * Passes staff and editDialogState to setEditDialogStaff. It never passes null.
         */
        private fun showEditDialog(staff: Staff, editDialogState: ac<Staff?>) {
            setEditDialogStaff(editDialogState, staff)
        }

        /**
         * Passes staff and deviceDialogState to setDeviceDialogStaff. It never passes null.
         */
        private fun showDeviceDialog(staff: Staff, deviceDialogState: ac<Staff?>) {
            setDeviceDialogStaff(deviceDialogState, staff)
        }

        /**
         * Only the id reaches the view model; no other field of the staff is sent.
         */
        private fun deleteStaff(model: StaffViewModel, staff: Staff) {
            model.deleteStaff(staff.id)
        }
    }
}
