/*
 * Draws one text string with a 10 by 6 padding modifier and a shared style, and picks one of two
 * colors from the same palette depending on highlighted.
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

internal class ColoredText(private val highlighted: Boolean, private val text: String) : Function2<k, Int, Unit> {
    override fun invoke(p1: k, p2: Int) {
        val composer = p1
        // 0xb keeps bits 0, 1 and 3 of p2, and the early exit needs bit 1 alone among them. For
        // example, p2 = 6 gives 2 and qualifies, while p2 = 3 gives 3 and does not.
        if ((p2 and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }

        val style = at.b(composer, at.b).l()
        val modifier = ag.a(l_2.b as l_2, androidx.c.f.s.d.c(10.0f), androidx.c.f.s.d.c(6.0f))
        // Each branch is wrapped in its own composer.b/composer.h pair with a different constant:
        // highlighted reads b() of the palette, otherwise s().
        val color = if (highlighted) {
            composer.b(966257143)
            val highlightColor = at.a(composer, at.b).b()
            composer.h()
            highlightColor
        } else {
            composer.b(966258462)
            val defaultColor = at.a(composer, at.b).s()
            composer.h()
            defaultColor
        }

        bG.a(
            text,
            modifier,
            color,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style,
            composer, 48, 0, 65528
        )
    }
}
