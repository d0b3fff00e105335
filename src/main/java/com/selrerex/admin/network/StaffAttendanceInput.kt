/*
 * Attendance entry with no date or id; unlike StaffAttendance, hours_worked has no default, so
 * decoding requires it.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffAttendanceInput(
    @SerialName("staff_id") val staffId: Int,
    val status: String,
    @SerialName("hours_worked") val hoursWorked: Double
)
