/*
 * Supplies the billing summary with state reads and writes and with composable slot contents, as
 * plain functions and classes. Each accessor reads or assigns a MutableState's value. Several
 * accessors cast the holder to its nullable type so they can return or store null. The classes
 * wrap a composable body as a (Composer, Int) or (`as`, Composer, Int) function that runs it
 * through runComposable. They read their states only when invoked, so the content shown follows
 * the current values. BillingComposables builds its seven slot lambdas once, when the object is
 * first used, and returns those same instances afterwards.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig
import shim.runComposable

// State accessors and composable-lambda holders of the billing summary (BillingSummaryContent), as
// its compiled form calls them. The holders carry other values than their names say; see there.

internal fun getLoyaltyDiscount(state: MutableState<Double>): Double = state.value

internal fun getPayableAmount(state: MutableState<Double>): Double = state.value

internal fun getCustomerLookup(state: MutableState<String>): String = state.value

internal fun setCustomerLookup(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun isLookingUp(state: MutableState<Boolean>): Boolean = state.value

internal fun isRedeeming(state: MutableState<Boolean>): Boolean = state.value

/**
 * Through the cast, a holder typed LoyaltyBalance can report null, so callers must handle a
 * missing balance; getLoyaltyConfig does the same for the config.
 */
internal fun getLoyaltyBalance(state: MutableState<LoyaltyBalance>): LoyaltyBalance? = (state as MutableState<LoyaltyBalance?>).value

internal fun getLoyaltyConfig(state: MutableState<LoyaltyConfig>): LoyaltyConfig? = (state as MutableState<LoyaltyConfig?>).value

internal fun getPointsInput(state: MutableState<String>): String = state.value

internal fun setPointsInput(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun getPointsRedeemed(state: MutableState<Int>): Int = state.value

internal fun getLoyaltyError(state: MutableState<String>): String? = (state as MutableState<String?>).value

/**
 * Passing null clears the error. The cast lets the non-null-typed holder store that null.
 */
internal fun setLoyaltyError(state: MutableState<String>, value: String?) {
    (state as MutableState<String?>).value = value
}

internal fun getPaymentMethod(state: MutableState<String>): String = state.value

internal fun setPaymentMethod(state: MutableState<String>, value: String) {
    state.value = value
}

/** The guest's points and their worth: LoyaltyBalanceContent with the holders' values. */
internal class LoyaltyBalanceContent(
    private val balanceState: MutableState<LoyaltyBalance>,
    private val configState: MutableState<LoyaltyConfig>,
) : (Composer, Int) -> Unit {
    /**
     * Both states are read at invoke time, so each run of the slot shows the current balance and
     * config.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { LoyaltyBalanceContent(getLoyaltyBalance(balanceState), getLoyaltyConfig(configState)) }
    }
}

/** The lookup button's label, a spinner while the lookup runs. */
internal class LookupButtonContent(private val lookingUp: MutableState<Boolean>) : (`as`, Composer, Int) -> Unit {
    /**
     * The scope argument is unused. Only the lookingUp flag chooses between a 20 dp spinner and
     * the text "Search".
     */
    override fun invoke(scope: `as`, composer: Composer, changed: Int) {
        composer.runComposable {
            if (isLookingUp(lookingUp)) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Search")
        }
    }
}

/**
 * The method name is fixed at construction, so showing a different name needs a new instance.
 */
internal class PaymentMethodLabel(private val method: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Text(method) }
    }
}

/**
 * The icon has no content description, so it is decorative, and it is drawn at 18 dp.
 */
internal class PaymentMethodIcon(private val icon: ImageVector) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp)) }
    }
}

internal object BillingComposables {
    private val lookupLabel = androidx.c.e.d.c.a(-1010101, false, GuestPhoneNumberLabel) as (Composer, Int) -> Unit
    private val lookupPlaceholder = androidx.c.e.d.c.a(-1010102, false, EnterNumberHint) as (Composer, Int) -> Unit
    private val pointsLabel = androidx.c.e.d.c.a(-1010103, false, PointsToRedeemLabel) as (Composer, Int) -> Unit
    private val pointsPlaceholder = androidx.c.e.d.c.a(-1010104, false, ExamplePointsHint) as (Composer, Int) -> Unit
    private val redeem = androidx.c.e.d.c.a(-1010105, false, ApplyButton) as (`as`, Composer, Int) -> Unit
    private val maxPoints = androidx.c.e.d.c.a(-1010106, false, ApplyMaxPointsButton) as (`as`, Composer, Int) -> Unit
    private val clearRedemption = androidx.c.e.d.c.a(-1010107, false, RemoveDiscountButton) as (`as`, Composer, Int) -> Unit

    /**
     * Each getter returns the same stored instance on every call, so a slot's lambda stays the
     * same across recompositions.
     */
    fun lookupFieldLabel(): (Composer, Int) -> Unit = lookupLabel

    fun lookupFieldPlaceholder(): (Composer, Int) -> Unit = lookupPlaceholder

    fun pointsFieldLabel(): (Composer, Int) -> Unit = pointsLabel

    fun pointsFieldPlaceholder(): (Composer, Int) -> Unit = pointsPlaceholder

    fun redeemButtonContent(): (`as`, Composer, Int) -> Unit = redeem

    fun maxPointsButtonContent(): (`as`, Composer, Int) -> Unit = maxPoints

    fun clearRedemptionButtonContent(): (`as`, Composer, Int) -> Unit = clearRedemption
}

/**
 * A generic Int read. getErrorValue below uses the same nullable cast as getLoyaltyError.
 */
internal fun getIntValue(state: MutableState<Int>): Int = state.value

internal fun getErrorValue(state: MutableState<String>): String? = (state as MutableState<String?>).value
