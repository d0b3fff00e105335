/*
 * Mirrors ActionRowContent with its own numeric keys and the Alt icons. Unless the p2 mask and
 * p1.c() pick the p1.m() path, it writes the measure policy, the p1.s() value, the key hash and
 * the modifier between p1.n() and p1.p(). It then adds a clear button for non-empty text and, in
 * every case, an onDismiss button after it.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.aq
import androidx.c.b.c.d
import androidx.c.d.ak
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2

/**
 * Row content with a clear button, shown only while [text] is not empty,
 * followed by a button that calls [onDismiss].
 */
internal class SecondaryActionContent(
    private val text: String,
    private val onClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : (k, Int) -> Unit {
    companion object {
        /**
         * Forwards an empty string, so onClick receives the cleared value; the action built from
         * it captures only onClick, which is why onClick is the value checked for reuse.
         */
        private fun callWithEmptyString(onClick: (String) -> Unit) {
            onClick("")
        }
    }

    override fun invoke(p1: k, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.c()) {
            p1.m()
        } else {
            val verticalAlignment = b_2.a.k()
            val modifier = l_2.b
            val measurePolicy = aq.a(d.a(), verticalAlignment, p1, 48)
            val currentValue = O.d(p1, 0)
            val pendingCompositionCurrentValueScopes = p1.s()
            val typeHandler = i_2.a(p1, modifier)
            val factory = g.a.a()
            // Only the type of p1.a() is checked here; O.c() runs when it is not a d_2, and the
            // shown code then carries on with the same steps.
            if (p1.a() !is d_2) {
                O.c()
            }
            p1.n()
            if (p1.b()) {
                p1.a(factory)
            } else {
                p1.o()
            }
            bb.a(p1, measurePolicy, g.a.e())
            bb.a(p1, pendingCompositionCurrentValueScopes, g.a.d())
            val setCompositeKeyHash = g.a.f()
            if (p1.b() || p1.r() != currentValue) {
                p1.a(currentValue as Any)
                p1.a(currentValue as Any, setCompositeKeyHash)
            }
            bb.a(p1, typeHandler, g.a.c())
            p1.b(-1373002853)
            if (text.length > 0) {
                p1.b(-1373000496)
                val changed = p1.b(onClick)
                val cached = p1.r()
                // Reuse the remembered clear action unless onClick changed or nothing is stored yet
                @Suppress("UNCHECKED_CAST")
                val clearAction = (if (changed || cached === k.a.a()) {
                    val action = { callWithEmptyString(onClick) }
                    // Storing the action lets the next call read it back through p1.r() as cached,
                    // so the same lambda is passed to ak.a while onClick is unchanged.
                    p1.a(action as Any)
                    action
                } else {
                    cached
                }) as () -> Unit
                p1.h()
                ak.a(clearAction, null, false, null, null,
                    InventoryComposables.getClearSearchIconAlt(), p1, 196608, 30)
            }
            p1.h()
            ak.a(onDismiss, null, false, null, null,
                InventoryComposables.getScanBarcodeIconAlt(), p1, 196608, 30)
            p1.p()
        }
    }
}
