/*
 * Converts the menu entity with toMenuItem and passes the result to the view model's addToCart.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CounterViewModel

fun AddToCartAction(
    viewModel: CounterViewModel,
    menuItem: MenuItemEntity
){
    viewModel.addToCart(
        item = menuItem.toMenuItem(),
    )
}
