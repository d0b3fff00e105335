/*
 * Describes one restaurant record as decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys onto Kotlin properties through SerialName.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with default values may be missing from the input. Under default Json settings, those
 * without defaults, even nullable ones such as address, must appear or decoding fails. A missing
 * country decodes as IN.
 */
@Serializable
data class Restaurant(
    val id: String,
    val name: String,
    @SerialName("english_name") val englishName: String? = null,
    val address: String?,
    @SerialName("phone_number") val phoneNumber: String?,
    @SerialName("currency_code") val currencyCode: String,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("is_open") val isOpen: Boolean,
    @SerialName("owner_phone_number") val ownerPhoneNumber: String?,
    val pincode: String?,
    val gstin: String?,
    @SerialName("fssai_number") val fssaiNumber: String?,
    val country: String = "IN",
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("geofence_radius") val geofenceRadius: Int? = null,
    @SerialName("plan_type") val planType: String? = null,
    @SerialName("subscription_status") val subscriptionStatus: String? = null,
    @SerialName("subscription_end_date") val subscriptionEndDate: String? = null
)
