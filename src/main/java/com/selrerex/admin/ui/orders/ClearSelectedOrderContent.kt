/*
 * Renders a dismiss control whose click clears the shared selectedOrder holder. invoke builds a
 * no-argument lambda that calls setOrder with null and stores it through composer.r and
 * composer.a, so later passes reuse the same lambda. It then hands that lambda, with the
 * dismissButtonContent slot, to androidx.c.d.k.c.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.network.Order

internal class ClearSelectedOrderContent(
    private val selectedOrder: ac<Order?>
) : (k, Int) -> Unit {
    override fun invoke(composer: k, changed: Int) {
        // The mask 0xb keeps bits 0, 1 and 3 of changed. The composer.m() branch is taken only
        // when those bits equal exactly 0x2 and composer.c() is true; otherwise the button is
        // built.
        if ((changed and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            composer.b(751411675)
            val state = selectedOrder
            // The click handler is remembered in the composition so it is created only once.
            val cached = composer.r()
            val onClick: Any?
            if (cached == k.a.a()) {
                val clear: () -> Unit = { clearSelectedOrder(state) }
                composer.a(clear as Any)
                onClick = clear
            } else {
                onClick = cached
            }
            // Paired with composer.b(751411675) above, and the lookup of the stored handler
            // happens between the two calls.
            composer.h()
            @Suppress("UNCHECKED_CAST")
            androidx.c.d.k.c(
                onClick as () -> Unit, null, false, null, null, null, null, null, null,
                OrdersComposableSingletons.dismissButtonContent(), composer, 805306374, 510
            )
        }
    }

    /**
     * Clears the selection by passing null to setOrder for the same holder the content was built
     * with.
     */
    private fun clearSelectedOrder(state: ac<Order?>) {
        setOrder(state, null)
    }
}
