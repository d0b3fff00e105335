/*
 * Holds revenue amounts as strings, mapping the snake_case JSON keys order_sales and
 * register_pay_ins onto camelCase properties.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RevenueBreakdown(
    @SerialName("order_sales") val orderSales: String,
    @SerialName("register_pay_ins") val registerPayIns: String,
    val total: String,
)
