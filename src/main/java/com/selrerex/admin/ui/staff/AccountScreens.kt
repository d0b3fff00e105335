/*
 * Builds three UI pieces for a restaurant's subscription screen: the confirm and dismiss buttons
 * of a cancel-subscription dialog, and the annual plan card. Each is a Function2 or Function3
 * object that the caller invokes with a composer and an integer of change flags. The confirm
 * button and its label share the isCancelling holder. The label reads it to choose between a
 * spinner and text, and the button reads it to enable itself, while the click coroutine sets and
 * clears it around the cancel request. The annual plan card draws fixed price texts and opens a
 * checkout address built from ApiConfig and the restaurant id.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.b.c.j
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.aR
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.i
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.m.U
import androidx.c.f.r.b.o
import androidx.c.f.r.f.h
import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Confirm button of the cancel-subscription dialog. */
internal class CancelSubscriptionDialog(
    private val isCancelling: ac<Boolean>,
    private val scope: CoroutineScope,
    private val showCancelDialog: ac<Boolean>,
    private val client: SelreRexApiClient,
    private val restaurantId: String,
    private val viewModel: RestaurantDashboardViewModel,
    private val errorMessage: ac<String?>,
    private val successMessage: ac<String?>,
) : Function2<k, Int, Unit> {

    /** Button label: a progress spinner while cancelling, otherwise the confirm text. */
    internal class CancelConfirmContent(
        private val isCancelling: ac<Boolean>,
    ) : Function3<`as`, k, Int, Unit> {

        /**
         * Chooses the label from the current isCancelling value, so the spinner shows for exactly
         * as long as the click coroutine keeps the flag true.
         */
        override fun invoke(rowScope: `as`, composer: k, changed: Int) {
            // The draw is skipped only when changed masked with 0x51 equals 16 and composer.c() is
            // true. For example, changed 0x10 gives 16 and may skip, while 0x11 gives 0x11 (17)
            // and always draws.
            if ((changed and 0x51) == 16 && composer.c()) {
                composer.m()
            } else if (AccountScreens.isCancelling(isCancelling)) {
                // Each branch opens with composer.b using its own constant and closes with
                // composer.h, so keep that pair balanced when editing either branch.
                composer.b(1735758121)
                aR.a(av.c(l_2.b, androidx.c.f.s.d.c(18.0f)), androidx.c.f.g.j.f(), 0.0f, 0L, 0, composer, 54, 28)
                composer.h()
            } else {
                composer.b(1735888290)
                bG.a("Confirm Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.h()
            }
        }
    }

    /**
     * Draws the confirm button with colors taken from at.a(...).w(). Its content is
     * CancelConfirmContent wrapped by androidx.c.e.d.c.a.
     */
    override fun invoke(composer: k, changed: Int) {
        // Same skip test as the label, with mask 0xb: changed 2 gives 2 and may skip, while
        // changed 3 gives 3 and draws.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            val colors = i.a.a(at.a(composer, at.b).w(), 0L, 0L, 0L, composer, i.b shl 12, 14)
            // The button is disabled while a cancel request is in flight, which blocks a second
            // request from a repeated tap.
            val enabled = !AccountScreens.isCancelling(isCancelling)
            androidx.c.d.k.a(
                {
                    // The dialog is hidden before the coroutine starts, so it closes at once
                    // rather than after the network call returns.
                    AccountScreens.setShowCancelDialog(showCancelDialog, false)
                    scope.launch {
                        try {
                            // Old success and error messages are cleared first, so only the
                            // outcome of this request stays visible.
                            AccountScreens.setCancelling(isCancelling, true)
                            AccountScreens.setErrorMessage(errorMessage, null)
                            AccountScreens.setSuccessMessage(successMessage, null)
                            // The response text from cancelSubscription becomes the success
                            // message as it stands.
                            val response = client.cancelSubscription(restaurantId)
                            AccountScreens.setSuccessMessage(successMessage, response)
                            // Details are refreshed only on success, because an exception from
                            // cancelSubscription jumps straight to the catch block.
                            viewModel.refreshRestaurantDetails()
                        } catch (error: Exception) {
                            // The exception's message goes into the error text; a null message
                            // prints as "Failed to cancel: null".
                            AccountScreens.setErrorMessage(errorMessage, "Failed to cancel: ${error.message}")
                        } finally {
                            // Runs on success and on failure alike, so the spinner stops and the
                            // button re-enables in both cases.
                            AccountScreens.setCancelling(isCancelling, false)
                        }
                    }
                },
                null,
                enabled,
                null,
                colors,
                null,
                null,
                null,
                null,
                androidx.c.e.d.c.a(1689495208, true, CancelConfirmContent(isCancelling), composer, 54),
                composer,
                805306368,
                490,
            )
        }
    }
}

