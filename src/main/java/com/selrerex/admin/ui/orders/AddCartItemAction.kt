/*
 * Builds a no-argument callback that, when run, adds the captured cart item's menu item to the
 * cart through the view model.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel

private class AddCartItemAction(
    private val viewModel: TableOrderViewModel,
    private val item: CartItem,

    ) : Function0<Any?> {
    override fun invoke() {
        viewModel.addToCart(item.menuItem)
    }
}
