/*
 * Decodes a payment alert, reading createdAt from the created_at key; an absent utr becomes null.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentAlert(
    val id: Long,
    val body: String,
    val amount: String,
    val utr: String? = null,
    @SerialName("created_at") val createdAt: String
)
