/*
 * Shows the expense breakdown from state.profitAnalytics through ExpenseBreakdownChart, or a fixed
 * message when there is nothing to chart. A null profitAnalytics and a null expenseBreakdown both
 * fall back to an empty list, so they reach the message branch rather than failing.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

import com.selrerex.admin.ui.viewmodels.ReportsUiState

internal class ExpenseBreakdownContent(private val state: ReportsUiState) :
    Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            val breakdowns = state.profitAnalytics?.expenseBreakdown ?: emptyList()
            if (breakdowns.isNotEmpty()) {
                // Each branch opens with composer.b under its own integer key and closes with
                // composer.h(), so the two paths never share a key; keep each pair matched when
                // you edit either branch.
                composer.b(-1781767352)
                ExpenseBreakdownChart(breakdowns, composer, 8)
                composer.h()
            } else {
                composer.b(-1781681110)
                bG.a(
                    "No expense records in this period.",
                    null,
                    androidx.c.f.g.j.d(),
                    0L,
                    null,
                    null,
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
                    390,
                    0,
                    0x1FFFA
                )
                composer.h()
            }
        }
    }
}
