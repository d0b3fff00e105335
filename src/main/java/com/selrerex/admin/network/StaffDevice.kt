package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires staff_id, device_id and public_key; a missing id, device_name or registered_at
 * becomes null.
 */
@Serializable
data class StaffDevice(
    val id: Long? = null,
    @SerialName("staff_id")
    val staffId: Int,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("public_key")
    val publicKey: String,
    @SerialName("device_name")
    val deviceName: String? = null,
    @SerialName("registered_at")
    val registeredAt: String? = null,
)
