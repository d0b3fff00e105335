/*
 * Serializes an alert id and order id under snake_case JSON keys; both fields are required.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResolvePaymentAlertRequest(
    @SerialName("alert_id") val alertId: Long,
    @SerialName("order_id") val orderId: String
)
