/*
 * Chef record decoded from JSON; snake_case keys map to properties, and an absent profile_picture
 * defaults to null.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Chef(
    val id: Int,
    val user: ChefUser,
    @SerialName("profile_picture")
    val profilePicture: String? = null,
    @SerialName("is_active")
    val isActive: Boolean
)
