/*
 * Unless the skip test passes, calls al.a, a.a and bG.a in that order, with "View Table Ledger"
 * and O.n(12) in the last call.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.c.a.a_2
import androidx.c.c.a.b.v
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import androidx.c.f.s.d

internal val ViewTableLedgerContent: (`as`, k, Int) -> Unit
    = { scope, composition, id ->
        if ((id and 0x51) == 16 && composition.c()) {
            composition.m()
        } else {
            // Uses 16f here and 8f in a.a below, where CancelOrderContent uses 12f and 4f.
            al.a(v.a(a_2.a.a()), null, av.c(l_2.b, d.c(16f)), 0L, composition, 432, 8)
            a.a(av.a(l_2.b, d.c(8f)), composition, 6)
            bG.a(
                "View Table Ledger", null, 0L, O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composition, 3078, 0, 131062
            )
        }
    }
