/*
 * Draws a category's two trailing action buttons. The first selects the category. The second
 * either shows a blocking message through showLimitMessage or passes the category id to
 * onEditCategoryClick.
 */
package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.selrerex.admin.network.Category

@Composable
internal fun CategoryPickerContent(
    category: Category,
    onCategorySelect: (Category) -> Unit,
    menuLimitReached: Boolean,
    showLimitMessage: (String) -> Unit,
    isOffline: Boolean,
    onEditCategoryClick: (Int) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Hands over the whole Category, while the add button passes only its id.
        IconButton(onClick = { onCategorySelect(category) }) {
            Icon(
                imageVector = Icons.Default.Create,
                contentDescription = null
            )
        }

        // The checks run in order, so when the limit is reached and the device is also offline,
        // only the limit message appears. The edit callback runs only when neither holds.
        IconButton(
            onClick = {
                if (menuLimitReached) {
                    showLimitMessage("Menu item limit reached.")
                } else if (isOffline) {
                    showLimitMessage("Connect to internet to add items.")
                } else {
                    onEditCategoryClick(category.id)
                }
            }
        ) {
            // The icon changes only on the limit, but the tint turns to the error color on either
            // limit or offline, so being offline alone shows a red Add icon.
            Icon(
                imageVector = if (menuLimitReached) Icons.Default.Warning else Icons.Default.Add,
                contentDescription = null,
                tint = if (menuLimitReached || isOffline) MaterialTheme.colorScheme.error else LocalContentColor.current
            )
        }
    }
}
