/*
 * Charts state.topProducts with productRevenueChart, or shows a fixed message when the list is
 * empty.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

import com.selrerex.admin.ui.viewmodels.ReportsUiState

internal class TopProductsContent(private val state: ReportsUiState) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else if (state.topProducts.isNotEmpty()) {
            composer.b(219604659)
            productRevenueChart(state.topProducts, composer, 8)
            composer.h()
        } else {
            composer.b(219606823)
            bG.a(
                "No items recorded in this period.",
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
