package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.dao.CategorySales
import com.selrerex.admin.data.local.db.dao.DailySales
import com.selrerex.admin.data.local.db.dao.HourlySales
import com.selrerex.admin.data.local.db.dao.ProductSales
import com.selrerex.admin.network.SalesReport

/**
 * UI State for Reports Screen
 */
data class ReportsUiState(
    val selectedPeriod: String = "TODAY",

    // Sales Data
    val todaysSales: SalesReport? = null,
    val yesterdaysSales: SalesReport? = null,
    val customRangeSales: SalesReport? = null,

    // Analytics Data
    val dailyTrend: List<DailySales> = emptyList(),
    val hourlyTraffic: List<HourlySales> = emptyList(),
    val topProducts: List<ProductSales> = emptyList(),
    val categoryRevenue: List<CategorySales> = emptyList(),

    // Loading States
    val isLoadingToday: Boolean = false,
    val isLoadingYesterday: Boolean = false,
    val isLoadingCustom: Boolean = false,

    // Error State
    val error: String? = null,

    // Expense/Analytics Data
    val profitAnalytics: com.selrerex.admin.network.ProfitAnalyticsReport? = null,
    val actualExpenses: List<com.selrerex.admin.network.Expense> = emptyList(),
    val projectedExpenses: List<com.selrerex.admin.network.RecurringExpenseTemplate> = emptyList(),
    val templates: List<com.selrerex.admin.network.RecurringExpenseTemplate> = emptyList(),

    // Expense Loading States
    val isLoadingExpenses: Boolean = false,
    val isLoadingAnalytics: Boolean = false,

    // Expense Error State (separate from main error)
    val expenseError: String? = null
)
