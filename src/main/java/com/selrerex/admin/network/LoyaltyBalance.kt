/*
 * Holds point totals decoded from snake_case JSON keys, plus the loyalty rules nested under the
 * "rules" key.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyBalance(
    @SerialName("current_points") val currentPoints: Int,
    @SerialName("lifetime_points_earned") val lifetimePointsEarned: Int,
    val rules: LoyaltyConfig
)
