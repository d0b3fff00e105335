/*
 * Holds a profit report for a date range, decoded by kotlinx.serialization, with snake_case JSON
 * keys mapped to camelCase properties through @SerialName.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Net profit is kept as a string, while the margin percentage is a Double.
 */
@Serializable
data class ProfitAnalyticsReport(
    @SerialName("start_date") val startDate: String,
    @SerialName("end_date") val endDate: String,
    val revenue: RevenueBreakdown,
    val expenses: ExpensesBreakdown,
    @SerialName("net_profit") val netProfit: String,
    @SerialName("profit_margin_percentage") val profitMarginPercentage: Double,
    @SerialName("expense_breakdown") val expenseBreakdown: List<ExpenseBreakdownItem>,
    @SerialName("product_performance") val productPerformance: List<ProductPerformanceItem>
)
