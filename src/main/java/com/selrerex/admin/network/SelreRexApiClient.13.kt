package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// This file is an excerpt of the SelreRexApiClient class. It holds the suspending
// network calls for cash register history and expenses, plus the shared HTTP client.
// Members used here but declared elsewhere in the class:
//   private fun configureClient(config: HttpClientConfig<*>)
open class SelreRexApiClient {

    /**
     * A single client instance is shared by every call in this class.
     */
    private val client = HttpClient { configureClient(this) }

    // Cash Register APIs
    // ========================================================================

    suspend fun getCashSessionHistory(restaurantId: String): List<CashRegisterSession> {
        return client.get("restaurants/$restaurantId/cash-register/history/").body()
    }

    // ========================================================================
    // Net Income / Expense APIs
    // ========================================================================

    suspend fun getExpenses(restaurantId: String, startDate: String? = null, endDate: String? = null): ExpenseListResponse {
        return client.get("restaurants/$restaurantId/expenses/") {
            // A null date adds no query parameter at all, not an empty one. Either bound can be
            // left out on its own.
            if (startDate != null) parameter("start_date", startDate)
            if (endDate != null) parameter("end_date", endDate)
        }.body()
    }

    suspend fun logExpense(restaurantId: String, expense: Expense): Expense {
        return client.post("restaurants/$restaurantId/expenses/") {
            // The content type must be set before setBody, because content negotiation uses it to
            // pick the JSON serializer for the Expense object.
            contentType(ContentType.Application.Json)
            setBody(expense)
        }.body()
    }

    /**
     * The response is discarded, so a failed status only surfaces if the client configuration
     * makes non-success responses throw.
     */
    suspend fun deleteExpense(restaurantId: String, expenseId: Long) {
        client.delete("restaurants/$restaurantId/expenses/$expenseId/")
    }

    suspend fun updateExpense(restaurantId: String, expenseId: Long, expense: Expense): Expense {
        // The target expense is chosen by expenseId in the path, not by anything in the body.
        return client.put("restaurants/$restaurantId/expenses/$expenseId/") {
            contentType(ContentType.Application.Json)
            setBody(expense)
        }.body()
    }

    suspend fun getExpenseTemplates(restaurantId: String): List<RecurringExpenseTemplate> {
        return client.get("restaurants/$restaurantId/expense-templates/").body()
    }

    suspend fun createExpenseTemplate(restaurantId: String, template: RecurringExpenseTemplate): RecurringExpenseTemplate {
        return client.post("restaurants/$restaurantId/expense-templates/") {
            contentType(ContentType.Application.Json)
            setBody(template)
        }.body()
    }

}
