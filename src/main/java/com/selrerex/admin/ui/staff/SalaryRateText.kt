/*
 * Builds the line "Rate: ₹<salaryRate> / <unit>" for one staff member and draws it with a 6 by 2
 * padding modifier, a palette color d() and style l().
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.network.Staff

// Salary rate of a staff member with the unit taken from its calculation type
internal class SalaryRateText(private val staff: Staff) : Function2<k, Int, Unit> {
    override fun invoke(p1: k, p2: Int) {
        val composer = p1
        if ((p2 and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        // Matching is exact and case-sensitive, so any value other than DAILY or HOURLY, including
        // "daily", falls to month. For example, HOURLY with salaryRate 150 shows "Rate: ₹150 /
        // hr".
        val rateUnit = when (staff.calculationType) {
            "DAILY" -> "day"
            "HOURLY" -> "hr"
            else -> "month"
        }
        val style = at.b(composer, at.b).l()
        val color = at.a(composer, at.b).d()
        bG.a(
            "Rate: ₹${staff.salaryRate} / $rateUnit",
            ag.a(l_2.b as l_2, androidx.c.f.s.d.c(6.0f), androidx.c.f.s.d.c(2.0f)),
            color,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style,
            composer, 48, 0, 65528
        )
    }
}
