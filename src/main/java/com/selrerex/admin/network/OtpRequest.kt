/*
 * Serializable request body sending a phone number as phone_number, with optional context.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class OtpRequest(
    @SerialName("phone_number") val phoneNumber: String,
    val context: String? = null
)
