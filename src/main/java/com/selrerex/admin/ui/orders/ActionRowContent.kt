/*
 * Lays out a row unless the p2 mask check and p1.c() select the p1.m() path. It derives a measure
 * policy, key hash and materialized modifier and writes them through bb.a and the g.a setters. It
 * then adds an ak.a clear button only for non-empty text, and always adds an onDismiss button
 * after it. The p1.n()/p1.p() and p1.b(Int)/p1.h() calls are nested pairs, so new steps must stay
 * between them.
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
internal class ActionRowContent(
    private val text: String,
    private val onClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
) : (k, Int) -> Unit {
    companion object {
        private fun callWithEmptyString(onClick: (String) -> Unit) {
            onClick("")
        }
    }

    override fun invoke(p1: k, p2: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. So p2 = 6 gives 2 and can take this path, while
        // p2 = 4 gives 0 and always lays out the row.
        if ((p2 and 0xb) == 2 && p1.c()) {
            p1.m()
        } else {
            val verticalAlignment = b_2.a.k()
            val modifier = l_2.b
            val measurePolicy = aq.a(d.a(), verticalAlignment, p1, 48)
            val compositeKeyHash = O.d(p1, 0)
            val localMap = p1.s()
            val materialized = i_2.a(p1, modifier)
            val factory = g.a.a()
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
            bb.a(p1, localMap, g.a.d())
            val setCompositeKeyHash = g.a.f()
            // When p1.b() is true or the stored value differs from the hash, both writes run; if
            // p1.r() already equals the hash and p1.b() is false, they are skipped.
            if (p1.b() || p1.r() != compositeKeyHash) {
                p1.a(compositeKeyHash as Any)
                p1.a(compositeKeyHash as Any, setCompositeKeyHash)
            }
            bb.a(p1, materialized, g.a.c())
            p1.b(-1373082181)
            // Any non-empty text shows the clear button, including a single space.
            if (text.length > 0) {
                p1.b(-1373079824)
                val changed = p1.b(onClick)
                val cached = p1.r()
                // Reuse the remembered clear action unless onClick changed or nothing is stored yet
                @Suppress("UNCHECKED_CAST")
                val clearAction = (if (changed || cached === k.a.a()) {
                    val action = { callWithEmptyString(onClick) }
                    p1.a(action as Any)
                    action
                } else {
                    cached
                }) as () -> Unit
                p1.h()
                ak.a(clearAction, null, false, null, null,
                    InventoryComposables.getClearSearchIcon(), p1, 196608, 30)
            }
            p1.h()
            ak.a(onDismiss, null, false, null, null,
                InventoryComposables.getScanBarcodeIcon(), p1, 196608, 30)
            p1.p()
        }
    }
}
