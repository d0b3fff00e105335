/*
 * Renders the orders layout for the scope it receives: it reads the current ChefUiState through
 * currentUiState(uiState), reuses or creates a callback that writes the chosen order into
 * selectedOrder through setSelectedOrder, and passes the state, viewModel and that callback to
 * OrdersLayoutDefault.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.ai
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class OrderListLambda(
    private val viewModel: ChefViewModel,
    private val uiState: aW<ChefUiState>,
    private val selectedOrder: ac<Order?>
) : Function3<ai, k, Int, Unit> {

    override fun invoke(
        it: ai,
        composer: k,
        changed: Int
    ) {
        var changed1 = changed
        // composer.b(it) is consulted only when the bits masked by 0xe are clear; for example,
        // changed 0 with a false result gives changed1 0x2.
        if ((changed and 0xe) == 0) {
            changed1 = changed1 or if (composer.b(it)) 0x4 else 0x2
        }
        // With changed1 0x12, masking by 0x5b leaves 0x12, so composer.c() then decides whether
        // composer.m() runs instead of the body; changed1 0x2 masks to 0x2 and always renders.
        if ((changed1 and 0x5b) == 0x12 && composer.c()) {
            composer.m()
        } else {
            val state = currentUiState(uiState)
            val model = viewModel
            // The selection callback is stored in the composition so it keeps its identity across recompositions.
            composer.b(751456025)
            val selection = selectedOrder
            val cached = composer.r()
            // A new lambda is built and handed to composer.a only when composer.r() returns the
            // same object as k.a.a(); otherwise the returned value is cast and reused.
            val onOrderSelected = (if (cached === k.a.a()) {
                val created: (Order) -> Unit = { order -> setSelectedOrder(selection, order) }
                composer.a(created)
                created
            } else {
                cached
            }) as Function1<Order, Unit>
            composer.h()
            OrdersLayoutDefault(
                state,
                model,
                onOrderSelected,
                ag.a(l.b, it),
                composer,
                0x1c8,
                0x0
            )
        }
    }
}
