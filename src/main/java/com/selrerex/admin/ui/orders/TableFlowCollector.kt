/*
 * Returns a suspend loop with no exit of its own: for each event read from scope, it clears
 * position when o.a(event.e(), o.g()) is true, and otherwise stores the first change's c() through
 * b_2.j.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.f.f.b_2
import androidx.c.f.i.c.a
import androidx.c.f.i.c.o

// Follows the first pointer's position until a release event clears it.
internal fun TableFlowCollector(position: ac<b_2>): suspend (a) -> Unit {
    return { scope ->
        while (true) {
            val event = scope.a()
            if (o.a(event.e(), o.g())) {
                TablesContentBody.setDragOffset(position, null)
                // continue skips the change check, so the same event cannot refill the position it
                // just cleared.
                continue
            }

            val change = event.a().firstOrNull()
            if (change != null) {
                TablesContentBody.setDragOffset(position, b_2.j(change.c()))
            }
        }
    }
}
