/*
 * Lays out four ReportCard calls for revenue, expenses, net profit and profit margin, all read
 * from state.profitAnalytics and each given the same value derived from item. Missing figures show
 * as "0.00", so a null profitAnalytics still yields four cards. Net profit is the only card whose
 * color, icon and extra badge argument depend on the data.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.b.a
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.at
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.ReportsUiState

internal class ProfitSummaryContent(private val state: ReportsUiState) :
    Function3<a, k, Int, Unit> {
    override fun invoke(
        item: a,
        composer: k,
        changed: Int
    ) {
        var changed = changed
        // When the low flags are all clear, they are set from composer.b(item): 4 if it returns
        // true, otherwise 2. For example, changed = 0 with a false result becomes 2, and 2 and 91
        // is 2, not 18, so the cards are drawn.
        if ((changed and 14) == 0) {
            changed = changed or (if (composer.b(item)) 4 else 2)
        }
        if ((changed and 91) == 18 && composer.c()) {
            composer.m()
        } else {
            // An unparsable or missing netProfit becomes 0.0 and counts as break-even, while
            // "-120.50" gives -120.5 and selects the loss colors and the K icon.
            val prof = state.profitAnalytics?.netProfit?.toDoubleOrNull() ?: 0.0
            // Green tones for a profit (or break-even), red tones for a loss
            val profitColor = if (prof >= 0) androidx.c.f.g.l.a(4281236786L) else androidx.c.f.g.l.a(4291176488L)
            val badgeBg =
                if (prof >= 0) androidx.c.f.g.l.a(4293457385L) else androidx.c.f.g.l.a(4294962158L)
            ReportCard(
                "Total Revenue",
                "₹${state.profitAnalytics?.revenue?.total ?: "0.00"}",
                "Orders & Pay-Ins",
                androidx.c.c.a.b.I.a(androidx.c.c.a.a_2.a()),
                at.a(
                    composer,
                    at.b
                ).a(),
                null,
                av.a(`as`.a(item as `as`, l_2.b, 1.0f, false, 2, null), androidx.c.f.s.d.c(160.0f), 0.0f, 2),
                composer,
                390,
                32
            )
            ReportCard(
                "Total Expenses",
                "₹${state.profitAnalytics?.expenses?.total ?: "0.00"}",
                "Wages, Payouts & Templates",
                androidx.c.c.a.b.v.a(androidx.c.c.a.a_2.a()),
                at.a(
                    composer,
                    at.b
                ).w(),
                null,
                av.a(`as`.a(item as `as`, l_2.b, 1.0f, false, 2, null), androidx.c.f.s.d.c(160.0f), 0.0f, 2),
                composer,
                390,
                32
            )
            // Only this card passes a badge, built by j.i from badgeBg, and 0 as its last
            // argument; the other three pass null and 32.
            ReportCard(
                "Net Profit",
                "₹${state.profitAnalytics?.netProfit ?: "0.00"}",
                "Operating Income",
                if (prof >= 0) androidx.c.c.a.b.g.a(androidx.c.c.a.a_2.a()) else androidx.c.c.a.b.K.a(androidx.c.c.a.a_2.a()),
                profitColor,
                androidx.c.f.g.j.i(badgeBg),
                av.a(`as`.a(item as `as`, l_2.b, 1.0f, false, 2, null), androidx.c.f.s.d.c(160.0f), 0.0f, 2),
                composer,
                390,
                0
            )
            // String.format uses the default locale, so 12.3 shows as "12.30%" here but may get a
            // comma separator in other locales; a null margin shows "0.00%".
            ReportCard(
                "Profit Margin %",
                "${
                    state.profitAnalytics?.profitMarginPercentage?.let {
                        String.format(
                            "%.2f",
                            it
                        )
                    } ?: "0.00"
                }%",
                "Net profit / Revenue",
                androidx.c.c.a.b.s.a(androidx.c.c.a.a_2.a()),
                at.a(
                    composer,
                    at.b
                ).f(),
                null,
                av.a(`as`.a(item as `as`, l_2.b, 1.0f, false, 2, null), androidx.c.f.s.d.c(160.0f), 0.0f, 2),
                composer,
                390,
                32
            )
        }
    }
}
