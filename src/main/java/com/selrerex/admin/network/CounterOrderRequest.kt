/*
 * Serializable request body for placing an order: a list of item requests plus optional table,
 * guest contact and points-to-redeem fields.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire names are snake_case through SerialName, and orderType defaults to "Counter" when the
 * caller does not set it.
 */
@Serializable
data class CounterOrderRequest(
    val items: List<CounterOrderItemRequest>,
    @SerialName("table_identifier") val tableIdentifier: String? = null,
    @SerialName("order_type") val orderType: String = "Counter",
    @SerialName("guest_user_phone") val guestUserPhone: String? = null,
    @SerialName("guest_user_email") val guestUserEmail: String? = null,
    @SerialName("points_to_redeem") val pointsToRedeem: Int? = null
)
