/*
 * Turns each kind of report row (daily, hourly, product, category, expense) into label and amount
 * pairs and draws them with one shared private BarChart, which scales every bar against the
 * largest amount in its own list. ReportCard is a separate summary tile with no chart. None of
 * these keep state, so each recomposition rebuilds the pairs from the lists passed in, and every
 * chart lays out all its entries at once in a plain Column.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrerex.admin.data.local.db.dao.CategorySales
import com.selrerex.admin.data.local.db.dao.DailySales
import com.selrerex.admin.data.local.db.dao.HourlySales
import com.selrerex.admin.data.local.db.dao.ProductSales
import com.selrerex.admin.network.ExpenseBreakdownItem

// The cards and charts of the reports' analytics tab, as ProfitSummaryContent, DailyTrendContent,
// HourlyTrafficContent, TopProductsContent and ExpenseBreakdownContent call them.

/** A summary figure: icon, title, value in [color] and a caption; [badgeColor] tints the card. */
@Composable
fun ReportCard(
    title: String,
    value: String,
    subtitle: String,
    icon: ImageVector,
    color: Color,
    badgeColor: Color? = null,
    modifier: Modifier = Modifier
) {
    // A null badgeColor falls back to the theme's surfaceVariant, so plain cards and tinted cards
    // differ only in container colour.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = badgeColor ?: MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has a null contentDescription, so accessibility services skip it and
                // the title text next to it carries the meaning.
                Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text(title, style = MaterialTheme.typography.labelMedium)
            }
            Spacer(Modifier.height(8.dp))
            // The value uses the same colour as the icon tint, so the figure and its icon read as
            // one group.
            Text(value, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, color = Color.Gray, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * One bar per DailySales. The date string is the label exactly as given, and the bar length comes
 * from totalSales.
 */
@Composable
fun dailyTrendChart(dailyTrend: List<DailySales>, modifier: Modifier = Modifier) =
    BarChart(dailyTrend.map { it.date to it.totalSales }, modifier)

/**
 * %02d pads the hour to two digits. For example, hour 9 with 14 orders gives the label "09:00 (14
 * orders)", and the bar length comes from totalSales.
 */
@Composable
fun HourlySalesChart(hourlyTraffic: List<HourlySales>, modifier: Modifier = Modifier) =
    BarChart(hourlyTraffic.map { "%02d:00 (%d orders)".format(it.hour, it.totalOrders) to it.totalSales }, modifier)

/**
 * The label joins the name and quantity, so a product "Tea" with totalQuantity 3 shows "Tea ×3".
 * Bar length comes from revenue. There is no modifier parameter, so BarChart's default Modifier
 * applies.
 */
@Composable
fun productRevenueChart(topProducts: List<ProductSales>) =
    BarChart(topProducts.map { "${it.name} ×${it.totalQuantity}" to it.revenue })

@Composable
fun CategoryRevenueChart(categoryRevenue: List<CategorySales>) =
    BarChart(categoryRevenue.map { it.categoryName to it.revenue })

/**
 * amount arrives as a string. A value that does not parse becomes 0.0, which draws an empty bar
 * and "₹0.00" instead of throwing.
 */
@Composable
fun ExpenseBreakdownChart(expenseBreakdown: List<ExpenseBreakdownItem>) =
    BarChart(expenseBreakdown.map { it.categoryDisplay to (it.amount.toDoubleOrNull() ?: 0.0) })

/** One labelled bar per entry, its length relative to the largest amount. */
@Composable
private fun BarChart(entries: List<Pair<String, Double>>, modifier: Modifier = Modifier) {
    // An empty list gives null from maxOfOrNull, and a maximum of zero or below fails takeIf. Both
    // fall back to 1.0, so the division below never divides by zero. With amounts 200 and 50, the
    // bars fill 1.0 and 0.25 of the track.
    val largest = entries.maxOfOrNull { it.second }?.takeIf { it > 0 } ?: 1.0
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        entries.forEach { (label, amount) ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The fixed 180dp label column makes every bar start at the same x, however long
                // the labels are.
                Text(label, modifier = Modifier.width(180.dp), style = MaterialTheme.typography.bodySmall)
                // weight(1f) gives the track whatever width is left after the label and the amount
                // text. The inner box then fills a fraction of that track.
                Box(Modifier.weight(1f)) {
                    // The fraction is clamped to 0..1, so a negative amount draws no bar and
                    // nothing can overflow the track.
                    Box(
                        Modifier.fillMaxWidth((amount / largest).toFloat().coerceIn(0f, 1f)).height(16.dp)
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                    )
                }
                // The amount always shows two decimals after the rupee sign, e.g. 1234.5 prints as
                // "₹1234.50".
                Text("₹%.2f".format(amount), modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
