/*
 * Draws the billing part of an order screen and wires its controls to shared state holders. One
 * invoke pass emits, in a fixed order, a summary card, a loyalty card, payment method chips and an
 * optional error line. The summary card holds the subtotal, an optional loyalty discount and the
 * payable amount. The loyalty card holds a customer lookup, then balance and redemption controls
 * once a balance and a config are both present. Values are read from the constructor's holders
 * through helper getters, and actions write back through setters or launch searchGuest,
 * applyLoyaltyPointsJob or removeLoyaltyPointsJob on the given scope. A write in one section can
 * surface in another, as when the use-max action's error appears on the bottom line.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.ad
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aO
import androidx.c.d.al
import androidx.c.d.am
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig


import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the order, a coroutine scope, the API client with authToken and eleven ac holders, and
 * keeps them as private fields for every invoke call. Several holders are passed to helpers whose
 * names point elsewhere: paymentMethodState goes to getCustomerLookup and setCustomerLookup,
 * phoneState to getPointsInput and setPointsInput, couponState to getPaymentMethod and
 * setPaymentMethod, and pointsInputState to getLoyaltyError and setLoyaltyError. Any change to one
 * of these wirings must be made at every getter and setter call that passes it.
 */
internal class BillingSummaryContent(private val items: OrderWithItems, private val totalAmountState: ac<Double>, private val paidAmountState: ac<Double>, private val paymentMethodState: ac<String>, private val confirmedState: ac<Boolean>, private val scope: CoroutineScope, private val client: SelreRexApiClient, private val authToken: String, private val pointsInputState: ac<String>, private val balanceState: ac<LoyaltyBalance>, private val configState: ac<LoyaltyConfig>, private val phoneState: ac<String>, private val flagState: ac<Boolean>, private val pointsRedeemedState: ac<Int>, private val couponState: ac<String>) : Function2<androidx.c.e.k, Int, Unit> {

