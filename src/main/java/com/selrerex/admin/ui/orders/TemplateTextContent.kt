/*
 * Emits the given text through a single bG.a call, unless the flags masked with 0xb equal 2 and
 * composer.c() is true, in which case composer.m() runs instead.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k

class TemplateTextContent(private val text: String) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, flags: Int) {
        if ((flags and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            bG.a(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
