/*
 * Describes one inventory record as JSON, with kotlinx.serialization mapping snake_case keys to
 * these properties when encoding and decoding.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when name, stock_quantity, min_stock_level or cost_price is missing, because
 * these have no defaults. Absent nullable keys become null, a missing unit becomes "pcs", and a
 * missing is_sellable becomes false.
 */
@Serializable
data class InventoryItem(
    val id: Long? = null,
    @SerialName("restaurant_id") val restaurantId: String? = null,
    val name: String,
    val sku: String? = null,
    @SerialName("stock_quantity") val stockQuantity: Double,
    @SerialName("min_stock_level") val minStockLevel: Double,
    @SerialName("cost_price") val costPrice: Double,
    @SerialName("selling_price") val sellingPrice: Double? = null,
    val unit: String = "pcs",
    @SerialName("is_sellable") val isSellable: Boolean = false,
    @SerialName("menu_item_id") val menuItemId: Long? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)
