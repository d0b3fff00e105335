package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CounterViewModel

// Click handler that decreases the given item in the cart
private fun decreaseCartItemAction(viewModel: CounterViewModel, item: CartItem): () -> Unit = {
    viewModel.decreaseCartItem(item.menuItem)
}
