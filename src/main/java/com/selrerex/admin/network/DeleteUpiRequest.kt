/*
 * Serializable request body pairing an OTP code with a phone number.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class DeleteUpiRequest(val otp_code: String, val phone_number: String)
