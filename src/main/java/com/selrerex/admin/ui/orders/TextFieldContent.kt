/*
 * Shows a text field whose value is readName(textState), with
 * InventoryComposables.getProductNameLabel() as its label. The change handler is a lambda stored
 * once through p2.r() and p2.a. It passes each new text to updateText(textState, text).
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.aO
import androidx.c.e.ac
import androidx.c.f.l_2

internal class TextFieldContent(
    private val textState: ac<String>
) : (androidx.c.b.d.c, androidx.c.e.k, Int) -> Unit {

    override fun invoke(p1: androidx.c.b.d.c, p2: androidx.c.e.k, p3: Int) {
        if ((p3 and 81) != 16 || !p2.c()) {
            val value = readName(textState)
            val modifier = av.a(l_2.b, 0.0f, 1)
            p2.b(2038815856)
            var event = p2.r()
            // The lambda is created only when p2.r() returns androidx.c.e.k.a.a(); after that the
            // stored one is reused, still holding the textState it captured first.
            if (event == androidx.c.e.k.a.a()) {
                event = { text: String -> updateText(textState, text) }
                p2.a(event)
            }
            p2.h()
            aO.a(
                value,
                event as (String) -> Unit,
                modifier,
                false,
                false,
                null,
                InventoryComposables.getProductNameLabel(),
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                p2,
                1573296,
                0,
                0,
                8388536
            )
        } else {
            p2.m()
        }
    }
}
