/*
 * Holds one order as the API sends it; kotlinx.serialization decodes it, and each @SerialName maps
 * a snake_case JSON key to its Kotlin property.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The loyalty and guest properties have defaults, so their keys may be left out of the JSON and
 * decoding still succeeds. Money amounts such as totalAmount and loyaltyDiscountAmount arrive as
 * strings like "0.00", not numbers.
 */
@Serializable
data class Order(
    val id: String,
    @SerialName("token_number") val tokenNumber: Int?,
    @SerialName("is_paid") val isPaid: Boolean,
    @SerialName("is_completed") val isCompleted: Boolean,
    @SerialName("current_status") val currentStatus: OrderStatus?,
    @SerialName("order_type") val orderType: String,
    @SerialName("table_identifier") val tableIdentifier: String?,
    val items: List<OrderItem>,
    @SerialName("created_at") val createdAt: String,
    @SerialName("total_amount") val totalAmount: String?,
    // Loyalty fields from API
    @SerialName("points_earned") val pointsEarned: Int? = 0,
    @SerialName("points_redeemed") val pointsRedeemed: Int? = 0,
    @SerialName("loyalty_discount_amount") val loyaltyDiscountAmount: String? = "0.00",
    // Guest user info fields
    @SerialName("guest_user_phone") val guestUserPhone: String? = null,
    @SerialName("guest_user_email") val guestUserEmail: String? = null
)
