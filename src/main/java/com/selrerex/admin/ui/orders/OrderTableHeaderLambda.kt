/*
 * Draws a CountBadge from the size of uiState.tableOrders and the value isLoading reads from flag,
 * together with a callback that writes the negation of that value back through clearFlag. The
 * callback is resolved from composer.r() and only created and passed to composer.a when the result
 * is the same object as k.a.a().
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.ui.viewmodels.ChefUiState

internal class OrderTableHeaderLambda(
    private val uiState: ChefUiState,
    private val flag: ac<Boolean>
) : Function3<androidx.c.b.d.c, k, Int, Unit> {

    override fun invoke(
        scope: androidx.c.b.d.c,
        composer: k,
        changed: Int
    ) {
        // changed is used as given here: only when it masks to 0x10 under 0x51 can composer.c()
        // lead to composer.m() instead of drawing the badge.
        if ((changed and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            val count = uiState.tableOrders.size
            val loading = isLoading(flag)
            // The toggle callback is stored in the composition so it keeps its identity across recompositions.
            composer.b(-2111756276)
            val toggledFlag = flag
            val cached = composer.r()
            val onToggleLoading = (if (cached === k.a.a()) {
                // isLoading is called again inside the callback at the moment it runs, rather than
                // reusing the loading value computed above.
                val created: () -> Unit = { clearFlag(toggledFlag, !isLoading(toggledFlag)) }
                composer.a(created as Any)
                created
            } else {
                cached
            }) as Function0<Unit>
            composer.h()
            CountBadge(
                count,
                loading,
                onToggleLoading,
                composer,
                0x180
            )
        }
    }
}
