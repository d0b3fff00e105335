package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.selrerex.admin.data.local.db.entities.TableEntity

/**
 * This Compose function is the header title that is displayed on both screens.
 */

@Composable
internal fun ManageOrderHeader(
    tableEntity: TableEntity
) {
    // The table name is inserted as it stands, so an empty name shows only "Manage Order: ".
    Text(
        text = "Manage Order: ${tableEntity.name}",
        fontWeight = FontWeight.Bold
    )
}
