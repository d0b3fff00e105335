/*
 * Emits a 16 dp spacer, then one rail item per tab, in a ColumnScope. The shared tabState index
 * picks the selected item, and a tap writes that item's index back.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A top spacer, then one [NavigationRailItem] per tab, selected against the tab index clamped to the list. */
@Composable
internal fun ColumnScope.SectionTabsContent(
    items: List<BottomNavigationItem>,
    tabState: MutableIntState
) {
    Spacer(modifier = Modifier.height(16.dp))
    // With an empty list no item is emitted, so coerceIn is never called with an upper bound of
    // -1.
    items.forEachIndexed { index, item ->
        NavigationRailItem(
            selected = tabState.intValue.coerceIn(0, items.lastIndex) == index,
            onClick = { tabState.intValue = index },
            icon = { SectionItemLeadingContent(item) },
            label = { SectionItemTextContent(item) }
        )
    }
}
