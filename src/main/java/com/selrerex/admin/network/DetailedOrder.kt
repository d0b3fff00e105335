/*
 * Models one order record that kotlinx.serialization reads or writes, with an amount stored as a
 * Double.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key order_id maps to orderId, and only identifier accepts null.
 */
@Serializable
data class DetailedOrder(
    @SerialName("order_id") val orderId: String,
    val type: String,
    val identifier: String?,
    val time: String,
    val status: String,
    val amount: Double
)
