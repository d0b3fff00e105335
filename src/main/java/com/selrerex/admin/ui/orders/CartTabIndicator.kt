/*
 * Draws the secondary indicator under the selected tab, moved and sized by tabIndicatorOffset. An
 * index past the end, such as 3 with three tabs, draws nothing.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun CartTabIndicator(tabPositions: List<TabPosition>, selectedIndex: Int) {
    // Only draw the indicator when the selected tab exists
    if (selectedIndex < tabPositions.size) {
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
        )
    }
}
