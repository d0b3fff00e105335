/*
 * Captures a view model and cart item; each invocation calls addToCart with that item's menuItem.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CounterViewModel

internal class AddToCartAction(
    private val viewModel: CounterViewModel,
    private val cartItem: CartItem
) : Function0<Unit> {
    override fun invoke() {
        viewModel.addToCart(cartItem.menuItem)
    }
}
