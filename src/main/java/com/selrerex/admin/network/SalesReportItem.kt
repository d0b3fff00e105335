/*
 * Describes one top-selling item; name_at_order and total_sales may decode as null, but quantity
 * may not.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class SalesReportItem(
    @SerialName("name_at_order") val name: String?,
    val quantity: Int,
    @SerialName("total_sales") val totalSales: String?
)
