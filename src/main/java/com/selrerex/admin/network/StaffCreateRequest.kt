/*
 * Serializable payload with a staff member's name, phone number, salary rate and calculation type.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Salary rate defaults to 0.0 and calculation type to "DAILY" when no value is given.
 */
@Serializable
data class StaffCreateRequest(
    val name: String,
    @SerialName("phone_number") val phoneNumber: String,
    @SerialName("salary_rate") val salaryRate: Double = 0.0,
    @SerialName("calculation_type") val calculationType: String = "DAILY"
)
