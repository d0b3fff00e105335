/*
 * Builds a composable-style callback that draws the "Add Table" icon, tinted with the fixed colour
 * from androidx.c.f.g.j.d() when target is true, and otherwise with a colour looked up through the
 * composer.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.al
import androidx.c.e.k

internal fun AddTableLabel(target: Boolean) : Function2<k, Int, Unit> {
    return object : Function2<k, Int, Unit> {
        override fun invoke(
            composer: k,
            changed: Int,
        ) {
            // The body is skipped only when changed masked by 0xb equals 2 and composer.c() is
            // true; for example, changed 2 gives 2, while changed 3 gives 3 and so draws.
            if ((changed and 0xb) == 2 && composer.c()) {
                composer.m()
            } else {
                val icon = androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a())
                composer.b(620270576)
                val tint: Long
                if (target) {
                    tint = androidx.c.f.g.j.d()
                } else {
                    tint = (composer.a(androidx.c.d.D.a()) as androidx.c.f.g.j).a()
                }
                composer.h()
                al.a(icon, "Add Table", null, tint, composer, 48, 4)
            }
        }

    }
}
