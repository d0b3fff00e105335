package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

/**
 * Click action that adds the given menu item to the table's cart.
 */
internal fun addToCartAction(
    viewModel: TableOrderViewModel,
    menuItem: MenuItemEntity,
): () -> Unit = {
    viewModel.addToCart(menuItem.toMenuItem())
}
