package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.s.d

internal val PaymentDetectedContent: (k, Int) -> Unit
    = { composition, id ->
        if ((id and 0xb) == 2 && composition.c()) {
            composition.m()
        } else {
            // style needs composition, so it is fetched on each pass. weight and color take no
            // composition argument.
            val style = at.b(composition, at.b).o()
            val weight = o.a.f()
            val color = j.a.f()
            bG.a(
                "\u26a0\ufe0f PAYMENT DETECTED",
                ag.a(l_2.b, d.c(8f), d.c(3f)), color, 0L, null, weight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composition, 197046, 0, 65496
            )
        }
    }
