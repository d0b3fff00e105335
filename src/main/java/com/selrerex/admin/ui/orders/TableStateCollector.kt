/*
 * Returns a suspend handler that runs TableFlowCollector's loop, bound to position, through the
 * state's a call.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.f.f.b_2
import androidx.c.f.i.c.C

internal fun TableStateCollector(position: ac<b_2>) : suspend (C) -> Unit {
    return { state ->
        state.a(TableFlowCollector(position))
    }
}
