/*
 * Callback that converts its menu item with toMenuItem() and adds the result to the counter view
 * model's cart on each call.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CounterViewModel

internal class AddMenuItemToCart(
    private val viewModel: CounterViewModel,
    private val item: MenuItemEntity
) : Function0<Unit> {
    override fun invoke() {
        viewModel.addToCart(item.toMenuItem())
    }
}
