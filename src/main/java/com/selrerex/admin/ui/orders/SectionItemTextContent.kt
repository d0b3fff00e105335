package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of a [NavigationRailItem]: the tab's title. */
@Composable
internal fun SectionItemTextContent(item: BottomNavigationItem) {
    // The title is drawn as given, with no styling or truncation here.
    Text(item.title)
}
