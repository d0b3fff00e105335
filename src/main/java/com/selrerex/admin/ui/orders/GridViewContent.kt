/*
 * Sends "Grid View" to bG.a, with 0L in the fourth slot, unless the mask and c() test passes.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal val GridViewContent: (`as`, k, Int) -> Unit
    = { scope, composition, id ->
        if ((id and 0x51) == 16 && composition.c()) {
            composition.m()
        } else {
            bG.a(
                "Grid View", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composition, 6, 0, 131070
            )
        }
    }
