/*
 * Pairs logged expenses with projected recurring-expense templates in one serialized response.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class ExpenseListResponse(
    val actual: List<Expense>,
    val projected: List<RecurringExpenseTemplate>,
)
