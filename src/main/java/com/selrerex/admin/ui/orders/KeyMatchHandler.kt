package com.selrerex.admin.ui.orders

import androidx.c.f.i.a.b_2
import androidx.c.f.i.a.c
import androidx.c.f.i.a.d
import androidx.c.f.i.a.e

/**
 * Calls [onMatch] for one specific key and event type and reports whether the event was consumed.
 */
internal class KeyMatchHandler(private val onMatch: () -> Unit) : (c) -> Boolean {
    override fun invoke(p1: c): Boolean {
        val event = p1.a()
        // Consumes the event only when both checks match; otherwise returns false without calling
        // onMatch.
        return if (b_2.a(e.b(event), b_2.S())) {
            if (d.a(e.d(event), d.c())) {
                onMatch()
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
