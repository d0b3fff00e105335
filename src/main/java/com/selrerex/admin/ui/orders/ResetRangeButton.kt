/*
 * Supplies a confirm action that writes range.a() into startMillis and then passes false to
 * setStartSelected. The action lambda is kept in the composer between passes and rebuilt when
 * range changes.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.M
import androidx.c.e.ac
import androidx.c.e.k
import kotlin.Unit

internal class ResetRangeButton(
    private val range: M,
    private val startMillis: ac<Long?>,
    private val startSelected: ac<Boolean>,
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.m()
            return
        }
        composer.b(521233930)
        val rangeChanged = composer.b(range)
        var confirm = composer.r()
        // A new lambda is stored when composer.b(range) reports a change or the slot still holds
        // k.a.a(), so a captured range is replaced whenever range is reported changed.
        if (rangeChanged || confirm == k.a.a()) {
            confirm = {
                writeStartMillis(startMillis, range.a())
                setStartSelected(startSelected, false)
            }
            // Passed as a plain value so the remembered-value overload is used
            composer.a(confirm as Any)
        }
        composer.h()
        androidx.c.d.k.c(
            confirm as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ReportRangeSingletons.confirmLabel(),
            composer,
            805306368,
            510,
        )
    }
}
