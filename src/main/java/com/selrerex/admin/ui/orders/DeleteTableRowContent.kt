/*
 * Has the same body as DeleteTableContent and passes the same "Delete Table" label.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

internal val DeleteTableRowContent: (k, Int) -> Unit
    = { composition, id ->
        if ((id and 0xb) == 2 && composition.c()) {
            composition.m()
        } else {
            bG.a(
                "Delete Table", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composition, 6, 0, 131070
            )
        }
    }
