/*
 * JSON request body for closing a cash register.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The closing amount is sent as a string under actual_closing_amount, and notes defaults to null.
 */
@Serializable
data class CloseCashRegisterRequest(
    @SerialName("actual_closing_amount") val actualClosingAmount: String,
    val notes: String? = null,
)
