/*
 * A zero-argument callback that reads cartState.id when invoked and passes it to
 * viewModel.setActiveCart.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.ui.viewmodels.CartState
import com.selrerex.admin.ui.viewmodels.CounterViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class SelectCartAction(
    private val viewModel: CounterViewModel,
    private val cartState: CartState
) : Function0<Unit> {

    override fun invoke() {
        viewModel.setActiveCart(cartState.id)
    }
}