    /**
     * Renders the whole section in one pass, top to bottom, using the composer and changed values
     * from the caller. The annotation covers the casts below. Casting an ac holder to
     * MutableState<String?> or MutableState<LoyaltyBalance?>, or a c.a result to Function2 or
     * Function3, is checked at run time only against the raw interface and never against its type
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        // When the masked bits of changed equal 2 and composer.c() returns true, only composer.m()
        // runs and nothing below is emitted; in every other case the full section is rebuilt.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Scrollable column holding all billing sections
            val screenModifier = ad.a(av.a(l_2.b, 0f, 1), ad.a(0, composer, 0, 1), false, null, false, 14)
            // Every layout block in this method repeats this sequence: build an arrangement and a
            // policy, read a hash and composer.s(), pass the modifier through i_2.a, call
            // composer.n(), take composer.a(factory) or composer.o() depending on composer.b(),
            // then write policy, locals, hash and modifier through bb.a. Blocks differ only in
            // arrangement, alignment, modifier and the flag number given to q.a or aq.a, and each
            // one is later matched by exactly one composer.p().
            val screenArrangement: androidx.c.b.c.d.m = androidx.c.b.c.d.a(androidx.c.f.s.d.c(16f))
            val screenPolicy = androidx.c.b.c.q.a(screenArrangement, androidx.c.f.b_2.a.m(), composer, 6)
            val screenHash = androidx.b.O.d(composer, 0)
            val screenLocals = composer.s()
            val screenMaterialized = i_2.a(composer, screenModifier)
            val screenFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(screenFactory)
            } else {
                composer.o()
            }
            bb.a(composer, screenPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, screenLocals, androidx.c.f.l.g.a.d())
            val screenSetHash = androidx.c.f.l.g.a.f()
            // The hash is written only on the composer.b() path or when composer.r() differs from
            // it, so an unchanged hash is skipped on later passes; the same test recurs in every
            // block.
            if (composer.b() || composer.r() != screenHash) {
                composer.a(screenHash as Any)
                composer.a(screenHash as Any, screenSetHash)
            }
            bb.a(composer, screenMaterialized, androidx.c.f.l.g.a.c())

            // Billing summary card
            val summaryModifier = ag.a(androidx.c.b.i_2.a(av.a(l_2.b, 0f, 1), androidx.c.f.g.j.a(at.a(composer, at.b).r(), 0.3f, 0f, 0f, 0f, 14), androidx.c.b.h.g.a(androidx.c.f.s.d.c(12f))), androidx.c.f.s.d.c(16f))
            // The summary card stacks its rows 8f apart inside the screen column's 16f spacing;
            // its matching composer.p() is the second of the two closes after the total row.
            val summaryArrangement: androidx.c.b.c.d.m = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
            val summaryPolicy = androidx.c.b.c.q.a(summaryArrangement, androidx.c.f.b_2.a.m(), composer, 6)
            val summaryHash = androidx.b.O.d(composer, 0)
            val summaryLocals = composer.s()
            val summaryMaterialized = i_2.a(composer, summaryModifier)
            val summaryFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(summaryFactory)
            } else {
                composer.o()
            }
            bb.a(composer, summaryPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, summaryLocals, androidx.c.f.l.g.a.d())
            val summarySetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != summaryHash) {
                composer.a(summaryHash as Any)
                composer.a(summaryHash as Any, summarySetHash)
            }
            bb.a(composer, summaryMaterialized, androidx.c.f.l.g.a.c())
            bG.a("Billing Summary", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).h(), composer, 196614, 0, 65502)

            // Subtotal row
            val subtotalModifier = av.a(l_2.b, 0f, 1)
            val subtotalArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.g()
            val subtotalPolicy = aq.a(subtotalArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val subtotalHash = androidx.b.O.d(composer, 0)
            val subtotalLocals = composer.s()
            val subtotalMaterialized = i_2.a(composer, subtotalModifier)
            val subtotalFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(subtotalFactory)
            } else {
                composer.o()
            }
            bb.a(composer, subtotalPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, subtotalLocals, androidx.c.f.l.g.a.d())
            val subtotalSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != subtotalHash) {
                composer.a(subtotalHash as Any)
                composer.a(subtotalHash as Any, subtotalSetHash)
            }
            bb.a(composer, subtotalMaterialized, androidx.c.f.l.g.a.c())
            // The label and the amount share this row. The amount comes straight from
            // items.order.totalAmount, not from totalAmountState or paidAmountState, so it stays
            // the order's stored total after points are redeemed. It is joined to the rupee sign
            // by concatenation, so its default toString form is what appears.
            bG.a("Subtotal", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            bG.a("\u20b9" + items.order.totalAmount, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            // Pairs with the composer.n() of the subtotal row; the discount and total rows below
            // are its siblings inside the summary card.
            composer.p()

            // The optional discount row is wrapped between composer.b(key) and the composer.h()
            // after the if, and both calls run whether or not the row appears. Every conditional
            // or loop in this method has such a pair with its own distinct number, and each pair
            // must stay balanced on every path.
            composer.b(-2123597543)
            // The row appears only for a discount above 0.0, so zero or a negative value hides it.
            // getLoyaltyDiscount reads totalAmountState here and again for the text below.
            if (getLoyaltyDiscount(totalAmountState) > 0.0) {
                // Loyalty discount row
                val discountModifier = av.a(l_2.b, 0f, 1)
                val discountArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.g()
                val discountPolicy = aq.a(discountArrangement, androidx.c.f.b_2.a.j(), composer, 6)
                val discountHash = androidx.b.O.d(composer, 0)
                val discountLocals = composer.s()
                val discountMaterialized = i_2.a(composer, discountModifier)
                val discountFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(discountFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, discountPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, discountLocals, androidx.c.f.l.g.a.d())
                val discountSetHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != discountHash) {
                    composer.a(discountHash as Any)
                    composer.a(discountHash as Any, discountSetHash)
                }
                bb.a(composer, discountMaterialized, androidx.c.f.l.g.a.c())

                // Icon and label of the discount
                val discountLabelAlignment = androidx.c.f.b_2.a.k()
                val discountLabelModifier: l_2 = l_2.b
                val discountLabelArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.a()
                val discountLabelPolicy = aq.a(discountLabelArrangement, discountLabelAlignment, composer, 48)
                val discountLabelHash = androidx.b.O.d(composer, 0)
                val discountLabelLocals = composer.s()
                val discountLabelMaterialized = i_2.a(composer, discountLabelModifier)
                val discountLabelFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(discountLabelFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, discountLabelPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, discountLabelLocals, androidx.c.f.l.g.a.d())
                val discountLabelSetHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != discountLabelHash) {
                    composer.a(discountLabelHash as Any)
                    composer.a(discountLabelHash as Any, discountLabelSetHash)
                }
                bb.a(composer, discountLabelMaterialized, androidx.c.f.l.g.a.c())
                // The icon, a 4f spacer and the label form a nested row. Its composer.p() comes
                // right after the label, so the amount text that follows is a sibling of the
                // nested row, not part of it.
                val starIcon = androidx.c.c.a.b.J.a(androidx.c.c.a.a_2.a())
                val starColor = androidx.c.f.g.l.a(4294947584L)
                al.a(starIcon, null, av.c(l_2.b, androidx.c.f.s.d.c(16f)), starColor, composer, 3504, 0)
                a.a(av.a(l_2.b, androidx.c.f.s.d.c(4f)), composer, 6)
                bG.a("Loyalty Discount", null, androidx.c.f.g.l.a(4281896508L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                composer.p()

                // No rounding or formatting is applied: whatever the discount's toString gives
                // follows the minus and rupee signs, for example -₹40.0 for a Double of 40.0.
                val discountText = "-\u20b9" + getLoyaltyDiscount(totalAmountState)
                val discountColor = androidx.c.f.g.l.a(4281896508L)
                bG.a(discountText, null, discountColor, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034)
                composer.p()
            }
            // Ends the discount wrapper on both paths: when the row is shown and when it is not.
            composer.h()
            androidx.c.d.T.a(null, 0f, androidx.c.f.g.j.a(at.a(composer, at.b).B(), 0.5f, 0f, 0f, 0f, 14), composer, 0, 3)

            // Total payable row
            val totalModifier = av.a(l_2.b, 0f, 1)
            val totalArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.g()
            val totalPolicy = aq.a(totalArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val totalHash = androidx.b.O.d(composer, 0)
            val totalLocals = composer.s()
            val totalMaterialized = i_2.a(composer, totalModifier)
            val totalFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(totalFactory)
            } else {
                composer.o()
            }
            bb.a(composer, totalPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, totalLocals, androidx.c.f.l.g.a.d())
            val totalSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != totalHash) {
                composer.a(totalHash as Any)
                composer.a(totalHash as Any, totalSetHash)
            }
            bb.a(composer, totalMaterialized, androidx.c.f.l.g.a.c())
            bG.a("Total Payable", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
            // The payable figure comes from getPayableAmount(paidAmountState), while the subtotal
            // above uses the order field directly, so the two lines read different sources. Both
            // are concatenated unformatted after the rupee sign.
            val payableText = "\u20b9" + getPayableAmount(paidAmountState)
            val payableWeight = androidx.c.f.r.b.o.g()
            val payableColor = at.a(composer, at.b).a()
            bG.a(payableText, null, payableColor, 0L, null, payableWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).h(), composer, 196608, 0, 65498)
            composer.p()
            // The first close pairs with the total row and the second with the summary card
            // column, so the loyalty card that follows is a sibling of the summary card in the
            // screen column.
            composer.p()

            // Loyalty rewards card
            val loyaltyModifier = ag.a(androidx.c.b.i_2.a(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(1f), at.a(composer, at.b).B(), androidx.c.b.h.g.a(androidx.c.f.s.d.c(12f))), androidx.c.f.s.d.c(16f))
            // The loyalty card stays open until the composer.p() after the details if-block, so
            // the lookup row, balance and redemption controls all sit inside it, 12f apart.
            val loyaltyArrangement: androidx.c.b.c.d.m = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12f))
            val loyaltyPolicy = androidx.c.b.c.q.a(loyaltyArrangement, androidx.c.f.b_2.a.m(), composer, 6)
            val loyaltyHash = androidx.b.O.d(composer, 0)
            val loyaltyLocals = composer.s()
            val loyaltyMaterialized = i_2.a(composer, loyaltyModifier)
            val loyaltyFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(loyaltyFactory)
            } else {
                composer.o()
            }
            bb.a(composer, loyaltyPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, loyaltyLocals, androidx.c.f.l.g.a.d())
            val loyaltySetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != loyaltyHash) {
                composer.a(loyaltyHash as Any)
                composer.a(loyaltyHash as Any, loyaltySetHash)
            }
            bb.a(composer, loyaltyMaterialized, androidx.c.f.l.g.a.c())
            bG.a("Loyalty Rewards", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).h(), composer, 196614, 0, 65502)

            // Customer lookup row: text field and lookup button
            val lookupModifier = av.a(l_2.b, 0f, 1)
            val lookupAlignment = androidx.c.f.b_2.a.k()
            val lookupArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
            val lookupPolicy = aq.a(lookupArrangement, lookupAlignment, composer, 54)
            val lookupHash = androidx.b.O.d(composer, 0)
            val lookupLocals = composer.s()
            val lookupMaterialized = i_2.a(composer, lookupModifier)
            val lookupFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(lookupFactory)
            } else {
                composer.o()
            }
            bb.a(composer, lookupPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, lookupLocals, androidx.c.f.l.g.a.d())
            val lookupSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != lookupHash) {
                composer.a(lookupHash as Any)
                composer.a(lookupHash as Any, lookupSetHash)
            }
            bb.a(composer, lookupMaterialized, androidx.c.f.l.g.a.c())
            val lookupRowScope: `as` = androidx.c.b.c.at.a
            // The field shows getCustomerLookup(paymentMethodState) and its callback writes
            // through setCustomerLookup to the same holder, so text typed here goes into
            // paymentMethodState.
            val lookupValue = getCustomerLookup(paymentMethodState)
            val lookupKeyboard = androidx.c.b.i.u(0, null, androidx.c.f.r.c.n.e(), 0, null, null, null, 123)
            val lookupFieldModifier = `as`.a(lookupRowScope, l_2.b, 1f, false, 2, null)
            // The change callback is built only when composer.r() equals androidx.c.e.k.a.a(); it
            // is then handed to composer.a, and on later passes the stored one is cast back and
            // reused. The lambda reaches paymentMethodState through this instance, so a reused
            // callback keeps the holder of the instance that first built it.
            composer.b(580791441)
            val cachedLookupChange = composer.r()
            val onLookupChange: (String) -> Unit
            if (cachedLookupChange == androidx.c.e.k.a.a()) {
                onLookupChange = { value: String -> setCustomerLookup(paymentMethodState, value) }
                composer.a(onLookupChange)
            } else {
                onLookupChange = cachedLookupChange as (String) -> Unit
            }
            composer.h()
            aO.a(lookupValue, onLookupChange, lookupFieldModifier, false, false, null, BillingComposables.lookupFieldLabel(), BillingComposables.lookupFieldPlaceholder(), null, null, null, null, null, false, null, lookupKeyboard, null, true, 0, 0, null, null, null, composer, 14155824, 12779520, 0, 8224568)
            // The lookup button is enabled only while isLookingUp(confirmedState) is false and the
            // lookup text is not blank. isBlank treats whitespace as empty, so a field holding
            // only spaces disables the button just as no text does.
            val lookupEnabled = !isLookingUp(confirmedState) && !getCustomerLookup(paymentMethodState).isBlank()
            val lookupButtonModifier = av.b(l_2.b, androidx.c.f.s.d.c(56f))
            androidx.c.d.k.a({
                // This onClick lambda is rebuilt on every pass, unlike the field callback, and
                // each click launches a separate coroutine on scope. searchGuest receives
                // pointsInputState, paymentMethodState, balanceState, configState and
                // confirmedState, the same confirmedState the enabled check reads. launch discards
                // any return value, so the outcome can reach this UI only through those holders.
                scope.launch { searchGuest(client, authToken, pointsInputState as MutableState<String?>, paymentMethodState, balanceState as MutableState<LoyaltyBalance?>, configState as MutableState<LoyaltyConfig?>, confirmedState) }
            }, lookupButtonModifier, lookupEnabled, null, null, null, null, null, null, androidx.c.e.d.c.a(1893414580, true, LookupButtonContent(confirmedState), composer, 54) as Function3<`as`, androidx.c.e.k, Int, Unit>, composer, 805306416, 504)
            // Closes the lookup row; the details block below stays inside the loyalty card.
            composer.p()

            // The details block appears only when getLoyaltyBalance(balanceState) and
            // getLoyaltyConfig(configState) are both non-null. While either is null, the card
            // shows only its title and the lookup row. The !! on the config a few lines down
            // depends on this check in the same pass.
            composer.b(-2123463153)
            if (getLoyaltyBalance(balanceState) != null && getLoyaltyConfig(configState) != null) {
                // Balance card and redemption controls
                val detailsArrangement: androidx.c.b.c.d.m = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
                val detailsModifier: l_2 = l_2.b
                val detailsPolicy = androidx.c.b.c.q.a(detailsArrangement, androidx.c.f.b_2.a.m(), composer, 6)
                val detailsHash = androidx.b.O.d(composer, 0)
                val detailsLocals = composer.s()
                val detailsMaterialized = i_2.a(composer, detailsModifier)
                val detailsFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(detailsFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, detailsPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, detailsLocals, androidx.c.f.l.g.a.d())
                val detailsSetHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != detailsHash) {
                    composer.a(detailsHash as Any)
                    composer.a(detailsHash as Any, detailsSetHash)
                }
                bb.a(composer, detailsMaterialized, androidx.c.f.l.g.a.c())
                val balanceCardColor = androidx.c.f.g.j.a(at.a(composer, at.b).c(), 0.1f, 0f, 0f, 0f, 14)
                val balanceCardShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(8f))
                // The balance surface is filled by LoyaltyBalanceContent, which is handed the
                // balance and config holders themselves rather than their current values.
                bt.a(av.a(l_2.b, 0f, 1), balanceCardShape, balanceCardColor, 0L, 0f, 0f, null, androidx.c.e.d.c.a(1775858444, true, LoyaltyBalanceContent(balanceState, configState), composer, 54) as Function2<androidx.c.e.k, Int, Unit>, composer, 12582918, 120)
                // With both present, isEnabled on the config chooses between the redemption
                // controls and a single disabled message. The two branches open separate keyed
                // wrappers, 828661668 and 835219036, so they never share a key.
                if (getLoyaltyConfig(configState)!!.isEnabled) {
                    composer.b(828661668)

                    // Points input row: text field and redeem button
                    val redeemModifier = av.a(l_2.b, 0f, 1)
                    val redeemAlignment = androidx.c.f.b_2.a.k()
                    val redeemArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
                    val redeemPolicy = aq.a(redeemArrangement, redeemAlignment, composer, 54)
                    val redeemHash = androidx.b.O.d(composer, 0)
                    val redeemLocals = composer.s()
                    val redeemMaterialized = i_2.a(composer, redeemModifier)
                    val redeemFactory = androidx.c.f.l.g.a.a()
                    if (composer.a() !is d_2) {
                        androidx.b.O.c()
                    }
                    composer.n()
                    if (composer.b()) {
                        composer.a(redeemFactory)
                    } else {
                        composer.o()
                    }
                    bb.a(composer, redeemPolicy, androidx.c.f.l.g.a.e())
                    bb.a(composer, redeemLocals, androidx.c.f.l.g.a.d())
                    val redeemSetHash = androidx.c.f.l.g.a.f()
                    if (composer.b() || composer.r() != redeemHash) {
                        composer.a(redeemHash as Any)
                        composer.a(redeemHash as Any, redeemSetHash)
                    }
                    bb.a(composer, redeemMaterialized, androidx.c.f.l.g.a.c())
                    val redeemRowScope: `as` = androidx.c.b.c.at.a
                    // The points field reads getPointsInput(phoneState) and writes through
                    // setPointsInput(phoneState, ...). The use-max action below writes the same
                    // holder, so its number shows up in this field.
                    val pointsValue = getPointsInput(phoneState)
                    val pointsKeyboard = androidx.c.b.i.u(0, null, androidx.c.f.r.c.n.d(), 0, null, null, null, 123)
                    val pointsFieldModifier = `as`.a(redeemRowScope, l_2.b, 1f, false, 2, null)
                    // Cached under its own key by the same rule as the lookup callback: built
                    // once, then reused from composer.r().
                    composer.b(-1783894855)
                    val cachedPointsChange = composer.r()
                    val onPointsChange: (String) -> Unit
                    if (cachedPointsChange == androidx.c.e.k.a.a()) {
                        onPointsChange = { value: String -> setPointsInput(phoneState, value) }
                        composer.a(onPointsChange)
                    } else {
                        onPointsChange = cachedPointsChange as (String) -> Unit
                    }
                    composer.h()
                    aO.a(pointsValue, onPointsChange, pointsFieldModifier, false, false, null, BillingComposables.pointsFieldLabel(), BillingComposables.pointsFieldPlaceholder(), null, null, null, null, null, false, null, pointsKeyboard, null, true, 0, 0, null, null, null, composer, 14155824, 12779520, 0, 8224568)
                    // Redeem is enabled only while isRedeeming(flagState) is false and the points
                    // text is not blank. Nothing here parses the text, so a non-numeric entry
                    // still enables the button.
                    val redeemEnabled = !isRedeeming(flagState) && !getPointsInput(phoneState).isBlank()
                    val redeemButtonModifier = av.b(l_2.b, androidx.c.f.s.d.c(56f))
                    // applyLoyaltyPointsJob gets flagState, the holder the enabled check reads,
                    // along with both amount holders and pointsRedeemedState. The clear action
                    // below passes an overlapping set in a different order, with phoneState after
                    // pointsRedeemedState, so edits to either call must follow that function's own
                    // parameter order.
                    val onRedeem: () -> Unit = {
                        scope.launch { applyLoyaltyPointsJob(client, authToken, items, flagState, pointsInputState as MutableState<String?>, phoneState, paidAmountState, totalAmountState, pointsRedeemedState, paymentMethodState, balanceState as MutableState<LoyaltyBalance?>) }
                    }
                    androidx.c.d.k.a(onRedeem, redeemButtonModifier, redeemEnabled, null, null, null, null, null, null, BillingComposables.redeemButtonContent(), composer, 805306416, 504)
                    composer.p()

                    // Row with "use max points" and "clear redemption" actions
                    val actionsModifier = av.a(l_2.b, 0f, 1)
                    val actionsArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.g()
                    val actionsPolicy = aq.a(actionsArrangement, androidx.c.f.b_2.a.k(), composer, 54)
                    val actionsHash = androidx.b.O.d(composer, 0)
                    val actionsLocals = composer.s()
                    val actionsMaterialized = i_2.a(composer, actionsModifier)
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
                        composer.a(actionsHash as Any)
                        composer.a(actionsHash as Any, actionsSetHash)
                    }
                    bb.a(composer, actionsMaterialized, androidx.c.f.l.g.a.c())
                    // Fills in the largest redeemable amount, capped by balance and max redemption percentage
                    val onUseMaxPoints: () -> Unit = {
                        val redeemRatio = getLoyaltyConfig(configState)!!.pointsRedeemRatio.toDoubleOrNull() ?: 0.1
                        val maxPercentage = getLoyaltyConfig(configState)!!.maxRedemptionPercentage.toDoubleOrNull() ?: 50.0
                        val totalAmount = items.order.totalAmount
                        val maxDiscount = totalAmount * maxPercentage / 100.0
                        val maxPointsForOrder = (maxDiscount / redeemRatio).toInt()
                        val maxPoints = minOf(getLoyaltyBalance(balanceState)!!.currentPoints, maxPointsForOrder)
                        if (maxPoints >= getLoyaltyConfig(configState)!!.minPointsToRedeem) {
                            // When a config value does not parse, the ratio falls back to 0.1 and
                            // the percentage to 50.0. The cap is based on the order total and then
                            // limited by the customer's current points. Example: total 1000.0 at
                            // 50% gives a maximum discount of 500.0. At ratio 0.1 that is 5000
                            // points. With a balance of 1200, 1200 is filled in if it meets
                            // minPointsToRedeem. A ratio that parses to 0 gives an infinite
                            // quotient, which toInt turns into Int.MAX_VALUE, so the balance
                            // becomes the limit.
                            setPointsInput(phoneState, maxPoints.toString())
                        } else {
                            // When the computed maximum is below minPointsToRedeem, the points
                            // text is left unchanged and the message goes through setLoyaltyError
                            // into pointsInputState, which feeds the error line at the bottom.
                            // Example: with minPointsToRedeem 100 and maxPoints 80, the message
                            // reads Minimum points to redeem is 100.
                            setLoyaltyError(pointsInputState, "Minimum points to redeem is " + getLoyaltyConfig(configState)!!.minPointsToRedeem)
                        }
                    }
                    // onUseMaxPoints runs at click time, so it reads balance and config as they
                    // are at that moment. It caps against items.order.totalAmount, not
                    // totalAmountState.
                    androidx.c.d.k.c(onUseMaxPoints, null, false, null, null, null, null, null, null, BillingComposables.maxPointsButtonContent(), composer, 805306368, 510)
                    composer.b(-1783757308)
                    // The clear button exists only while getPointsRedeemed(pointsRedeemedState) is
                    // above 0. Its wrapper pair, -1783757308 and the composer.h() after the if,
                    // runs even when the count is 0.
                    if (getPointsRedeemed(pointsRedeemedState) > 0) {
                        // Launches removeLoyaltyPointsJob on scope with the same client, token,
                        // order and flagState as redeem. The lambda is rebuilt on every pass and
                        // is not cached.
                        val onClearRedemption: () -> Unit = {
                            scope.launch { removeLoyaltyPointsJob(client, authToken, items, flagState, pointsInputState as MutableState<String?>, paidAmountState, totalAmountState, pointsRedeemedState, phoneState, paymentMethodState, balanceState as MutableState<LoyaltyBalance?>) }
                        }
                        val clearColors = androidx.c.d.i.a.c(0L, at.a(composer, at.b).w(), 0L, 0L, composer, androidx.c.d.i.b shl 12, 13)
                        androidx.c.d.k.c(onClearRedemption, null, false, null, clearColors, null, null, null, null, BillingComposables.clearRedemptionButtonContent(), composer, 805306368, 494)
                    }
                    composer.h()
                    // Closes the actions row; the composer.h() after it ends the isEnabled
                    // wrapper.
                    composer.p()
                    composer.h()
                } else {
                    // Shown instead of all redemption controls when isEnabled is false; the
                    // balance surface above still appears.
                    composer.b(835219036)
                    val disabledColor = at.a(composer, at.b).w()
                    bG.a("Loyalty program is currently disabled.", null, disabledColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 6, 0, 65530)
                    composer.h()
                }
                // Pairs with the details column. The composer.h() after it ends the
                // balance-and-config wrapper, and the next composer.p() closes the loyalty card.
                composer.p()
            }
            composer.h()
            composer.p()

            // Payment method section
            val paymentArrangement: androidx.c.b.c.d.m = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
            val paymentModifier: l_2 = l_2.b
            val paymentPolicy = androidx.c.b.c.q.a(paymentArrangement, androidx.c.f.b_2.a.m(), composer, 6)
            val paymentHash = androidx.b.O.d(composer, 0)
            val paymentLocals = composer.s()
            val paymentMaterialized = i_2.a(composer, paymentModifier)
            val paymentFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(paymentFactory)
            } else {
                composer.o()
            }
            bb.a(composer, paymentPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, paymentLocals, androidx.c.f.l.g.a.d())
            val paymentSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != paymentHash) {
                composer.a(paymentHash as Any)
                composer.a(paymentHash as Any, paymentSetHash)
            }
            bb.a(composer, paymentMaterialized, androidx.c.f.l.g.a.c())
            bG.a("Payment Method", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).h(), composer, 196614, 0, 65502)

            // One chip per payment method
            val chipsModifier = av.a(l_2.b, 0f, 1)
            val chipsArrangement: androidx.c.b.c.d.e = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f))
            val chipsPolicy = aq.a(chipsArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val chipsHash = androidx.b.O.d(composer, 0)
            val chipsLocals = composer.s()
            val chipsMaterialized = i_2.a(composer, chipsModifier)
            val chipsFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(chipsFactory)
            } else {
                composer.o()
            }
            bb.a(composer, chipsPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, chipsLocals, androidx.c.f.l.g.a.d())
            val chipsSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != chipsHash) {
                composer.a(chipsHash as Any)
                composer.a(chipsHash as Any, chipsSetHash)
            }
            bb.a(composer, chipsMaterialized, androidx.c.f.l.g.a.c())
            val chipsRowScope: `as` = androidx.c.b.c.at.a
            composer.b(581157260)
            // Three fixed entries, so the row always holds three chips in this order: CASH, CARD,
            // UPI. Each entry's string is both the chip label and the value stored on selection.
            val paymentMethods = listOf(
                "CASH" to androidx.c.c.a.b.I.a(androidx.c.c.a.a_2.a()),
                "CARD" to androidx.c.c.a.b.w.a(androidx.c.c.a.a_2.a()),
                "UPI" to androidx.c.c.a.b.h.a(androidx.c.c.a.a_2.a())
            )
            for ((method, icon) in paymentMethods) {
                // A chip is selected when getPaymentMethod(couponState) equals its string exactly.
                // The comparison is case-sensitive, so card in lower case selects nothing, and any
                // value outside the three leaves all chips unselected.
                val selected = getPaymentMethod(couponState) == method
                val chipModifier = av.b(`as`.a(chipsRowScope, l_2.b, 1f, false, 2, null), androidx.c.f.s.d.c(48f))
                val selectedContainerColor = at.a(composer, at.b).c()
                val selectedLabelColor = at.a(composer, at.b).d()
                val chipColors = am.a(at.a(composer, 6)).a(
                    androidx.c.f.g.j.l(), androidx.c.f.g.j.l(), androidx.c.f.g.j.l(), androidx.c.f.g.j.l(),
                    androidx.c.f.g.j.l(), androidx.c.f.g.j.l(), androidx.c.f.g.j.l(), androidx.c.f.g.j.l(),
                    selectedContainerColor, androidx.c.f.g.j.l(), selectedLabelColor,
                    androidx.c.f.g.j.l(), androidx.c.f.g.j.l()
                )
                // The select callback is rebuilt whenever composer.b(method) returns true or
                // composer.r() equals androidx.c.e.k.a.a(), and is reused from composer.r()
                // otherwise. A click writes method through setPaymentMethod into couponState, the
                // holder the selection check above reads.
                composer.b(-1783660124)
                val methodChanged = composer.b(method)
                val cachedOnSelect = composer.r()
                val onSelect: () -> Unit
                if (methodChanged || cachedOnSelect == androidx.c.e.k.a.a()) {
                    onSelect = { setPaymentMethod(couponState, method) }
                    composer.a(onSelect as Any)
                } else {
                    onSelect = cachedOnSelect as () -> Unit
                }
                composer.h()
                androidx.c.d.s.a(selected, onSelect, androidx.c.e.d.c.a(-1272977931, true, PaymentMethodLabel(method), composer, 54) as Function2<androidx.c.e.k, Int, Unit>, chipModifier, false, androidx.c.e.d.c.a(1916587896, true, PaymentMethodIcon(icon), composer, 54) as Function2<androidx.c.e.k, Int, Unit>, null, null, null, chipColors, null, null, null, composer, 196992, 0, 7632)
            }
            composer.h()
            composer.p()
            // The first close pairs with the chips row and the second with the payment column,
            // leaving only the screen column open.
            composer.p()

            composer.b(866655336)
            // The error line shows whatever getLoyaltyError(pointsInputState) returns when it is
            // not null. The getter is read once for the check and again for the text, and only
            // null hides the line.
            if (getLoyaltyError(pointsInputState) != null) {
                val errorMessage = getLoyaltyError(pointsInputState)!!
                val errorColor = at.a(composer, at.b).w()
                bG.a(errorMessage, null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 0, 0, 65530)
            }
            composer.h()
            // Pairs with the composer.n() of the screen column, the last block still open.
            composer.p()
        }
    }
}
