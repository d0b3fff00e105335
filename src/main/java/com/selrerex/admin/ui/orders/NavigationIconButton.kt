/*
 * Emits one button bound to onClick with ExpenseComposables.getCloseButton() as content, except
 * when p2 masked by 11 equals 2 and k.c() holds; then only k.m() runs.
 */
package com.selrerex.admin.ui.orders

internal class NavigationIconButton(private val onClick: () -> Unit) : (androidx.c.e.k, Int) -> Unit {
    override fun invoke(p1: androidx.c.e.k, p2: Int) {
        val k: androidx.c.e.k = p1
        val i: Int = p2
        if ((i and 11) == 2 && k.c()) {
            k.m()
        } else {
            androidx.c.d.k.a(
                onClick, null, false, null, null, null, null, null, null,
                ExpenseComposables.getCloseButton(), k, 805306368, 510
            )
        }
    }
}
