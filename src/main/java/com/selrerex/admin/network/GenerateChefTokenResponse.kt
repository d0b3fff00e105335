/*
 * Serializable response model that holds only the token string returned when a chef token is
 * generated.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class GenerateChefTokenResponse(val token: String)
