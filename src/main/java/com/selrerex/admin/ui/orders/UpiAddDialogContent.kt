/*
 * Emits the dialog's confirm action for whichever stage state.addUpiOtpSent selects, and caches
 * each click handler through composer.r() and composer.a() so it is rebuilt only when its callback
 * changes or the slot holds k.a.a(). The verify handler reads the four ac holders through
 * UpiComposables at click time and passes them to onSubmit in the order UPI ID, confirmed,
 * business flag, OTP. While state.addUpiSubmitting is true, both stages compute false for their
 * third argument, and the nested content classes emit aR.a instead of the label text.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l_2
import com.selrerex.admin.ui.viewmodels.UpiUiState

/**
 * Confirm-button content for the add-UPI dialog. It shows one of two buttons depending on
 * state.addUpiOtpSent, and it acts only through the onRequestOtp and onSubmit callbacks it is given.
 */
internal class UpiAddDialogContent(
    private val state: UpiUiState,
    private val onRequestOtp: () -> Unit,
    private val onSubmit: (String, Boolean, Boolean, String) -> Unit,
    private val upiId: ac<String>,
    private val confirmed: ac<Boolean>,
    private val businessUpi: ac<Boolean>,
    private val otp: ac<String>
) : Function2<k, Int, Unit> {
    /**
     * Label content for the request stage; on each invocation it reads state.addUpiSubmitting and
     * emits either aR.a, sized from 24.0f, or the text "Request OTP", never both.
     */
    private class RequestOtpButtonContent(
        private val state: UpiUiState
    ) : Function3<`as`, k, Int, Unit> {
        override fun invoke(scope: `as`, composer: k, changed: Int) {
            // Masking with 0x51 keeps bits 0x01, 0x10 and 0x40; changed = 0x10 gives 16, so only
            // composer.m() runs if composer.c() is also true, while changed = 0x11 gives 17 and
            // the body runs.
            if ((changed and 0x51) == 16 && composer.c()) {
                composer.m()
            } else if (state.addUpiSubmitting) {
                composer.b(-1917084998)
                aR.a(
                    av.c(l_2.b, androidx.c.f.s.d.c(24.0f)), 0L, 0.0f, 0L, 0, composer, 6, 30
                )
                composer.h()
            } else {
                composer.b(-1917082989)
                bG.a(
                    "Request OTP",
                    null, 0L, 0L, null, null, null,
                    0L, null, null,
                    0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
                composer.h()
            }
        }
    }
    /**
     * Same structure as RequestOtpButtonContent with its own key numbers and the text "Verify &
     * Add"; the outer invoke chooses between the two classes.
     */
    private class VerifyButtonContent(
        private val state: UpiUiState
    ) : Function3<`as`, k, Int, Unit> {
        override fun invoke(scope: `as`, composer: k, changed: Int) {
            if ((changed and 0x51) == 16 && composer.c()) {
                composer.m()
            } else if (state.addUpiSubmitting) {
                composer.b(-1917073126)
                aR.a(
                    av.c(l_2.b, androidx.c.f.s.d.c(24.0f)), 0L, 0.0f, 0L, 0, composer, 6, 30
                )
                composer.h()
            } else {
                composer.b(-1917071116)
                bG.a(
                    "Verify & Add",
                    null, 0L, 0L, null, null, null,
                    0L, null, null,
                    0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
                composer.h()
            }
        }
    }
    companion object {
        private fun invokeRequestOtp(
            onRequestOtp: () -> Unit
        ) {
            onRequestOtp.invoke()
        }
        /**
         * Every holder is read when the click happens rather than when the handler was cached, so
         * edits made after caching still reach onSubmit.
         */
        private fun invokeSubmit(
            onSubmit: (String, Boolean, Boolean, String) -> Unit,
            upiId: ac<String>,
            confirmed: ac<Boolean>,
            businessUpi: ac<Boolean>,
            otp: ac<String>
        ) {
            onSubmit.invoke(
                UpiComposables.readUpiId(upiId),
                UpiComposables.readConfirmed(confirmed),
                UpiComposables.readBusinessUpi(businessUpi),
                UpiComposables.readOtp(otp)
            )
        }
    }
    override fun invoke(composer: k, changed: Int) {
        // With mask 0xb, changed = 2 or 6 both give 2 and may end in composer.m(), while changed =
        // 3 gives 3 and composes normally.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else if (!state.addUpiOtpSent) {
            composer.b(-19041490)
            composer.b(1800502547)
            val requestOtpChanged: Boolean = composer.b(onRequestOtp)
            val rememberedClick = composer.r()
            // Reuse the cached click handler unless onRequestOtp changed
            val onClick = if (!requestOtpChanged && rememberedClick !== k.a.a()) {
                rememberedClick
            } else {
                // The closure captures the onRequestOtp that is current when it is built, so it must
                // be rebuilt whenever requestOtpChanged is true.
                val created: () -> Unit = { invokeRequestOtp(onRequestOtp) }
                composer.a(created as Any)
                created
            }
            composer.h()
            // The third argument is true only when the UPI ID is not blank and nothing is
            // submitting, so an ID of "   " keeps it false.
            androidx.c.d.k.a(
                onClick as () -> Unit,
                null,
                !UpiComposables.readUpiId(upiId).isBlank() && !state.addUpiSubmitting,
                null, null, null, null, null,
                null,
                androidx.c.e.d.c.a(-261784495, true, RequestOtpButtonContent(state), composer, 54) as Function3<`as`, k, Int, Unit>,
                composer, 805306368, 506
            )
            composer.h()
        } else {
            composer.b(-18698413)
            composer.b(1800513616)
            val submitChanged: Boolean = composer.b(onSubmit)
            val rememberedClick = composer.r()
            // Reuse the cached click handler unless onSubmit changed
            val onClick = if (!submitChanged && rememberedClick !== k.a.a()) {
                rememberedClick
            } else {
                // The holders captured here are read later, inside invokeSubmit, so rebuilding
                // only on submitChanged still sends their latest values.
                val created: () -> Unit = { invokeSubmit(onSubmit, upiId, confirmed, businessUpi, otp) }
                composer.a(created as Any)
                created
            }
            composer.h()
            // The third argument needs exactly four OTP characters: "123" gives false and "1234"
            // gives true while nothing is submitting; setOtpCode in UpiFormContent rejects longer
            // input.
            androidx.c.d.k.a(
                onClick as () -> Unit,
                null,
                UpiComposables.readOtp(otp).length == 4 && !state.addUpiSubmitting,
                null, null, null, null, null,
                null,
                androidx.c.e.d.c.a(-1033000422, true, VerifyButtonContent(state), composer, 54) as Function3<`as`, k, Int, Unit>,
                composer, 805306368, 506
            )
            composer.h()
        }
    }
}
