package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.network.MenuItem

/**
 * The stored entity as the API's MenuItem, in the extension form the cart and toggle actions call
 * (the same mapping as toMenuItem(entity) in TableOrderScreenKt.2.kt, which is out of the build).
 */
fun MenuItemEntity.toMenuItem() = MenuItem(
    id,
    name,
    englishName,
    description,
    price,
    discountPrice,
    isAvailable,
    bogoBuyQuantity,
    bogoGetQuantity,
    parcelChargeAmount,
    parcelChargePerQuantity,
    gstPercentage,
    isGstInclusive,
    imageUrl,
    isFavorite
)
