/*
 * Emits one title through bG.a, "New Recurring Template" when template is null and "Edit Template"
 * otherwise, and calls composer.m() instead when the flags masked with 0xb equal 2 and
 * composer.c() is true.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.r.b.o
import com.selrerex.admin.network.RecurringExpenseTemplate

class TemplateDialogTitle(private val template: RecurringExpenseTemplate?) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, flags: Int) {
        if ((flags and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            val title = if (template == null) "New Recurring Template" else "Edit Template"
            bG.a(title, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038)
        }
    }
}
