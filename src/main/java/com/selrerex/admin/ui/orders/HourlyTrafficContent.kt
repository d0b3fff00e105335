/*
 * Passes state.hourlyTraffic to HourlySalesChart with the same av.a/av.b value, built around
 * 280.0f, that DailyTrendContent uses, so the two charts get matching arguments apart from their
 * data.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.ReportsUiState

internal class HourlyTrafficContent(private val state: ReportsUiState) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            HourlySalesChart(
                state.hourlyTraffic,
                av.a(
                    av.b(l_2.b, androidx.c.f.s.d.c(280.0f)),
                    0.0f,
                    1
                ),
                composer,
                56,
                0
            )
        }
    }
}
