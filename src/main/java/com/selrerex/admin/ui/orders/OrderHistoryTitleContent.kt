/*
 * Shows the title with " - Order History" appended, so "Shop" becomes "Shop - Order History". The
 * style is read from the composer, and the weight and alignment are fixed.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.f.l_2

internal class OrderHistoryTitleContent(private val title: String) : (androidx.c.e.k, Int) -> Unit {
    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        if (changed and 11 == 2 && composer.c()) {
            composer.m()
        } else {
            val style = at.b(composer, at.b).g()
            val weight = androidx.c.f.r.b.o.f()
            // The alignment from h.d() goes through h.c before bG.a receives it. The trailing
            // integers are passed as constants.
            val align = androidx.c.f.r.f.h.d()
            bG.a(
                "$title - Order History",
                ag.a(l_2.b, androidx.c.f.s.d.c(16.0f)),
                0L, 0L, null, weight, null, 0L, null,
                androidx.c.f.r.f.h.c(align),
                0L, 0, false, 0, 0, null, style, composer, 196656, 0, 64988,
            )
        }
    }
}
