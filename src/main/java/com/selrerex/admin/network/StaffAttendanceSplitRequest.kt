/*
 * Serializable request body that pairs one date with a list of staff ids and a total hour count.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffAttendanceSplitRequest(
    val date: String,
    @SerialName("staff_ids") val staffIds: List<Int>,
    @SerialName("total_hours") val totalHours: Double
)
