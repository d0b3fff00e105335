/*
 * Request body carrying a refresh token, serialized as a single refresh field.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenRefreshRequest(
    val refresh: String
)
