package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One promotion banner from restaurants/banners/; every field may be absent.
 */
@Serializable
data class AdminBanner(
    val id: Int? = null,
    val title: String? = null,
    @SerialName("image_url") val imageUrl: String? = null
)
