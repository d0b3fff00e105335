/*
 * Reply to a token refresh. Decoding accepts access or access_token, and refresh or refresh_token,
 * which may be null.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class TokenRefreshResponse(
    @JsonNames("access_token") val access: String,
    @JsonNames("refresh_token") val refresh: String?
)
