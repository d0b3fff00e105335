/*
 * Holds the JSON body of a biometric check-in: device id, payload and signature, plus attendance
 * and location fields sent under snake_case keys.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deviceId, payload and signature are required; the other fields default to PRESENT, 8.0
 * hours, MANUAL or null.
 */
@Serializable
data class BiometricCheckInRequest(
    @SerialName("device_id") val deviceId: String,
    val payload: String,
    val signature: String,
    val status: String = "PRESENT",
    @SerialName("hours_worked") val hoursWorked: Double = 8.0,
    @SerialName("location_verification_type") val locationVerificationType: String = "MANUAL",
    @SerialName("wifi_ssid") val wifiSsid: String? = null,
    @SerialName("staff_id") val staffId: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
