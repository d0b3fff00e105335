package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Represents the data required for an update request.
// Both properties are optional (`Boolean?`) and default to `null`;
// a property left at its default is omitted from the encoded JSON
// unless the encoder is configured to encode defaults.
@Serializable
data class UpdateUpiRequest(
    val is_enabled: Boolean? = null,
    @SerialName("is_business")
    val isBusiness: Boolean? = null
)
