/*
 * Serializable model of one table, where SerialName maps snake_case JSON keys to these properties.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only restaurantName and guestPin accept JSON null, and createdAt is kept as an unparsed string.
 */
@Serializable
data class Table(
    val id: String,
    val name: String,
    @SerialName("unique_identifier") val uniqueIdentifier: String,
    @SerialName("restaurant_name") val restaurantName: String?,
    @SerialName("is_occupied") val isOccupied: Boolean,
    @SerialName("guest_pin") val guestPin: String?,
    @SerialName("created_at") val createdAt: String
)
