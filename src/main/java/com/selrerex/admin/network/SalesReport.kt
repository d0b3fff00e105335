/*
 * Holds one sales report for a date range, decoded from snake_case JSON keys via
 * kotlinx.serialization.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A missing detailed_orders key decodes as null through its default.
 */
@Serializable
data class SalesReport(
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    @SerialName("total_sales") val totalSales: String,
    @SerialName("total_orders") val totalOrders: Int,
    @SerialName("top_selling_items") val topSellingItems: List<SalesReportItem>,
    @SerialName("detailed_orders") val detailedOrders: List<DetailedOrder>? = null
)
