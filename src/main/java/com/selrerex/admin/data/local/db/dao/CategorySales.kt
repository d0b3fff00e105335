/*
 * Report row that pairs a category name with a revenue figure.
 */
package com.selrerex.admin.data.local.db.dao

data class CategorySales(
    val categoryName: String,
    val revenue: Double
)
