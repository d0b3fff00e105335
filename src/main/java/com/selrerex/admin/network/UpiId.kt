/*
 * Holds one UPI entry decoded from JSON; only is_business may be absent, in which case it defaults
 * to false.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpiId(
    val id: Int,
    val upi_id: String,
    val is_enabled: Boolean,
    val restaurant_name: String,
    @SerialName("is_business")
    val isBusiness: Boolean = false
)
