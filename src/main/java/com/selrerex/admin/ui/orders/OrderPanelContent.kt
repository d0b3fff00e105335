/*
 * Builds the order panel as one callable that a caller invokes with a scope, a composer and an
 * int. It emits a header, then one of three bodies chosen from order and hasActiveOrder, then a
 * closing button that appears in every state. Each block runs the same sequence against the
 * composer, and each composer.n() is matched by a composer.p() after the block's children, so
 * blocks nest in the order they open. The keyed composer.b(Int) calls at the two branches, the
 * item loop, the alert section and each alert are each closed by a matching composer.h(). User
 * actions leave the class only through the constructor's lambdas, and the class keeps no other
 * state.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.PaymentAlert


/**
 * Holds the order to show (null when none is given), the alerts to list under it, a flag that
 * chooses between the two no-order bodies, and six callbacks; every constructor value is read only
 * inside invoke and dismissAlert.
 */
internal class OrderPanelContent(
    private val order: OrderWithItems?,
    private val paymentAlerts: List<PaymentAlert>,
    private val onPay: Function0<Unit>,
    private val hasActiveOrder: Boolean,
    private val onStartOrder: Function0<Unit>,
    private val onCheckout: Function0<Unit>,
    private val onAlertDismiss: Function1<Long, Unit>,
    private val onSecondaryAction: Function0<Unit>,
    private val onCancelOrder: Function0<Unit>
) : Function3<androidx.f.u.a, androidx.c.e.k, Int, Unit> {

    /**
     * Hands only the alert's id to the handler, never the alert object; it is reached only through
     * the per-alert closure built in invoke.
     */
    private fun dismissAlert(onDismiss: Function1<Long, Unit>, alert: PaymentAlert) {
        onDismiss.invoke(alert.id)
    }

    /**
     * Emits the whole panel in one pass; which of the three bodies appears depends only on whether
     * order is null and, when it is, on hasActiveOrder.
     */
    override fun invoke(scope: androidx.f.u.a, composer: androidx.c.e.k, flags: Int) {
        val modifierPadded = ag.a(l_2.b, 0f, androidx.c.f.s.d.c(16f), 0f, 0f, 13)
        val headerArrangement = androidx.c.b.c.d.c()
        // The column built from this policy opens first and stays open until the composer.p() at
        // the very end of invoke, so every later block is emitted between those two calls.
        val headerColumnPolicy = androidx.c.b.c.q.a(headerArrangement, androidx.c.f.b_2.a.m(), composer, 0)
        // This hash is compared further down against composer.r() to decide whether the update
        // calls run.
        val headerCompositeKeyHash = androidx.b.O.d(composer, 0)
        val headerCompositionLocals = composer.s()
        val headerModifier = i_2.a(composer, modifierPadded)
        val headerFactory = androidx.c.f.l.g.a.a()
        // O.c() runs only when composer.a() is not a d_2; the same guard comes before every block
        // below.
        if (composer.a() !is d_2) androidx.b.O.c()
        composer.n()
        // When composer.b() is true the factory goes to composer.a, otherwise composer.o() runs
        // instead; each block below repeats this choice.
        if (composer.b()) composer.a(headerFactory) else composer.o()
        bb.a(composer, headerColumnPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, headerCompositionLocals, androidx.c.f.l.g.a.d())
        val headerUpdate = androidx.c.f.l.g.a.f()
        // The hash is written, and the update applied with it, only when composer.b() is true or
        // composer.r() differs from the hash read above, so an unchanged hash skips both calls.
        if (composer.b() || composer.r() != headerCompositeKeyHash) {
            composer.a(headerCompositeKeyHash)
            composer.a(headerCompositeKeyHash, headerUpdate)
        }
        bb.a(composer, headerModifier, androidx.c.f.l.g.a.c())

        androidx.c.d.T.a(ag.a(l_2.b, 0f, 0f, 0f, androidx.c.f.s.d.c(8f), 7), 0f, 0L, composer, 6, 6)

        val rowPlacement = androidx.c.f.b_2.a.k()
        val rowArrangement = androidx.c.b.c.d.a()
        // The row holds the call built with 18f, an 8f spacer and the "Current Order" text, and is
        // closed by composer.p() right after that text.
        val rowPolicy = aq.a(rowArrangement, rowPlacement, composer, 48)
        val rowCompositeKeyHash = androidx.b.O.d(composer, 0)
        val rowCompositionLocals = composer.s()
        val rowModifier = i_2.a(composer, l_2.b)
        val rowFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) androidx.b.O.c()
        composer.n()
        if (composer.b()) composer.a(rowFactory) else composer.o()
        bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, rowCompositionLocals, androidx.c.f.l.g.a.d())
        val rowUpdate = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != rowCompositeKeyHash) {
            composer.a(rowCompositeKeyHash)
            composer.a(rowCompositeKeyHash, rowUpdate)
        }
        bb.a(composer, rowModifier, androidx.c.f.l.g.a.c())

        al.a(
            androidx.c.c.a.b.x.a(androidx.c.c.a.a_2.a()),
            null,
            av.c(l_2.b, androidx.c.f.s.d.c(18f)),
            androidx.c.d.at.a(composer, androidx.c.d.at.b).a(),
            composer, 432, 0
        )
        a.a(av.a(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)
        val titleStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).m()
        bG.a("Current Order", null, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530)
        // Closes the title row only; the outer column opened first is still open.
        composer.p()

        a.a(av.b(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)

        // A non-null order wins over hasActiveOrder: the flag is read only in the else branch, so
        // items show even when the flag is false.
        if (order != null) {
            // This key is closed by the composer.h() after both branches; the else branch opens a
            // different key, so exactly one of the two is open there on each pass.
            composer.b(-1909943180)
            // Falls back to the first four characters of the id when there is no token: a null
            // token with id "a1b2c3d4" gives "Order #a1b2", and an id shorter than four characters
            // is used whole because take does not throw on a short string.
            val tokenNumber = order.order.tokenNumber ?: order.order.id.take(4)
            val orderLabel = "Order #" + tokenNumber
            val orderLabelStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
            bG.a(orderLabel, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, orderLabelStyle, composer, 196608, 0, 65502)
            composer.b(354037775)
            // Emits one row per item in list order; an empty items list emits no rows, while the
            // call after the loop and the total row still follow.
            for (entity in order.items) {
                val itemModifier = ag.a(
                    av.a(l_2.b, 0f, 1),
                    0f, androidx.c.f.s.d.c(2f), 1
                )
                val itemPolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.j(), composer, 48)
                val itemHash = androidx.b.O.d(composer, 0)
                val itemLocals = composer.s()
                val itemLayoutModifier = i_2.a(composer, itemModifier)
                val itemFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) androidx.b.O.c()
                composer.n()
                if (composer.b()) composer.a(itemFactory) else composer.o()
                bb.a(composer, itemPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, itemLocals, androidx.c.f.l.g.a.d())
                val itemUpdate = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != itemHash) {
                    composer.a(itemHash)
                    composer.a(itemHash, itemUpdate)
                }
                bb.a(composer, itemLayoutModifier, androidx.c.f.l.g.a.c())

                val itemScope = at.a
                // Quantity comes first in the text: quantity 2 with nameAtOrder "Tea" gives "2 x
                // Tea".
                bG.a(
                    entity.quantity.toString() + " x " + entity.nameAtOrder,
                    ag.a(`as`.a(itemScope, l_2.b, 1f, false, 2, null), 0f, 0f, androidx.c.f.s.d.c(8f), 0f, 11),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
                )
                // The line amount is computed here as price times quantity, not read from the
                // order: price 50 and quantity 3 give 150 after the currency prefix, formatted by
                // the product type's toString.
                bG.a(
                    "\u20b9" + (entity.price * entity.quantity),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                composer.p()
            }
            // Closes the loop key opened before the first item, and runs even when the list is
            // empty.
            composer.h()

            androidx.c.d.T.a(ag.a(l_2.b, 0f, androidx.c.f.s.d.c(4f), 1), 0f, 0L, composer, 6, 6)

            val totalModifier = av.a(l_2.b, 0f, 1)
            val totalArrangement = androidx.c.b.c.d.g()
            val totalPolicy = aq.a(totalArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val totalHash = androidx.b.O.d(composer, 0)
            val totalLocals = composer.s()
            val totalLayoutModifier = i_2.a(composer, totalModifier)
            val totalFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) androidx.b.O.c()
            composer.n()
            if (composer.b()) composer.a(totalFactory) else composer.o()
            bb.a(composer, totalPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, totalLocals, androidx.c.f.l.g.a.d())
            val totalUpdate = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != totalHash) {
                composer.a(totalHash)
                composer.a(totalHash, totalUpdate)
            }
            bb.a(composer, totalLayoutModifier, androidx.c.f.l.g.a.c())

            val totalLabelStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
            bG.a("Total", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, totalLabelStyle, composer, 196614, 0, 65502)

            // The figure comes from the order's stored totalAmount, not from the item rows above.
            val totalText = "\u20b9" + order.order.totalAmount
            val totalValueStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
            bG.a(totalText, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, totalValueStyle, composer, 196608, 0, 65502)

            composer.p()

            // This key opens and closes on every pass with an order, so the same calls happen
            // whether the alert list is empty or not.
            composer.b(354061702)
            // With no alerts neither the 8f spacer nor any banner is emitted.
            if (paymentAlerts.isNotEmpty()) {
                a.a(av.b(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)
                for (alert in paymentAlerts) {
                    // Each alert gets its own keyed section around the callback lookup; it is
                    // closed before the banner call, so the banner lies outside it.
                    composer.b(-778254508)
                    // Reuse the remembered dismiss callback unless the handler or the alert changed
                    val changed = composer.b(onAlertDismiss) or composer.b(alert)
                    val remembered = composer.r()
                    val dismissCallback: Function0<Unit>
                    // The stored value is reused only when neither check reported a change and it
                    // differs from the value of androidx.c.e.k.a.a(); otherwise a fresh closure is
                    // built and handed to composer.a.
                    if (!changed && remembered != androidx.c.e.k.a.a()) {
                        dismissCallback = remembered as Function0<Unit>
                    } else {
                        // The closure captures this alert and the current handler, so invoking it
                        // later passes this alert's id through dismissAlert.
                        val newCallback: Function0<Unit> = { dismissAlert(onAlertDismiss, alert) }
                        composer.a(newCallback as Any)
                        dismissCallback = newCallback
                    }
                    composer.h()
                    PaymentAlertBanner(alert, dismissCallback, null, composer, 0, 4)
                }
            }
            composer.h()

            a.a(av.b(l_2.b, androidx.c.f.s.d.c(12f)), composer, 6)

            // The action row spaces its two buttons by 8f; both are built with the same `as`.a
            // call on actionsScope with 1f, then av.b with 36f.
            val actionsArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
            val actionsModifierBase = l_2.b
            val actionsPolicy = aq.a(actionsArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val actionsHash = androidx.b.O.d(composer, 0)
            val actionsLocals = composer.s()
            val actionsLayoutModifier = i_2.a(composer, actionsModifierBase)
            val actionsFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) androidx.b.O.c()
            composer.n()
            if (composer.b()) composer.a(actionsFactory) else composer.o()
            bb.a(composer, actionsPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, actionsLocals, androidx.c.f.l.g.a.d())
            val actionsUpdate = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != actionsHash) {
                composer.a(actionsHash)
                composer.a(actionsHash, actionsUpdate)
            }
            bb.a(composer, actionsLayoutModifier, androidx.c.f.l.g.a.c())

            val actionsScope = at.a
            val payButtonModifier = av.b(
                `as`.a(actionsScope, l_2.b, 1f, false, 2, null),
                androidx.c.f.s.d.c(36f)
            )
            // The first button here calls onStartOrder, the same callback the no-order bodies use,
            // and passes SettlementComposables.itemRow.
            androidx.c.d.k.a(onStartOrder, payButtonModifier, false, null, null, null, null, null, null, SettlementComposables.itemRow, composer, 805306368, 508)

            val secondaryModifier = av.b(
                `as`.a(actionsScope, l_2.b, 1f, false, 2, null),
                androidx.c.f.s.d.c(36f)
            )
            val secondaryColors = androidx.c.d.i.a.a(
                androidx.c.f.g.l.a(4283215696L),
                0L, 0L, 0L,
                composer,
                androidx.c.d.i.b shl 12 or 6,
                14
            )
            // The second button calls onSecondaryAction and is the only button in the panel given
            // secondaryColors.
            androidx.c.d.k.a(onSecondaryAction, secondaryModifier, false, null, secondaryColors, null, null, null, null, SettlementComposables.discountBadge, composer, 805306368, 492)
            composer.p()

            a.a(av.b(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)
            val cancelModifier = av.b(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(32f))
            val cancelColors = androidx.c.d.i.a.b(
                0L,
                androidx.c.d.at.a(composer, androidx.c.d.at.b).w(),
                0L, 0L,
                composer,
                androidx.c.d.i.b shl 12,
                13
            )
            // The full-width button under the action row calls onPay with cancelColors, built from
            // the theme value w().
            androidx.c.d.k.b(onPay, cancelModifier, false, null, cancelColors, null, null, null, null, SettlementComposables.confirmDialog, composer, 805306416, 492)
        } else {
            // Opens the no-order key that the composer.h() after both branches closes.
            composer.b(-1907661921)
            // When order is null, true shows the surface and a two-button row, and false shows the
            // "No active order" text and a single button.
            if (hasActiveOrder) {
                composer.b(-1907632905)
                val surfaceColor = androidx.c.d.at.a(composer, androidx.c.d.at.b).h()
                val surfaceShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(8f))
                val surfaceModifier = ag.a(
                    av.a(l_2.b, 0f, 1),
                    0f, 0f, 0f, androidx.c.f.s.d.c(12f), 7
                )
                // The surface is emitted before the row starts, so the row below is a sibling with
                // its own composer.n() and composer.p().
                bt.a(surfaceModifier, surfaceShape, surfaceColor, 0L, 0f, 0f, null, SettlementComposables.closeIcon, composer, 12582918, 120)
                val startArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
                val startModifier = l_2.b
                val startPolicy = aq.a(startArrangement, androidx.c.f.b_2.a.j(), composer, 6)
                val startHash = androidx.b.O.d(composer, 0)
                val startLocals = composer.s()
                val startLayoutModifier = i_2.a(composer, startModifier)
                val startFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) androidx.b.O.c()
                composer.n()
                if (composer.b()) composer.a(startFactory) else composer.o()
                bb.a(composer, startPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, startLocals, androidx.c.f.l.g.a.d())
                val startUpdate = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != startHash) {
                    composer.a(startHash)
                    composer.a(startHash, startUpdate)
                }
                bb.a(composer, startLayoutModifier, androidx.c.f.l.g.a.c())

                val startScope = at.a
                val startButtonModifier = av.b(
                    `as`.a(startScope, l_2.b, 1f, false, 2, null),
                    androidx.c.f.s.d.c(36f)
                )
                // In this row onStartOrder drives the first button, passing
                // SettlementComposables.backButton.
                androidx.c.d.k.a(onStartOrder, startButtonModifier, false, null, null, null, null, null, null, SettlementComposables.backButton, composer, 805306368, 508)
                val checkoutModifier = av.b(
                    `as`.a(startScope, l_2.b, 1f, false, 2, null),
                    androidx.c.f.s.d.c(36f)
                )
                val checkoutColors = androidx.c.d.i.a.b(
                    0L,
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).w(),
                    0L, 0L,
                    composer,
                    androidx.c.d.i.b shl 12,
                    13
                )
                // The second button calls onCancelOrder, with colours from the same call the order
                // view uses for its onPay button.
                androidx.c.d.k.b(onCancelOrder, checkoutModifier, false, null, checkoutColors, null, null, null, null, SettlementComposables.saveButton, composer, 805306368, 492)
                composer.p()
                composer.h()
            } else {
                composer.b(-1906738121)
                val emptyStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).k()
                bG.a("No active order", null, androidx.c.d.at.a(composer, androidx.c.d.at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 6, 0, 65530)
                a.a(av.b(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)
                val emptyModifier = av.b(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(36f))
                // The empty state's only action also calls onStartOrder, sized by av.a with 0f and
                // av.b with 36f.
                androidx.c.d.k.a(onStartOrder, emptyModifier, false, null, null, null, null, null, null, SettlementComposables.cancelActionButton, composer, 805306416, 508)
                composer.h()
            }
        }
        // Closes whichever key the chosen branch opened first, the order key or the no-order key.
        composer.h()

        a.a(av.b(l_2.b, androidx.c.f.s.d.c(16f)), composer, 6)
        val closeModifier = av.b(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(36f))
        // The last button comes after a 16f spacer in every state and calls onCheckout no matter
        // which body was shown.
        androidx.c.d.k.b(onCheckout, closeModifier, false, null, null, null, null, null, null, SettlementComposables.retryButton, composer, 805306416, 508)

        // Closes the column opened at the start of invoke, so its composer.n() and this
        // composer.p() enclose every block above.
        composer.p()
    }
}
