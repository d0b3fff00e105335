/*
 * Picks the text for the offline notice, either the given message or a fixed fallback, and passes
 * it to bG.a together with a color and a style read through at.a and at.b.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.f.l_2

/** Centered notice shown while offline; falls back to a default text when no message is given. */
internal class OfflineMessageContent(
    private val message: String?,
) : Function2<androidx.c.e.k, Int, Unit> {
    override fun invoke(
        composer: androidx.c.e.k,
        changed: Int,
    ) {
        // The body is skipped only when changed masked with 0xb equals 2 and composer.c() returns
        // true; in that case composer.m() runs and bG.a is not called.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // A null message selects the fixed retry text.
            val text = message ?: "Offline Mode. Pull down to retry."
            val color = at.a(composer, at.b).z()
            val style = at.b(composer, at.b).l()
            val alignment = androidx.c.f.r.f.h.d()
            bG.a(
                text,
                ag.a(l_2.b, androidx.c.f.s.d.c(4.0f)),
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.c.f.r.f.h.c(alignment),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                48,
                0,
                65016,
            )
        }
    }
}
