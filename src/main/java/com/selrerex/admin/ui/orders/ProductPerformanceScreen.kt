/*
 * Renders a per-product profitability table from a list of ProductPerformanceItem values passed in
 * by the caller, with no fetching or calculation of its own. A fixed header row sits above a
 * scrolling list of data rows, and both use the same column weights so their cells line up. An
 * empty list replaces the whole table with a centred placeholder message. Revenue, cost and profit
 * are printed exactly as the items hold them, behind a rupee sign, and only the margin is
 * formatted here.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.ProductPerformanceItem

@Composable
fun ProductPerformanceScreen(items: List<ProductPerformanceItem>) {
    Column(
        modifier = Modifier
            .padding(24.dp)
    ) {
        Text(
            "Product Profitability & COGS",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "Item performance incorporating raw materials cost (Cost of Goods Sold)",
            color = Color.LightGray,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(20.dp))

        if (items.isEmpty()) {
            // weight(1f) is available because this Box sits in the Column scope, so the
            // placeholder fills the height left under the titles and centres its text there.
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text("No order item details recorded in this period.", color = Color.LightGray)
            }
        } else {
            // Table headers
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // These weights (2, 1, 1, 1.2, 1.2, 1) must match the data row cells below, or the
                // headers drift out of line with their columns.
                Text("Product Name", fontWeight = FontWeight.Bold, modifier = Modifier.weight(2f))
                Text("Qty Sold", fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                Text("Revenue", fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                Text("Cost (COGS)", fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1.2f))
                Text("Net Profit", fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1.2f))
                Text("Margin %", fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
            }

            // weight(1f) bounds the list to the Column's remaining height, so only the rows scroll
            // while the header row above stays in place.
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(items) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Long names are cut to one line with an ellipsis, which keeps every row
                        // the same single-line height.
                        Text(item.name, modifier = Modifier.weight(2f), overflow = TextOverflow.Ellipsis, maxLines = 1)
                        Text("${item.quantitySold}", textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                        Text("₹${item.revenue}", textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                        Text("₹${item.cost}", textAlign = TextAlign.End, modifier = Modifier.weight(1.2f))
                        // Green for non-negative profit, red for a loss
                        val profitColor = if ((item.profit.toDoubleOrNull() ?: 0.0) >= 0.0) Color(0xFF2E7D32) else Color(0xFFC62828)
                        // profitColor comes from parsing the profit text, and a value that fails
                        // to parse, such as "12,000", falls back to 0.0 and is shown in green.
                        Text("₹${item.profit}", color = profitColor, fontWeight = FontWeight.Bold, textAlign = TextAlign.End, modifier = Modifier.weight(1.2f))
                        // String.format uses the default locale, so 12.34 shows as "12.3%" in some
                        // locales and as "12,3%" in locales with a decimal comma.
                        Text("${String.format("%.1f", item.marginPercentage)}%", fontWeight = FontWeight.SemiBold, textAlign = TextAlign.End, modifier = Modifier.weight(1f))
                    }
                    // A half-transparent divider follows every row, including the last one.
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f))
                }
            }
        }
    }
}