/** Dismiss button of the cancel-subscription dialog; hides the dialog. */
internal class DialogDismissButton(
    private val handle: ac<Boolean>,
) : Function2<k, Int, Unit> {

    /**
     * Draws a button whose click hides the dialog and whose label comes from
     * AccountComposables.getKeepSubscription().
     */
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Remembered click handler, created once per composition slot
            composer.b(173040152)
            val remembered = composer.r()
            val onDismiss: Function0<Unit>
            // When composer.r() returns k.a.a(), a new lambda is made and stored through
            // composer.a; otherwise the stored lambda is reused, so every recomposition passes the
            // same handler instance.
            if (remembered === k.a.a()) {
                val created: () -> Unit = { AccountScreens.setShowCancelDialog(handle, false) }
                composer.a(created as Any)
                onDismiss = created
            } else {
                onDismiss = remembered as Function0<Unit>
            }
            composer.h()
            androidx.c.d.k.c(onDismiss, null, false, null, null, null, null, null, null, AccountComposables.getKeepSubscription(), composer, 805306374, 510)
        }
    }
}

/** Annual plan card: badge, price details and the checkout button. */
internal class AnnualPlanContent(
    private val restaurantId: String,
    private val openAnnualPaymentLink: U,
) : Function3<s, k, Int, Unit> {

    /**
     * Emits a column and nests a badge box inside it, then adds the texts, spacers and the
     * checkout button as further children of the column.
     */
    override fun invoke(columnScope: s, composer: k, changed: Int) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val margin = ag.a(l_2.b, androidx.c.f.s.d.c(16.0f))
            val horizontalAlignment = b_2.a.n()
            val columnPolicy = q.a(androidx.c.b.c.d.c(), horizontalAlignment, composer, 48)
            val columnKeyHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val modifier = i_2.a(composer, margin)
            val columnFactory = g.a.a()
            // Emit the column layout node
            if (composer.a() !is d_2) {
                O.c()
            }
            // When composer.b() is true, a new node is created from columnFactory; otherwise
            // composer.o() is used. After that, policy, locals, key hash and modifier are set in
            // this fixed order.
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val setColumnKeyHash = g.a.f()
            // The key hash is written only while inserting or when the stored value differs, which
            // avoids redundant writes on recomposition.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            bb.a(composer, modifier, g.a.c())

            val badgeModifier = ag.a(
                androidx.c.b.i_2.a(
                    O.a(l_2.b, androidx.c.b.h.g.a(androidx.c.f.s.d.c(8.0f))),
                    at.a(composer, at.b).a(),
                    null,
                    2,
                ),
                androidx.c.f.s.d.c(8.0f),
                androidx.c.f.s.d.c(4.0f),
            )
            // The badge box repeats the column's node sequence and must be closed by its own
            // composer.p before any sibling text.
            val boxPolicy = j.a(b_2.a.a(), false)
            val boxKeyHash = O.d(composer, 0)
            val boxLocals = composer.s()
            val badgeMaterialized = i_2.a(composer, badgeModifier)
            val boxFactory = g.a.a()
            // Emit the badge box node
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(boxFactory)
            } else {
                composer.o()
            }
            bb.a(composer, boxPolicy, g.a.e())
            bb.a(composer, boxLocals, g.a.d())
            val setBoxKeyHash = g.a.f()
            if (composer.b() || composer.r() != boxKeyHash) {
                composer.a(boxKeyHash)
                composer.a(boxKeyHash, setBoxKeyHash)
            }
            bb.a(composer, badgeMaterialized, g.a.c())
            val badgeColor = androidx.c.f.g.j.f()
            val badgeStyle = at.b(composer, at.b).o()
            bG.a("BEST VALUE", null, badgeColor, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 196998, 0, 65498)
            // Closes the badge box, so the texts below belong to the column and not to the badge.
            composer.p()

            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            val titleWeight = o.f()
            bG.a("Annual Plan", null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).h(), composer, 196614, 0, 65502)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            val priceSize = O.n(24)
            val priceWeight = o.g()
            bG.a("₹18,000", null, at.a(composer, at.b).a(), priceSize, null, priceWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            val periodStyle = at.b(composer, at.b).l()
            bG.a("per year", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, periodStyle, composer, 6, 0, 65530)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(4.0f)), composer, 6)
            val equivalentStyle = at.b(composer, at.b).o()
            bG.a("(₹1,500/mo equivalent)", null, at.a(composer, at.b).a(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, equivalentStyle, composer, 6, 0, 65530)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(12.0f)), composer, 6)
            val textAlign = h.d()
            val noteStyle = at.b(composer, at.b).l()
            bG.a("Save ₹6,000 annually. Fully automated pro-rata refunds.", av.b(l_2.b, androidx.c.f.s.d.c(40.0f)), 0L, 0L, null, null, null, 0L, null, h.c(textAlign), 0L, 0, false, 0, 0, null, noteStyle, composer, 54, 0, 65020)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            // The address joins ApiConfig.protocol, "://", ApiConfig.host, the restaurants path
            // with restaurantId, and a billing_cycle=ANNUAL query. It is opened only on click, so
            // it is rebuilt from the current ApiConfig values at that time.
            val onUpgradeClick: () -> Unit = {
                openAnnualPaymentLink.openUri(
                    ApiConfig.protocol + "://" + ApiConfig.host + "/api/v1/restaurants/" + restaurantId +
                        "/subscription/razorpay/checkout/?billing_cycle=ANNUAL"
                )
            }
            val buttonModifier = av.a(l_2.b, 0.0f, 1)
            androidx.c.d.k.a(onUpgradeClick, buttonModifier, false, null, null, null, null, null, null, AccountComposables.upgradeAndSave(), composer, 805306416, 508)
            composer.p()
        }
    }
}
