/*
 * Holds one menu item as decoded by kotlinx.serialization from JSON with snake_case keys, keeping
 * price, discount, parcel charge and GST amounts as strings.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only englishName, imageUrl and isFavorite have defaults, so decoding fills them when their keys
 * are missing; every other field carries no default.
 */
@Serializable
data class MenuItem(
    val id: Int,
    val name: String,
    @SerialName("english_name") val englishName: String? = null,
    val description: String?,
    val price: String,
    @SerialName("discount_price") val discountPrice: String?,
    @SerialName("is_available") val isAvailable: Boolean,
    @SerialName("bogo_buy_quantity") val bogoBuyQuantity: Int?,
    @SerialName("bogo_get_quantity") val bogoGetQuantity: Int?,
    @SerialName("parcel_charge_amount") val parcelChargeAmount: String?,
    @SerialName("parcel_charge_per_quantity") val parcelChargePerQuantity: Int?,
    @SerialName("gst_percentage") val gstPercentage: String?,
    @SerialName("is_gst_inclusive") val isGstInclusive: Boolean?,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("is_favorite") val isFavorite: Boolean = false
)
