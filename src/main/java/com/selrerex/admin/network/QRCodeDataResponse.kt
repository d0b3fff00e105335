/*
 * Wraps the single qr_data string field of a serialized JSON response.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class QRCodeDataResponse(
    val qr_data: String
)
