package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Cognito ID token, with the OTP-verified phone number when a social login is being linked.
 */
@Serializable
data class CognitoLoginRequest(
    @SerialName("id_token") val idToken: String,
    @SerialName("phone_number") val phoneNumber: String? = null
)
