/*
 * Serializable request body that opens a register with a string opening float and optional notes.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenCashRegisterRequest(
    @SerialName("opening_float") val openingFloat: String,
    val notes: String? = null
)
