/*
 * Carries a message type string plus optional payload fields, each null when absent.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketMessage(
    val type: String,
    val order: Order? = null,
    val table_name: String? = null,
    val alert: PaymentAlert? = null,
    @SerialName("alert_id")
    val alertId: Long? = null
)
