package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The points to redeem on an order, under the same key the counter order uses.
 */
@Serializable
data class ApplyLoyaltyRequest(
    @SerialName("points_to_redeem") val points: Int
)
