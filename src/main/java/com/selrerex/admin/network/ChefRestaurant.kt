/*
 * Restaurant record carried as JSON via kotlinx.serialization.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys english_name and profile_picture_url may be absent from the JSON, and both then decode as
 * null.
 */
@Serializable
data class ChefRestaurant(
    val id: String,
    val name: String,
    @SerialName("english_name") val englishName: String? = null,
    @SerialName("profile_picture_url") val profilePictureUrl: String? = null,
)
