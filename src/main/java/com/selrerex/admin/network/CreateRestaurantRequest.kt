/*
 * Defines the serializable body for a restaurant-creation request.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only englishName defaults to null; every other field must be passed, even when null.
 */
@Serializable
data class CreateRestaurantRequest(
    val name: String,
    @SerialName("english_name") val englishName: String? = null,
    val address: String?,
    val phone_number: String?,
    val pincode: String,
    val gstin: String?,
    @SerialName("fssai_number") val fssaiNumber: String?
)
