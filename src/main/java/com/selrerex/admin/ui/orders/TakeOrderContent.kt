/*
 * Hands "Take Order" and O.n(11) to bG.a unless its skip test passes.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal val TakeOrderContent: (`as`, k, Int) -> Unit
    = { scope, composition, id ->
        if ((id and 0x51) == 16 && composition.c()) {
            composition.m()
        } else {
            bG.a(
                "Take Order", null, 0L, O.n(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composition, 3078, 0, 131062
            )
        }
    }
