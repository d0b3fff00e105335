/*
 * Shows a loyalty summary row, with the current points on the left and the point-to-currency rate
 * on the right. Both values come from states held by the caller and are read on each composition,
 * so the row recomposes whenever either state is reassigned.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig

@Composable
fun LoyaltyCardContent(balanceState: MutableState<LoyaltyBalance?>, configState: MutableState<LoyaltyConfig?>){
    // Both states must already hold values. The !! on each would throw if either were still null
    // when this row composes.
    val balance = balanceState.value
    val config = configState.value
    Row(
        modifier = Modifier.padding(12.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                "Available Balance",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Star, null, Modifier.size(20.dp), tint = Color(0xFFFFB300))
                Spacer(Modifier.width(4.dp))
                Text(
                    "${balance!!.currentPoints} Points",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        // The ratio arrives as text. It is parsed to Double and falls back to 0.1 when parsing
        // fails. For example, "0.25" ends the label in 0.25, "1" ends it in 1.0 because a Double
        // prints with a decimal, and "abc" ends it in 0.1.
        val ratio = (config!!.pointsRedeemRatio.toDoubleOrNull() ?: 0.1)
        Text(
            "1 Point = \u20B9$ratio",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
