/*
 * Immutable staff-screen state: lists of staff, attendance and wage results, the selected tab and
 * dates, per-action busy flags, device registration and the restaurant. Every field has a default,
 * so StaffUiState() is a valid empty start.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.network.Staff
import com.selrerex.admin.network.StaffAttendance
import com.selrerex.admin.network.StaffWageCalculation

data class StaffUiState(
    val staffList: List<Staff> = emptyList(),
    val attendanceList: List<StaffAttendance> = emptyList(),
    val wageCalculations: List<StaffWageCalculation> = emptyList(),
    val currentTab: StaffTab = StaffTab.LIST,
    val selectedDate: String = "",
    val wageStartDate: String = "",
    val wageEndDate: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isAdding: Boolean = false,
    val isSavingAttendance: Boolean = false,
    val isCalculatingWages: Boolean = false,
    val isRegisteringDevice: Boolean = false,
    val isCheckingIn: Boolean = false,
    val isDeviceRegistered: Boolean = false,
    val registeredPublicKey: String? = null,
    val restaurant: Restaurant? = null,
    val isUpdatingGeofence: Boolean = false
) {
    /**
     * Recomputed on each read from staffList: 29 entries give false, and 30 or more give true.
     */
    val isAtStaffLimit: Boolean
        get() = staffList.size >= 30
}
