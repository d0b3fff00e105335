/*
 * Serializable user record mapping snake_case JSON keys to properties; absent optional fields take
 * their defaults.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Among the role flags, only isOwner is nullable.
 */
@Serializable
data class UserProfile(
    val id: Int,
    @SerialName("phone_number") val phoneNumber: String,
    val email: String? = null,
    val name: String? = null,
    @SerialName("is_owner") val isOwner: Boolean? = false,
    @SerialName("is_chef") val isChef: Boolean = false,
    @SerialName("is_staff") val isStaff: Boolean = false
)
