package com.selrerex.admin.data.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is the key here, so name and uniqueIdentifier may repeat within a restaurant.
 */
@Entity(tableName = "tables")
data class TableEntity(
    @PrimaryKey val id: String,
    val name: String,
    val restaurantId: String,
    // Static identifier of the physical table.
    val uniqueIdentifier: String,
    // Guest PIN for the current session; null when none is set.
    val guestPin: String? = null,
    val isOccupied: Boolean = false,
    // Floor-plan position; defaults to (0,0).
    val posX: Float = 0f,
    val posY: Float = 0f
)
