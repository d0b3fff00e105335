package com.selrerex.admin.ui.orders

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/** Bottom navigation bar, drawn only while [visible] is false. */
@Composable
internal fun DashboardTabBarContent(
    visible: Boolean,
    items: List<BottomNavigationItem>,
    tabState: MutableIntState
) {
    // Returning emits nothing, so no empty bar takes up space.
    if (visible) return

    NavigationBar {
        DashboardTabsContent(items, tabState)
    }
}
