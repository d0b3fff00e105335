package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CounterViewModel

// Adds the cart item's menu item to the cart once more.
internal class AddItemToCart(
    private val viewModel: CounterViewModel,
    private val cartItem: CartItem
) : () -> Unit {
    /**
     * Each invocation makes exactly one addToCart call with this cart item's menu item.
     */
    override fun invoke() {
        viewModel.addToCart(cartItem.menuItem)
    }
}
