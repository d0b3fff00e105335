/*
 * Holds one menu item, linked to its category by categoryId, with prices and GST percentage kept
 * as strings. The optional parcel and GST fields default to null, and the flags default to false,
 * so callers may leave them out.
 */
package com.selrerex.admin.data.local.db.entities

public data class MenuItemEntity(
  public val id: Int,
  public val categoryId: Int,
  public val name: String,
  public val englishName: String?,
  public val description: String?,
  public val price: String,
  public val discountPrice: String?,
  public val isAvailable: Boolean,
  public val bogoBuyQuantity: Int?,
  public val bogoGetQuantity: Int?,
  public val imageUrl: String?,
  public val parcelChargeAmount: String? = null,
  public val parcelChargePerQuantity: Int? = null,
  public val gstPercentage: String? = null,
  public val isGstInclusive: Boolean = false,
  public val isFavorite: Boolean = false,
)
