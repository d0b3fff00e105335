/*
 * Wraps DateRangeFields in a full-width container with 16-unit padding. Every constructor value is
 * forwarded unchanged and in the same order. The only work done here is building the container's
 * modifier chain and the keyed content lambda.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l_2
import java.text.SimpleDateFormat
import kotlin.Unit

internal class DateRangeCard(
    private val startSelected: ac<Boolean>,
    private val startMillis: ac<Long?>,
    private val dateFormat: SimpleDateFormat,
    private val endSelected: ac<Boolean>,
    private val endMillis: ac<Long?>,
    private val onClear: () -> Unit,
    private val onRangeChanged: (String, String) -> Unit,
    private val formatter: SimpleDateFormat,
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // 0xb keeps bits 0, 1 and 3. Only a value with bit 1 set and the other two clear, such as
        // 2 or 6, can reach the early return.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        androidx.c.d.o.a(
            ag.a(av.a(l_2.b, 0.0f, 1), androidx.c.f.s.d.c(16.0f)),
            androidx.c.b.h.g.a(androidx.c.f.s.d.c(16.0f)),
            null,
            null,
            null,
            androidx.c.e.d.c.a(
                1369942750,
                true,
                DateRangeFields(startSelected, startMillis, dateFormat, endSelected, endMillis, onClear, onRangeChanged, formatter),
                composer,
                54,
            ),
            composer,
            196614,
            28,
        )
    }
}
