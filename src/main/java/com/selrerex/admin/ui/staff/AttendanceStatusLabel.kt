/*
 * Shows a status label as text whose color depends on whether it is highlighted and, if it is, on
 * the status string. A highlighted "PRESENT", a highlighted "HALF_DAY", any other highlighted
 * status and any unhighlighted label each get a different color from at. The text is drawn with
 * the style var3 and a modifier built from the values 8 and 4.
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import androidx.c.f.r.P

import kotlin.jvm.functions.Function2

class AttendanceStatusLabel(
    private val highlighted: Boolean,
    private val status: String,
    private val label: String
) : Function2<k, Int, Unit> {

    override fun invoke(k1: k, intValue: Int) {
        // Only bits 0xb of intValue are tested; 2 gives 2 and may take the k1.m() path, while 3
        // gives 3 and always draws the label.
        if ((intValue and 0xb) == 2 && k1.c()) {
            k1.m()
        } else {
            val var3: P = at.b(k1, at.b).l()
            val modifier: l_2 = ag.a(
                l_2.b,
                androidx.c.f.s.d.c(8f),
                androidx.c.f.s.d.c(4f)
            )
            // Each color branch opens with its own k1.b(number) and calls k1.h() before yielding
            // its color, so calls stay paired on every path. Status matching is exact, so
            // "present" falls through to the last highlighted color.
            val uiColor = if (highlighted) {
                k1.b(1091151877)
                val statusColor = if (status == "PRESENT") {
                    k1.b(1559224445)
                    val color = at.a(k1, at.b).d()
                    k1.h()
                    color
                } else if (status == "HALF_DAY") {
                    k1.b(1559228383)
                    val color = at.a(k1, at.b).i()
                    k1.h()
                    color
                } else {
                    k1.b(1559232187)
                    val color = at.a(k1, at.b).z()
                    k1.h()
                    color
                }
                k1.h()
                statusColor
            } else {
                k1.b(1559237556)
                val color = at.a(k1, at.b).q()
                k1.h()
                color
            }
            bG.a(
                label,
                modifier,
                uiColor,
                0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                var3,
                k1,
                48, 0, 65528
            )
        }
    }

}
