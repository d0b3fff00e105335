/*
 * Serializable loyalty rules, mapping snake_case JSON keys to Kotlin properties.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ratios and the percentage stay unparsed strings, and a missing id decodes as null.
 */
@Serializable
data class LoyaltyConfig(
    val id: Long? = null,
    @SerialName("is_enabled") val isEnabled: Boolean,
    @SerialName("points_earn_ratio") val pointsEarnRatio: String,
    @SerialName("points_redeem_ratio") val pointsRedeemRatio: String,
    @SerialName("min_points_to_redeem") val minPointsToRedeem: Int,
    @SerialName("max_redemption_percentage") val maxRedemptionPercentage: String
)
