package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.network.MenuItem

/** The menu item as the cart and the API carry it, with the entity's values at call time. */
internal fun MenuItemEntity.toMenuItem(): MenuItem = MenuItem(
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
