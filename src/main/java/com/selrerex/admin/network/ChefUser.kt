/*
 * Chef user record decoded from JSON; name may be null, but because it has no default, the default
 * Json settings still require its key.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChefUser(
    val name: String?,
    @SerialName("phone_number") val phoneNumber: String,
)
