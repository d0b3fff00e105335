package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.InventoryItem

/**
 * Passes a fixed item to the given callback.
 */
internal class ItemClickInvoker(
    private val adapter: (InventoryItem) -> Unit,
    private val left: InventoryItem,
) : () -> Unit {
    /**
     * Every call passes the same left item fixed at construction.
     */
    override fun invoke() {
        adapter(left)
    }
}
