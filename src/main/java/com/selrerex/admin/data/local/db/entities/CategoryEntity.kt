/*
 * Holds one menu category row, tied to a restaurant by restaurantId, with an active flag.
 */
package com.selrerex.admin.data.local.db.entities

public data class CategoryEntity(
  public val id: Int,
  public val restaurantId: String,
  public val name: String,
  public val isActive: Boolean,
)
