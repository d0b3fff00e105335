/*
 * Request body with a single nullable value, serialized under the fssai_number key.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FssaiUpdateRequest(
    @SerialName("fssai_number")
    val fssaiNumber: String?,
)
