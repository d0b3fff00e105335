/*
 * DeleteLabelContent hands "Delete" to bG.a and takes the third argument from at.a(composition,
 * at.b).w().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k

internal val DeleteLabelContent: (`as`, k, Int) -> Unit
    = { scope, composition, id ->
        if ((id and 0x51) == 16 && composition.c()) {
            composition.m()
        } else {
            val theme = at.a
            // at.a is called with composition each time this branch runs, so w() is evaluated per
            // call.
            bG.a(
                "Delete", null, at.a(composition, at.b).w(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composition, 6, 0, 131066
            )
        }
    }
