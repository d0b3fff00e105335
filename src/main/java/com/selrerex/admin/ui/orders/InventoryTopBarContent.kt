/*
 * Supplies the form's title text: "Add Inventory Item" when item is null and "Edit Inventory Item"
 * otherwise. That text is the first argument to bG.a, and every other argument is fixed.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import com.selrerex.admin.network.InventoryItem

internal class InventoryTopBarContent(
    private val item: InventoryItem?
) : (androidx.c.e.k, Int) -> Unit {

    override fun invoke(p1: androidx.c.e.k, p2: Int) {
        // The title is skipped only when p2 masked by 11 equals 2 and p1.c() is true; then only
        // p1.m() runs.
        if ((p2 and 11) != 2 || !p1.c()) {
            bG.a(
                if (this.item == null) "Add Inventory Item" else "Edit Inventory Item",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p1,
                0,
                0,
                131070
            )
        } else {
            p1.m()
        }
    }
}
