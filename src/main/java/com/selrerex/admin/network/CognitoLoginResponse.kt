package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Either asks for phone verification or, once verified, carries the tokens as AuthResponse does.
 */
@Serializable
data class CognitoLoginResponse(
    @SerialName("needs_phone_verification") val needsPhoneVerification: Boolean? = null,
    val verified: Boolean? = null,
    @SerialName("access")
    @JsonNames("access_token", "token")
    val accessToken: String? = null,
    @SerialName("refresh")
    @JsonNames("refresh_token")
    val refreshToken: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val email: String? = null
)
