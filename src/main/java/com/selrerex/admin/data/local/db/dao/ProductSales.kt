/*
 * Holds one row of the top-products query: the item name, summed revenue and summed quantity.
 */
package com.selrerex.admin.data.local.db.dao

data class ProductSales(
    val name: String,
    val revenue: Double,
    val totalQuantity: Int,
)
