/*
 * Hands onClick unchanged to androidx.c.d.k.c, with InventoryComposables.getCancelButton() as its
 * content. When p2 masked by 11 equals 2 and p1.c() is true, only p1.m() runs.
 */
package com.selrerex.admin.ui.orders

internal class NavigationIconContent(
    private val onClick: () -> Unit
) : (androidx.c.e.k, Int) -> Unit {

    override fun invoke(p1: androidx.c.e.k, p2: Int) {
        if ((p2 and 11) != 2 || !p1.c()) {
            androidx.c.d.k.c(
                this.onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                InventoryComposables.getCancelButton(),
                p1,
                805306368,
                510
            )
        } else {
            p1.m()
        }
    }
}
