/*
 * Holds the fields for creating a menu item; kotlinx.serialization turns it into JSON whose
 * snake_case keys come from the SerialName annotations.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only englishName and isFavorite have defaults, so callers may leave them out; every other
 * nullable field must still be passed, even as null. Prices, parcel charge and GST are sent as
 * strings.
 */
@Serializable
data class CreateMenuItemRequest(
    val name: String,
    @SerialName("english_name")
    val englishName: String? = null,
    val description: String?,
    val price: String,
    @SerialName("discount_price")
    val discountPrice: String?,
    @SerialName("is_available")
    val isAvailable: Boolean,
    @SerialName("bogo_buy_quantity")
    val bogoBuyQuantity: Int?,
    @SerialName("bogo_get_quantity")
    val bogoGetQuantity: Int?,
    @SerialName("parcel_charge_amount")
    val parcelChargeAmount: String?,
    @SerialName("parcel_charge_per_quantity")
    val parcelChargePerQuantity: Int?,
    @SerialName("gst_percentage")
    val gstPercentage: String?,
    @SerialName("is_gst_inclusive")
    val isGstInclusive: Boolean?,
    @SerialName("is_favorite")
    val isFavorite: Boolean? = null
)
