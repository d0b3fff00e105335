/*
 * Captures a view model and cart item; each invocation passes that item's menuItem to
 * decreaseCartItem.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CounterViewModel

internal class DecreaseCartItemAction(
    private val viewModel: CounterViewModel,
    private val cartItem: CartItem
) : Function0<Unit> {
    override fun invoke() {
        viewModel.decreaseCartItem(cartItem.menuItem)
    }
}
