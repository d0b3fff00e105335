/*
 * Serializable payment-confirmation reply; token and new PIN may be null, and order may be
 * omitted.
 */
package com.selrerex.admin.network

import kotlinx.c.e.h
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPaymentResponse(
    val message: String,
    val token: Int?,
    @SerialName("new_pin") val newPin: String?,
    val order: h? = null,
)
