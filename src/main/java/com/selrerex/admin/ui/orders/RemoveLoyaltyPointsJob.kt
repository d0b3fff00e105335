/*
 * Undoes a loyalty redemption on an order and resets the caller's Compose state to match. It asks
 * the server to remove the points, takes the new total and discount from the response, zeroes the
 * redeemed count, empties the points field and refetches the guest's balance. Failures become the
 * error message, and loading is lowered in finally.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.LoyaltyBalance

internal suspend fun removeLoyaltyPointsJob(
    apiClient: SelreRexApiClient,
    token: String,
    ow: OrderWithItems,
    loading: MutableState<Boolean>,
    loyaltyError: MutableState<String?>,
    totalAmount: MutableState<Double>,
    discountAmount: MutableState<Double>,
    pointsRedeemed: MutableState<Int>,
    pointsInput: MutableState<String>,
    appliedCustomerId: MutableState<String>,
    loyaltyBalance: MutableState<LoyaltyBalance?>) {
    loading.value = true
    loyaltyError.value = null
    try {
        val resp = apiClient.removeLoyaltyPoints(token, ow.order.id)
        // A missing total falls back to the order's stored total, and a missing discount to 0.0.
        totalAmount.value = resp.totalAmount?.toDoubleOrNull() ?: ow.order.totalAmount
        discountAmount.value = resp.loyaltyDiscountAmount?.toDoubleOrNull() ?: 0.0
        pointsRedeemed.value = 0
        pointsInput.value = ""
        loyaltyBalance.value = apiClient.getLoyaltyBalance(token, appliedCustomerId.value, null)
    } catch (e: Exception) {
        loyaltyError.value = e.message
    } finally {
        loading.value = false
    }
}
