/*
 * Serializable response body whose only field is a text message.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class OtpResponse(
    val message: String
)
