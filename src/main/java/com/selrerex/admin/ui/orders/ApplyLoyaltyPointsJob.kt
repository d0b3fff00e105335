/*
 * Redeems loyalty points on an order and writes the result into Compose state that the caller
 * owns. It raises the loading flag, clears the old error, attaches the guest, applies the points,
 * copies the response into the total, discount and redeemed count, then reloads the guest's
 * balance. Any exception becomes the error message, and loading is lowered in finally.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.LoyaltyBalance

internal suspend fun applyLoyaltyPointsJob(
    apiClient: SelreRexApiClient,
    token: String,
    ow: OrderWithItems,
    loading: MutableState<Boolean>,
    loyaltyError: MutableState<String?>,
    pointsInput: MutableState<String>,
    totalAmount: MutableState<Double>,
    discountAmount: MutableState<Double>,
    pointsRedeemed: MutableState<Int>,
    appliedCustomerId: MutableState<String>,
    loyaltyBalance: MutableState<LoyaltyBalance?>) {
    loading.value = true
    loyaltyError.value = null
    try {
        // Blank or non-numeric input becomes 0, so "" or "abc" requests zero points instead of
        // failing here.
        val points = pointsInput.value.toIntOrNull() ?: 0
        // The searched guest is attached to the order first: the server redeems only the points of the order's guest.
        apiClient.addLoyaltyPhone(ow.order.id, appliedCustomerId.value)
        val resp = apiClient.applyLoyaltyPoints(token, ow.order.id, points)
        // Response fields are optional: a missing or unparsable total falls back to the order's
        // stored total, a missing discount to 0.0, and a missing redeemed count to the requested
        // points.
        totalAmount.value = resp.totalAmount?.toDoubleOrNull() ?: ow.order.totalAmount
        discountAmount.value = resp.loyaltyDiscountAmount?.toDoubleOrNull() ?: 0.0
        pointsRedeemed.value = resp.pointsRedeemed ?: points
        // The balance is fetched last, so if this call throws, the new total and discount stay
        // shown next to the error.
        loyaltyBalance.value = apiClient.getLoyaltyBalance(token, appliedCustomerId.value, null)
    } catch (e: Exception) {
        loyaltyError.value = e.message
    } finally {
        loading.value = false
    }
}
