/*
 * Draws one row with the guest's current loyalty points on the left and their rupee worth on the
 * right. Both parameters are nullable in the signature but are dereferenced with !!, so callers
 * must show this only once both the balance and the config are loaded, or it throws. The worth is
 * the points multiplied by the config's ratio.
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
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig

/**
 * Displays available loyalty points and their cash-equivalent worth.
 *
 * The worth is computed from the config's redeem ratio (0.1 when it cannot be parsed).
 */
@Composable
internal fun LoyaltyBalanceContent(
    loyaltyBalance: LoyaltyBalance?,
    loyaltyConfig: LoyaltyConfig?
) {
    // SpaceBetween pushes the points column to the start and the worth text to the end of the
    // full-width row.
    Row(
        Modifier.padding(12.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text("Available Balance", color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, hence the null content description, and uses a fixed
                // tint instead of a theme color.
                Icon(Icons.Default.Stars, null, Modifier.size(20.dp), tint = Color(0xFFFFB300))
                Spacer(Modifier.width(4.dp))
                Text("${loyaltyBalance!!.currentPoints} Points", fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall)
            }
        }
        // The ratio arrives as a string; if it does not parse, the 0.10 fallback makes 250 points
        // show as worth 25.00.
        val ratio = loyaltyConfig!!.pointsRedeemRatio.toDoubleOrNull() ?: 0.10
        val points = loyaltyBalance!!.currentPoints
        // The worth is printed with two decimal places: 250 points at ratio 0.5 shows "Worth
        // ₹125.00".
        Text("Worth ₹${"%.2f".format(points * ratio)}", color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold)
    }
}
