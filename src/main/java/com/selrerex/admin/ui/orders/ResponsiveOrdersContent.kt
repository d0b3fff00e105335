/*
 * Chooses between two orders layouts. invoke compares scope.b() with d.c(840.0f) through d.a and
 * picks OrdersLayout or OrderTabsDefault. Both receive the same uiState, viewModel and
 * onOrderSelected, so switching sides keeps the same data and callbacks.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.o
import androidx.c.e.k
import androidx.c.f.s.d
import com.selrerex.admin.network.Order
import com.selrerex.admin.ui.viewmodels.ChefUiState
import com.selrerex.admin.ui.viewmodels.ChefViewModel

internal class ResponsiveOrdersContent(
    private val uiState: ChefUiState,
    private val viewModel: ChefViewModel,
    private val onOrderSelected: (Order?) -> Unit
) : (o, k, Int) -> Unit {
    override fun invoke(scope: o, composer: k, changed: Int) {
        var mask = changed
        if ((changed and 0xe) == 0) {
            mask = mask or (if (composer.b(scope)) 0x4 else 0x2)
        }
        // mask gains 0x4 or 0x2 from composer.b(scope) only when bits 0xe of changed are clear.
        // For example, changed 0x10 with composer.b false gives 0x12, which matches 0x12 under
        // 0x5b, so composer.c() then decides whether to skip.
        if ((mask and 0x5b) == 0x12 && composer.c()) {
            composer.m()
        } else if (d.a(scope.b(), d.c(840.0f)) >= 0) {
            // Wide screens (840dp and up) use the full orders layout.
            composer.b(-693614317)
            OrdersLayout(uiState, viewModel, onOrderSelected, composer, 0x48)
            composer.h()
        } else {
            composer.b(-693450606)
            OrderTabsDefault(uiState, viewModel, onOrderSelected, composer, 0x48)
            composer.h()
        }
    }
}
