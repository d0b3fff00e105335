/*
 * Picks page content by index: page 0 emits OrderBoard and page 1 emits CompletedOrderBoard. Each
 * receives state, viewModel, onOrderSelected and a lambda that calls viewModel.refreshOrders().
 * Any other page, including a negative one, emits only a composer.b and composer.h pair with its
 * own key.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.b.a
import androidx.c.e.k
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class RefreshButtonBar(
    private val state: ChefUiState,
    private val viewModel: ChefViewModel,
    private val onOrderSelected: (Order) -> Unit
) : Function4<a, Int, k, Int, Unit> {

    override fun invoke(boxScope: a, page: Int, composer: k, changed: Int) {
        when (page) {
            0 -> {
                // Each branch opens a distinct composer.b key and closes it with composer.h()
                // before leaving the branch.
                composer.b(1527072436)
                OrderBoard(
                    state,
                    viewModel,
                    onOrderSelected,
                    { refreshOrdersOnFirstAction(viewModel) },
                    composer,
                    72
                )
                composer.h()
            }

            1 -> {
                composer.b(1527076118)
                CompletedOrderBoard(
                    state,
                    viewModel,
                    onOrderSelected,
                    { refreshOrdersOnSecondAction(viewModel) },
                    composer,
                    72
                )
                composer.h()
            }

            else -> {
                composer.b(94824587)
                composer.h()
            }
        }
    }

    /**
     * Both refresh helpers do the same thing, so either page's refresh lambda ends in
     * refreshOrders on the same viewModel.
     */
    private fun refreshOrdersOnFirstAction(model: ChefViewModel) {
        model.refreshOrders()
    }

    private fun refreshOrdersOnSecondAction(model: ChefViewModel) {
        model.refreshOrders()
    }
}
