/*
 * Serializable staff record; JSON missing salary_rate or calculation_type decodes to 0.0 and DAILY
 * respectively.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Staff(
    val id: Int,
    val name: String,
    val user: StaffUser,
    @SerialName("salary_rate") val salaryRate: Double = 0.0,
    @SerialName("calculation_type") val calculationType: String = "DAILY"
)
