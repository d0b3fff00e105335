/*
 * Turns an expense and a Long callback into a no-argument action that passes expense.id on, doing
 * nothing when the id is null.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Expense

import kotlin.Unit

internal class ExpenseIdAction(
    private val expense: Expense,
    private val onIdSelected: Function1<Long, Unit>
) : Function0<Unit> {

    override fun invoke() {
        val id = expense.id
        if (id != null) {
            onIdSelected.invoke(id)
        }
    }
}
