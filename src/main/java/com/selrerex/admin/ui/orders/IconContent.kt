/*
 * Draws the given icon with al.a, passing null as the second argument and a value built from l_2.b
 * and 18.0f, unless the change check takes the composer.m() branch.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.f.l_2

internal class IconContent(private val icon: androidx.c.f.g.e.d) : (androidx.c.e.k, Int) -> Unit {
    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        // The mask 11 keeps bits 1, 2 and 8, so changed 2 or 6 gives 2, but 3 gives 3 and always
        // draws.
        if (changed and 11 == 2 && composer.c()) {
            composer.m()
        } else {
            al.a(icon, null, av.c(l_2.b, androidx.c.f.s.d.c(18.0f)), 0L, composer, 432, 8)
        }
    }
}
