/*
 * Emits a submit control whose click checks the phone text. If the text is not blank, it sends the
 * phone with the id of the order in orderState to viewModel.addLoyaltyPhoneToOrder inside scope.
 * The four ac holders are shared with the caller: phoneState is read, errorState gets error text,
 * and orderState is passed to setOrder with null after success. loadingState is true during the
 * request and drives both the control's third argument and its content.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l_2
import com.selrerex.admin.network.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LinkPhoneDialogContent(
    private val scope: CoroutineScope,
    private val phoneState: ac<String>,
    private val errorState: ac<String?>,
    private val loadingState: ac<Boolean>,
    private val viewModel: com.selrerex.admin.ui.viewmodels.ChefViewModel,
    private val orderState: ac<Order?>
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // This is the inverse of the guard used in the other contents: composer.m() runs only when
        // changed and 11 equals 2 and composer.c() is true.
        if ((changed and 11) != 2 || !composer.c()) {
            androidx.c.d.k.a(
                {
                    onLinkPhoneClicked(
                        scope = scope,
                        phoneState = phoneState,
                        errorState = errorState,
                        loadingState = loadingState,
                        viewModel = viewModel,
                        orderState = orderState
                    )
                },
                null,
                !getFlag(loadingState),
                null,
                null,
                null,
                null,
                null,
                null,
                androidx.c.e.d.c.a(588070412, true, SubmitButtonContent(loadingState), composer, 54),
                composer,
                805306368,
                506
            )
        } else {
            composer.m()
        }
    }


    private class SubmitButtonContent(
        private val loadingState: ac<Boolean>
    ) : Function3<`as`, k, Int, Unit> {

        override fun invoke(
            asScope: `as`,
            composer: k,
            changed: Int
        ) {
            // With changed = 16, changed and 81 gives 16, and if composer.c() is also true, both
            // branches are skipped.
            if ((changed and 81) == 16 && composer.c()) {
                composer.m()
                return
            }

            // Each branch pairs its own composer.b key with composer.h(), so the loading and idle
            // cases use distinct keys.
            if (getFlag(loadingState)) {
                kotlin.run {
                    composer.b(1448613131)
                    val progressModifier = av.c(l_2.b, androidx.c.f.s.d.c(20f))
                    val alignment = androidx.c.f.g.j.f()
                    aR.a(
                        progressModifier,
                        alignment,
                        0f,
                        0L,
                        0,
                        composer,
                        54,
                        28
                    )
                    composer.h()
                }
            } else {
                composer.b(1448616426)
                bG.a(
                    "Submit",
                    null,
                    0L,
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
                    6,
                    0,
                    131070
                )
                composer.h()
            }
        }

    }

    private fun onLinkPhoneClicked(
        scope: CoroutineScope,
        phoneState: ac<String>,
        errorState: ac<String?>,
        loadingState: ac<Boolean>,
        viewModel: com.selrerex.admin.ui.viewmodels.ChefViewModel,
        orderState: ac<Order?>
    ) {
        // Blank text, including empty or whitespace-only text, sets the required message and
        // returns before loadingState changes or any request starts.
        if (getText(phoneState).isBlank()) {
            setSearchText(errorState, "Phone number is required.")
            return
        }

        setFlag(loadingState, true)

        scope.launch {
            try {
                // A null order makes order!! throw a NullPointerException, which the catch below
                // reports like any other failure.
                val order = getOrder(orderState)
                // The phone is read again here, so the value sent is the one current when the
                // coroutine runs, not necessarily the one checked above.
                viewModel.addLoyaltyPhoneToOrder(
                    order!!.id,
                    getText(phoneState),
                )
                setOrder(orderState, null)
            } catch (error: Exception) {
                // An exception with a null message falls back to the fixed failure text.
                setSearchText(errorState, error.message ?: "Failed to link phone number.")
            } finally {
                setFlag(loadingState, false)
            }
        }
    }


}
