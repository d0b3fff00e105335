/*
 * Passes expense, recurring-template and profit-analytics calls for a restaurant through to the
 * API client, with no caching or reshaping of data. Each method returns exactly what the client
 * returns. Nothing here catches exceptions, so client failures reach the caller unchanged. Date
 * ranges are strings passed on as given, in whatever format the client expects.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.Expense
import com.selrerex.admin.network.ExpenseListResponse
import com.selrerex.admin.network.ProfitAnalyticsReport
import com.selrerex.admin.network.RecurringExpenseTemplate

class ExpenseRepository(private val apiClient: SelreRexApiClient) {

    // ── Operational Expenses ──────────────────────────────────────────────────

    suspend fun getExpenses(restaurantId: String, startDate: String, endDate: String): ExpenseListResponse {
        return apiClient.getExpenses(restaurantId, startDate, endDate)
    }

    suspend fun logExpense(restaurantId: String, expense: Expense): Expense {
        return apiClient.logExpense(restaurantId, expense)
    }

    /**
     * The expenseId argument chooses which expense to change; nothing here checks it against the
     * contents of the expense object.
     */
    suspend fun updateExpense(restaurantId: String, expenseId: Long, expense: Expense): Expense {
        return apiClient.updateExpense(restaurantId, expenseId, expense)
    }

    /**
     * Returns nothing, so a caller knows the delete succeeded only because no exception was
     * thrown.
     */
    suspend fun deleteExpense(restaurantId: String, expenseId: Long) {
        apiClient.deleteExpense(restaurantId, expenseId)
    }

    // ── Recurring Templates ──────────────────────────────────────────────────

    suspend fun getExpenseTemplates(restaurantId: String): List<RecurringExpenseTemplate> {
        return apiClient.getExpenseTemplates(restaurantId)
    }

    suspend fun createExpenseTemplate(restaurantId: String, template: RecurringExpenseTemplate): RecurringExpenseTemplate {
        return apiClient.createExpenseTemplate(restaurantId, template)
    }

    /**
     * As with expenses, the templateId argument is the one sent along, apart from the template
     * body.
     */
    suspend fun updateExpenseTemplate(restaurantId: String, templateId: Long, template: RecurringExpenseTemplate): RecurringExpenseTemplate {
        return apiClient.updateExpenseTemplate(restaurantId, templateId, template)
    }

    suspend fun deleteExpenseTemplate(restaurantId: String, templateId: Long) {
        apiClient.deleteExpenseTemplate(restaurantId, templateId)
    }

    // ── Profit & Loss Analytics ──────────────────────────────────────────────

    suspend fun getProfitAnalytics(restaurantId: String, startDate: String, endDate: String): ProfitAnalyticsReport {
        return apiClient.getProfitAnalytics(restaurantId, startDate, endDate)
    }
}
