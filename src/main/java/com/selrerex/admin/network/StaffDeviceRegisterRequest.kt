/*
 * Request body for registering a device and its public key, serialized with snake_case JSON keys.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deviceId and publicKey are required; deviceName and staffId may be left null.
 */
@Serializable
data class StaffDeviceRegisterRequest(
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("public_key")
    val publicKey: String,
    @SerialName("device_name")
    val deviceName: String? = null,
    @SerialName("staff_id")
    val staffId: Int? = null,
)
