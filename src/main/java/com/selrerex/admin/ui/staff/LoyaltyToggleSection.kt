/*
 * Renders a loyalty on/off switch bound to a MutableState the caller owns, with a title that
 * follows the current value. Flipping the switch only writes into that state, and nothing is sent
 * anywhere from here. saveLoyaltyConfig in this package reads a loyaltyEnabled state when it
 * builds its request.
 */
package com.selrerex.admin.ui.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun LoyaltyToggleSection(loyaltyEnabled: MutableState<Boolean>) {
    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Reading loyaltyEnabled.value here subscribes this composable to the state, so the
            // label switches between Active and Inactive whenever the value changes.
            Text(
                if (loyaltyEnabled.value) "Loyalty Program Active" else "Loyalty Program Inactive",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                "Toggle to enable or disable the loyalty program for this restaurant.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Switch(
            checked = loyaltyEnabled.value,
            onCheckedChange = remember { { enabled: Boolean -> loyaltyEnabled.value = enabled } }
        )
    }
}
