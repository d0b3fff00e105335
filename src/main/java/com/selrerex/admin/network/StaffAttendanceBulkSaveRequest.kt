/*
 * Groups per-staff attendance entries under one shared date for a single bulk save.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class StaffAttendanceBulkSaveRequest(
    val date: String,
    val attendances: List<StaffAttendanceInput>
)
