/*
 * Picks the label from the selection map: "Select None" when every value is true, otherwise
 * "Select All".
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.f.t
import androidx.c.e.k

internal class SelectAllLabel(
    private val selection: t<Int, Boolean>
) : Function3<`as`, k, Int, Unit> {

    override fun invoke(scope: `as`, composer: k, changed: Int) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }
        // Because all() on an empty collection is true, an empty map also shows "Select None".
        bG.a(if (selection.values.all { it }) "Select None" else "Select All", null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
