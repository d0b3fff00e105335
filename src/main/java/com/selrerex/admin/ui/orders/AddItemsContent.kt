/*
 * Hands the label "Add Items" and O.n(11) to bG.a unless the lambda's skip test passes, in which
 * case it calls only composition.m().
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.k

internal val AddItemsContent: (`as`, k, Int) -> Unit
    = { scope, composition, id ->
        if ((id and 0x51) == 16 && composition.c()) {
            composition.m()
        } else {
            bG.a(
                "Add Items", null, 0L, O.n(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composition, 3078, 0, 131062
            )
        }
    }
