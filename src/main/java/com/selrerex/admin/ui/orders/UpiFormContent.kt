/*
 * Lays out the add-UPI form as a column whose contents depend on state.addUpiOtpSent: before the
 * OTP is sent it shows an aO.a input bound to the UPI ID and two labelled checkbox rows, and
 * afterwards a line naming the UPI ID and an aO.a input for the OTP. Every edit goes through a
 * companion setter that writes the matching ac holder via UpiComposables, and each change handler
 * is built once, when composer.r() returns k.a.a(), and then stored with composer.a(). Under
 * either stage, state.message is shown when it begins with "Error:". Each layout node opens with
 * composer.n() and closes with composer.p(), so the rows sit inside the column in call order.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.aO
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.ui.viewmodels.UpiUiState

/**
 * Holds the four ac holders that this form both reads and writes; UpiAddDialogContent reads
 * holders of the same type through the same UpiComposables accessors when it submits.
 */
internal class UpiFormContent(
    private val state: UpiUiState,
    private val upiId: ac<String>,
    private val confirmed: ac<Boolean>,
    private val businessUpi: ac<Boolean>,
    private val otp: ac<String>
) : Function2<k, Int, Unit> {
    companion object {
        private fun setUpiId(upiId: ac<String>, value: String) {
            UpiComposables.writeUpiId(upiId, value)
        }
        private fun setUpiActive(confirmed: ac<Boolean>, value: Boolean) {
            UpiComposables.writeConfirmed(confirmed, value)
        }
        /**
         * Input longer than four characters is dropped and the holder keeps its previous value:
         * typing a fifth digit onto "1234" passes "12345", which fails the check, so the value
         * stays "1234".
         */
        private fun setOtpCode(otp: ac<String>, value: String) {
            if (value.length <= 4) {
                UpiComposables.writeOtp(otp, value)
            }
        }
        private fun setBusinessUpi(businessUpi: ac<Boolean>, value: Boolean) {
            UpiComposables.writeBusinessUpi(businessUpi, value)
        }
    }
    override fun invoke(composer: k, changed: Int) {
        // With the 0xb mask, changed = 2 or 6 both give 2 and may end in composer.m(); any value
        // with bit 0x1 or 0x8 set, such as 10, composes the whole column.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Column layout node
            val columnModifier = l_2.b
            val columnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val columnKeyHash: Int = androidx.b.O.d(composer, 0)
            val columnLocalMap = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnNodeFactory = androidx.c.f.l.g.a.a()
            // The column is emitted only after checking that composer.a() is a d_2; if it is not,
            // androidx.b.O.c() is called first.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            // composer.b() chooses between passing columnNodeFactory to composer.a and calling
            // composer.o(); both rows below repeat the same choice.
            if (composer.b()) {
                composer.a(columnNodeFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocalMap, androidx.c.f.l.g.a.d())
            val columnSetKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is written again only when composer.b() is true or composer.r() differs
            // from columnKeyHash; a stored 7 against 9 triggers the write, while 9 against 9 does
            // not.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash as Any)
                composer.a(columnKeyHash, columnSetKeyHash)
            }
            // The materialized modifier is applied last, after the measure policy, the local map
            // and the key hash.
            bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())
            if (!state.addUpiOtpSent) {
                composer.b(697922247)
                val upiIdValue: String = UpiComposables.readUpiId(upiId)
                val upiIdModifier = av.a(l_2.b, 0.0f, 1)
                composer.b(-1917146098)
                val rememberedUpiIdChange = composer.r()
                // Cached with no key, so the first closure stored in this slot is reused on every
                // later pass, unlike the confirm handlers in UpiAddDialogContent, which also
                // depend on whether their callback changed.
                val onUpiIdChange = if (rememberedUpiIdChange === k.a.a()) {
                    val created: (String) -> Unit = { value -> setUpiId(upiId, value) }
                    composer.a(created)
                    created
                } else {
                    rememberedUpiIdChange
                }
                composer.h()
                aO.a(
                    upiIdValue,
                    onUpiIdChange as (String) -> Unit,
                    upiIdModifier,
                    false, false, null,
                    UpiComposableSingletons.upiIdHintLambda,
                    null, null, null, null, null, null,
                    false, null, null, null, false, 0, 0,
                    null, null, null, composer, 1573296, 0, 0, 8388536
                )
                a.a(
                    av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6
                )
                // Row layout node for the active UPI checkbox
                val activeRowAlignment = androidx.c.f.b_2.a.k()
                val activeRowModifier = l_2.b
                val activeRowMeasurePolicy = aq.a(androidx.c.b.c.d.a(), activeRowAlignment, composer, 48)
                val activeRowKeyHash: Int = androidx.b.O.d(composer, 0)
                val activeRowLocalMap = composer.s()
                val activeRowMaterialized = i_2.a(composer, activeRowModifier)
                val activeRowNodeFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(activeRowNodeFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, activeRowMeasurePolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, activeRowLocalMap, androidx.c.f.l.g.a.d())
                val activeRowSetKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != activeRowKeyHash) {
                    composer.a(activeRowKeyHash as Any)
                    composer.a(activeRowKeyHash, activeRowSetKeyHash)
                }
                bb.a(composer, activeRowMaterialized, androidx.c.f.l.g.a.c())
                val confirmedValue: Boolean = UpiComposables.readConfirmed(confirmed)
                composer.b(-866575151)
                val rememberedConfirmedChange = composer.r()
                val onConfirmedChange = if (rememberedConfirmedChange === k.a.a()) {
                    val created: (Boolean) -> Unit = { value -> setUpiActive(confirmed, value) }
                    composer.a(created)
                    created
                } else {
                    rememberedConfirmedChange
                }
                composer.h()
                androidx.c.d.r.a(
                    confirmedValue,
                    onConfirmedChange as (Boolean) -> Unit,
                    null, false, null, null, composer, 48, 60
                )
                bG.a(
                    "Set as active UPI",
                    null, 0L, 0L, null, null, null,
                    0L, null, null,
                    0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
                // Closes the active row node opened by composer.n() above, before the 4.0f gap and
                // the business row begin.
                composer.p()
                a.a(
                    av.b(l_2.b, androidx.c.f.s.d.c(4.0f)), composer, 6
                )
                // Row layout node for the business UPI checkbox
                val businessRowAlignment = androidx.c.f.b_2.a.k()
                val businessRowModifier = l_2.b
                val businessRowMeasurePolicy = aq.a(androidx.c.b.c.d.a(), businessRowAlignment, composer, 48)
                val businessRowKeyHash: Int = androidx.b.O.d(composer, 0)
                val businessRowLocalMap = composer.s()
                val businessRowMaterialized = i_2.a(composer, businessRowModifier)
                val businessRowNodeFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(businessRowNodeFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, businessRowMeasurePolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, businessRowLocalMap, androidx.c.f.l.g.a.d())
                val businessRowSetKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != businessRowKeyHash) {
                    composer.a(businessRowKeyHash as Any)
                    composer.a(businessRowKeyHash, businessRowSetKeyHash)
                }
                bb.a(composer, businessRowMaterialized, androidx.c.f.l.g.a.c())
                val businessValue: Boolean = UpiComposables.readBusinessUpi(businessUpi)
                composer.b(-866565550)
                val rememberedBusinessChange = composer.r()
                val onBusinessChange = if (rememberedBusinessChange === k.a.a()) {
                    val created: (Boolean) -> Unit = { value -> setBusinessUpi(businessUpi, value) }
                    composer.a(created)
                    created
                } else {
                    rememberedBusinessChange
                }
                composer.h()
                androidx.c.d.r.a(
                    businessValue,
                    onBusinessChange as (Boolean) -> Unit,
                    null, false, null, null, composer, 48, 60
                )
                bG.a(
                    "This is a Business / Merchant UPI ID",
                    null, 0L, 0L, null, null, null,
                    0L, null, null,
                    0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
                // Closes the business row node; the composer.h() that follows ends the group
                // opened with 697922247.
                composer.p()
                composer.h()
            } else {
                composer.b(698832748)
                // The UPI ID is read during composition from the same holder that the earlier
                // stage edited through setUpiId.
                bG.a(
                    "An OTP has been sent to your registered number for UPI ID: " + UpiComposables.readUpiId(upiId),
                    null, 0L, 0L, null, null, null,
                    0L, null, null,
                    0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
                a.a(
                    av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6
                )
                val otpValue: String = UpiComposables.readOtp(otp)
                // otpKeyboardOptions is built only in this stage and fills the argument of aO.a
                // that the UPI ID input leaves null, and the trailing integer flags differ from
                // that call as well.
                val otpKeyboardOptions = androidx.c.b.i.u(0, null, androidx.c.f.r.c.n.g(), 0, null, null, null, 123)
                val otpModifier = av.a(l_2.b, 0.0f, 1)
                composer.b(-1917111424)
                val rememberedOtpChange = composer.r()
                // Cached the same way as onUpiIdChange, with no key, and routed through setOtpCode
                // so that the four-character cap applies to every edit made here.
                val onOtpChange = if (rememberedOtpChange === k.a.a()) {
                    val created: (String) -> Unit = { value -> setOtpCode(otp, value) }
                    composer.a(created)
                    created
                } else {
                    rememberedOtpChange
                }
                composer.h()
                aO.a(
                    otpValue,
                    onOtpChange as (String) -> Unit,
                    otpModifier,
                    false, false, null,
                    UpiComposableSingletons.otpDigitsLambda,
                    null, null, null, null, null, null,
                    false, null, otpKeyboardOptions, null, false, 0, 0,
                    null, null, null, composer, 1573296, 196608, 0, 8355768
                )
                composer.h()
            }
            // The message block sits outside the stage branch, so an error shows under either
            // stage: "Error: OTP expired" is displayed whole, while "error: x", "Failed" or null
            // emit nothing.
            composer.b(-1917101368)
            val message: String? = state.message
            if (message != null && message.startsWith("Error:")) {
                // errorText keeps the "Error:" prefix; the empty-string fallback applies only if
                // state.message reads as null on this second read.
                val errorText: String = state.message ?: ""
                // The color comes from androidx.c.d.at.a(composer, androidx.c.d.at.b).w() and is
                // passed as the third argument, alongside the modifier built by ag.a from 8.0f.
                val errorColor: Long = androidx.c.d.at.a(composer, androidx.c.d.at.b).w()
                bG.a(
                    errorText,
                    ag.a(l_2.b, 0.0f, androidx.c.f.s.d.c(8.0f), 0.0f, 0.0f, 13),
                    errorColor,
                    0L, null, null, null,
                    0L, null, null,
                    0L, 0, false, 0, 0,
                    null, null, composer, 48, 0, 131064
                )
            }
            composer.h()
            // Closes the column node opened with composer.n() at the start, after both stages and
            // the message block have been emitted.
            composer.p()
        }
    }
}
