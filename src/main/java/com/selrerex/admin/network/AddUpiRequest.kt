/*
 * Request body for adding a UPI ID, sent together with an OTP code and a phone number.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddUpiRequest(
    val upi_id: String,
    val is_enabled: Boolean,
    val otp_code: String,
    val phone_number: String,
    @SerialName("is_business") val isBusiness: Boolean = false
)
