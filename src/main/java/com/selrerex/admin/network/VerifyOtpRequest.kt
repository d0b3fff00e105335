/*
 * Serializable pairing of phone number and OTP code under snake_case keys; context may be omitted.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequest(
    @SerialName("phone_number") val phoneNumber: String,
    @SerialName("otp_code") val otp: String,
    val context: String? = null
)
