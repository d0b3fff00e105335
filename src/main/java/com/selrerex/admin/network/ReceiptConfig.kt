/*
 * Serializable settings for a receipt: nine show flags, a footer message and a layout type.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each property to a snake_case key, and no property has a default, so decoding
 * fails if any of the eleven keys is missing.
 */
@Serializable
data class ReceiptConfig(
    @SerialName("show_logo") val showLogo: Boolean,
    @SerialName("show_restaurant_name") val showRestaurantName: Boolean,
    @SerialName("show_address") val showAddress: Boolean,
    @SerialName("show_pincode") val showPincode: Boolean,
    @SerialName("show_phone") val showPhone: Boolean,
    @SerialName("show_tax_number") val showTaxNumber: Boolean,
    @SerialName("show_safety_number") val showSafetyNumber: Boolean,
    @SerialName("show_order_id") val showOrderId: Boolean,
    @SerialName("show_token") val showToken: Boolean,
    @SerialName("footer_message") val footerMessage: String,
    @SerialName("layout_type") val layoutType: String
)
