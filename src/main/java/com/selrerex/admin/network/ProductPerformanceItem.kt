/*
 * Holds one product's sales figures decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto camelCase properties.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Revenue, cost and profit stay strings as received; no field has a default, so each JSON key is
 * required.
 */
@Serializable
data class ProductPerformanceItem(
    val name: String,
    @SerialName("quantity_sold") val quantitySold: Int,
    val revenue: String,
    val cost: String,
    val profit: String,
    @SerialName("margin_percentage") val marginPercentage: Double
)
