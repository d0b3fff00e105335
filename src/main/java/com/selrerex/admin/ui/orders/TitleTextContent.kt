/*
 * Passes title directly to bG.a, with only a weight from o.f() and no extra modifier, style or
 * alignment.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG

/**
 * Renders [title] as a single text element.
 */
internal class TitleTextContent(private val title: String) : (androidx.c.e.k, Int) -> Unit {
    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        // Mask 11 keeps bits 1, 2 and 8, so only values such as changed 2 can reach composer.m().
        if (changed and 11 == 2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                title, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196608, 0, 131038,
            )
        }
    }
}
