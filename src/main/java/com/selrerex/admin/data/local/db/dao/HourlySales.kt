/*
 * Report row giving one hour's total sales and its order count.
 */
package com.selrerex.admin.data.local.db.dao

data class HourlySales(
    val hour: Int,
    val totalSales: Double,
    val totalOrders: Int
)
