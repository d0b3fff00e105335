/*
 * Adapters that take a Composer together with changed and default masks, then run the matching
 * composable from ReportCharts inside composer.runComposable. When the default mask marks a
 * parameter as omitted, the composable's own default is used instead of the passed value.
 * Otherwise the passed value is used as is.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.selrerex.admin.data.local.db.dao.DailySales
import com.selrerex.admin.data.local.db.dao.HourlySales
import com.selrerex.admin.data.local.db.dao.ProductSales
import com.selrerex.admin.network.ExpenseBreakdownItem
import shim.isDefault
import shim.runComposable

// The Reports screen's composables in the compiled form its obfuscated pieces call them: with an
// explicit composer, changed mask and default mask.

internal fun ReportCard(
    title: String, value: String, subtitle: String, icon: ImageVector, color: Long, badgeColor: Color?,
    modifier: Modifier?, composer: Composer, changed: Int, default: Int,
) = composer.runComposable {
    // Positions 5 and 6 are badgeColor and modifier, counting title as 0. When a position is not
    // flagged as default, modifier!! throws if the caller still passed null. The Long colour is
    // turned into a Color by shim.color.
    ReportCard(title, value, subtitle, icon, shim.color(color), if (default.isDefault(5)) null else badgeColor,
        if (default.isDefault(6)) Modifier else modifier!!)
}

/**
 * Position 1 is the modifier, counting dailyTrend as 0. When it is flagged, plain Modifier is
 * used.
 */
internal fun dailyTrendChart(dailyTrend: List<DailySales>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.runComposable { dailyTrendChart(dailyTrend, if (default.isDefault(1)) Modifier else modifier!!) }

/**
 * The same position-1 rule as dailyTrendChart applies to HourlySalesChart's modifier.
 */
internal fun HourlySalesChart(hourlyTraffic: List<HourlySales>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.runComposable { HourlySalesChart(hourlyTraffic, if (default.isDefault(1)) Modifier else modifier!!) }

/**
 * productRevenueChart has no optional parameters, so there is no default mask and the list is
 * passed straight through.
 */
internal fun productRevenueChart(topProducts: List<ProductSales>, composer: Composer, changed: Int) =
    composer.runComposable { productRevenueChart(topProducts) }

internal fun ExpenseBreakdownChart(expenseBreakdown: List<ExpenseBreakdownItem>, composer: Composer, changed: Int) =
    composer.runComposable { ExpenseBreakdownChart(expenseBreakdown) }
