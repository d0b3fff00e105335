package com.selrerex.admin.ui.orders

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Leading icon of a tab: the tab's icon, described by its title. */
@Composable
internal fun DashboardItemLeadingContent(item: BottomNavigationItem) {
    // The title is the description, so the icon and label announce the same text.
    Icon(imageVector = item.icon, contentDescription = item.title)
}
