/*
 * One staff attendance record as JSON; an absent id decodes to null and absent hours to 0.0.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaffAttendance(
    val id: Long? = null,
    @SerialName("staff_id") val staffId: Int,
    val date: String,
    val status: String,
    @SerialName("hours_worked") val hoursWorked: Double = 0.0
)
