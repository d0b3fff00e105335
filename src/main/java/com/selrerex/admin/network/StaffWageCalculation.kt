/*
 * Carries one staff member's wage figures decoded from snake_case JSON, with each key mapped to a
 * camelCase property by SerialName.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of these eight keys is missing.
 */
@Serializable
data class StaffWageCalculation(
    @SerialName("staff_id") val staffId: Int,
    @SerialName("staff_name") val staffName: String,
    @SerialName("phone_number") val phoneNumber: String,
    @SerialName("calculation_type") val calculationType: String,
    @SerialName("salary_rate") val salaryRate: Double,
    @SerialName("total_days_present") val totalDaysPresent: Double,
    @SerialName("total_hours_worked") val totalHoursWorked: Double,
    @SerialName("calculated_wages") val calculatedWages: Double
)
