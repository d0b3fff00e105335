/*
 * Picks the dialog heading by whether an Expense was passed in, and hands it to bG.a along with
 * one style value from androidx.c.f.r.b.o.f().
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

import com.selrerex.admin.network.Expense

internal class ExpenseDialogTitle(private val expense: Expense?) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            // A null expense gives "Log Expense"; any non-null one, whatever its fields hold,
            // gives "Edit Expense".
            val str = if (expense == null) "Log Expense" else "Edit Expense"
            bG.a(
                str,
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.f(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196608,
                0,
                131038
            )
        }
    }
}
