/*
 * Carries the tokens, role and restaurant id from an auth reply; each field falls back to null
 * when its key is absent.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Encoding writes "access", "refresh" and "role", while decoding also accepts alternative keys
 * such as "token" or "user_role".
 */
@Serializable
data class AuthResponse(
    @SerialName("access")
    @JsonNames("access_token", "token")
    val accessToken: String? = null,
    @SerialName("refresh")
    @JsonNames("refresh_token")
    val refreshToken: String? = null,
    @SerialName("role")
    @JsonNames("user_role")
    val userRole: String? = null,
    @SerialName("restaurant_id")
    val restaurantId: String? = null
)
