/*
 * Emits one bottom-bar item per tab in a RowScope. The shared tabState index picks the selected
 * item, and a tap writes that item's index back.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/** One [NavigationBarItem] per dashboard tab, selected against the tab index clamped to the list. */
@Composable
internal fun RowScope.DashboardTabsContent(
    items: List<BottomNavigationItem>,
    tabState: MutableIntState
) {
    // Clamping still selects an end item when the stored index is out of range: with 3 items, a
    // stored 5 selects index 2.
    items.forEachIndexed { index, item ->
        NavigationBarItem(
            selected = tabState.intValue.coerceIn(0, items.lastIndex) == index,
            onClick = { tabState.intValue = index },
            icon = { DashboardItemLeadingContent(item) },
            label = { DashboardItemTextContent(item) }
        )
    }
}
