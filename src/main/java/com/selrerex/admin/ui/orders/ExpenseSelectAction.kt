/*
 * Binds one expense to a callback, so that a no-argument call passes that expense on.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Expense

import kotlin.Unit

internal class ExpenseSelectAction(
    private val action: Function1<Expense, Unit>,
    private val expense: Expense
) : Function0<Unit> {

    override fun invoke() {
        action.invoke(expense)
    }
}
