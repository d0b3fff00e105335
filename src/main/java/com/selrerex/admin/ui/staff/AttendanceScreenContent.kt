/*
 * Lays out a single row with a back button, a column holding a fixed "Attendance Date" heading
 * over the selected date from uiState, and a forward button. Both buttons call stepBackAction,
 * with -1 for back and 1 for forward, so it receives a signed offset despite its name. Each
 * button's lambda is cached and rebuilt only when the check on stepBackAction reports a change or
 * nothing has been stored yet. The row and the column each run the same setup sequence before
 * their children are emitted.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.ak
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.e.u
import androidx.c.f.i_2
import androidx.c.f.j.H
import androidx.c.f.l_2
import androidx.c.f.r.P
import androidx.c.f.r.b.o

import com.selrerex.admin.ui.viewmodels.StaffUiState

import kotlin.jvm.functions.Function3

class AttendanceScreenContent(
    private val stepBackAction: (Int) -> Unit,
    private val uiState: aW<StaffUiState>
) : Function3<s, k, Int, Unit> {

    override fun invoke(s1: s, k1: k, intValue: Int) {
        // Only bits 0x51 of intValue are tested; for example, 16 gives 16 and may take the k1.m()
        // path, while 17 gives 17 and always draws the row.
        if ((intValue and 0x51) == 16 && k1.c()) {
            k1.m()
        } else {
            val modifier: l_2 = ag.a(av.a(l_2.b, 0.0f, 1), androidx.c.f.s.d.c(8.0f))
            val horizontalArrangement = androidx.c.b.c.d.g()
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val h: H = aq.a(horizontalArrangement, verticalAlignment, k1, 54)
            val d1 = O.d(k1, 0)
            val u1: u = k1.s()
            val rowModifier: l_2 = i_2.a(k1, modifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            // The column below repeats this same check, the k1.n() call, the factory-or-k1.o()
            // branch and the bb.a writes, so changes to one should be mirrored in the other.
            if (k1.a() !is d_2) {
                O.c()
            }
            k1.n()
            if (k1.b()) {
                k1.a(rowFactory)
            } else {
                k1.o()
            }

            bb.a(k1, h, androidx.c.f.l.g.a.e())
            bb.a(k1, u1, androidx.c.f.l.g.a.d())
            val rowKeySetter = androidx.c.f.l.g.a.f()
            // d1 is stored and passed to rowKeySetter only when k1.b() is true or the value read
            // by k1.r() differs from d1, so an unchanged value is not written again.
            if (k1.b() || k1.r() != d1) {
                k1.a(d1 as Any)
                k1.a(d1, rowKeySetter)
            }

            bb.a(k1, rowModifier, androidx.c.f.l.g.a.c())
            k1.b(1503201481)
            val changed = k1.b(stepBackAction)
            val remembered = k1.r()
            val createdLambda: Function0<Unit>
            // The stored lambda is reused only when stepBackAction is unchanged and k1.r()
            // returned something other than k.a.a(); otherwise a new lambda is built and stored
            // with k1.a.
            if (!changed && remembered != k.a.a()) {
                createdLambda = remembered as Function0<Unit>
            } else {
                // Moves the selected date one step back
                createdLambda = {
                    stepBackAction(-1)
                }
                k1.a(createdLambda as Any)
            }

            k1.h()
            // The back button goes first in the row, so it sits before the date column.
            ak.a(createdLambda, null, false, null, null, StaffRosterScreenLambdas.previousDateButtonContent(), k1, 196608, 30)
            val b = androidx.c.f.b_2.a.n()
            val columnModifier: l_2 = l_2.b
            val h2 = androidx.c.b.c.d.c()

            val columnPolicy: H = q.a(h2, b, k1, 48)
            val d2 = O.d(k1, 0)
            val u2: u = k1.s()
            val columnContentModifier: l_2 = i_2.a(k1, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            if (k1.a() !is d_2) {
                O.c()
            }
            k1.n()
            if (k1.b()) {
                k1.a(columnFactory)
            } else {
                k1.o()
            }

            bb.a(k1, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(k1, u2, androidx.c.f.l.g.a.d())
            val columnKeySetter = androidx.c.f.l.g.a.f()
            if (k1.b() || k1.r() != d2) {
                k1.a(d2 as Any)
                k1.a(d2, columnKeySetter)
            }

            bb.a(k1, columnContentModifier, androidx.c.f.l.g.a.c())
            val p: P = at.b(k1, at.b).l()
            // The heading text is a fixed literal; only its color and its style p come from at.
            bG.a(
                "Attendance Date", null, at.a(k1, at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p, k1, 6, 0, 65530
            )
            // The date is read from uiState on every invocation, so each pass shows the current
            // selectedDate.
            val selectedDate = getUiStateValue(uiState).selectedDate
            val p1: P = at.b(k1, at.b).h()
            bG.a(
                selectedDate, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, p1, k1, 196608, 0, 65502
            )
            k1.p()
            k1.b(1503220040)
            // This lambda is checked against the same stepBackAction as the back button but passes
            // 1, moving the date forward.
            val changedNext = k1.b(stepBackAction)
            val rememberedNext = k1.r()
            val nextLambda: Function0<Unit>
            if (!changedNext && rememberedNext != k.a.a()) {
                nextLambda = rememberedNext as Function0<Unit>
            } else {
                // Moves the selected date one step forward
                nextLambda = {
                    stepBackAction(1)
                }
                k1.a(nextLambda as Any)
            }

            k1.h()
            ak.a(nextLambda, null, false, null, null, StaffRosterScreenLambdas.nextDateButtonContent(), k1, 196608, 30)
            // This k1.p() closes the row opened by the first k1.n(), while the earlier k1.p()
            // closes the column, so the forward button is placed in the row after the column.
            k1.p()
        }
    }

}
