/*
 * Holds one staff member's phone number, read from the JSON key phone_number.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffUser(
    @SerialName("phone_number") val phoneNumber: String
)
