/*
 * Draws one clickable, full-width tab whose title and highlight come only from its index and the
 * selected index. Clicking reports the tab's own index through onTabSelected, so the caller owns
 * the selection state.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.viewmodels.CategoryUiState

// -------------------------------------------------------------------------
// Private composable helpers
// -------------------------------------------------------------------------

@Composable
private fun CategoryTabContent(
    index: Int,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    uiState: CategoryUiState
) {
    // Selection is a plain index comparison, so selectedTabIndex must use the same numbering: two
    // fixed tabs, then the categories.
    val isSelected = selectedTabIndex == index
    // Tab 0 lists every category, tab 1 the favourites; later tabs map to the categories in order
    val title = when (index) {
        0    -> "All Categories"
        // Any index of 2 or more must be below categoriesWithItems.size + 2 or the lookup below
        // fails; for example, index 3 shows categoriesWithItems[1].
        1    -> "\u2764\uFE0F Favourites"
        else -> uiState.categoriesWithItems[index - 2].category.name
    }

    // Only the selected tab gets the primaryContainer fill; the others stay transparent.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTabSelected(index) },
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
    ) {
        // Long names are cut to one line with an ellipsis so every tab keeps the same height.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .fillMaxWidth()
        )
    }
}
