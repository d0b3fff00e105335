package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.InventoryItem

/**
 * Passes a fixed item to the given callback.
 */
internal class ItemActionInvoker(
    private val adapter: (InventoryItem) -> Unit,
    private val left: InventoryItem,
) : () -> Unit {
    /**
     * Repeated calls always forward the one item given at construction.
     */
    override fun invoke() {
        adapter(left)
    }
}
