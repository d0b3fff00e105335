/*
 * Report row that pairs a date string with its total sales.
 */
package com.selrerex.admin.data.local.db.dao

data class DailySales(
    val date: String,
    val totalSales: Double
)
