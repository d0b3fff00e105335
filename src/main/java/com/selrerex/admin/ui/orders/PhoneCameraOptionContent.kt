/*
 * Builds the "Phone Camera" choice row with the same modifier, measure policy and node steps as
 * ExternalOptionContent. It then passes icon, a 6.0f spacer value and the label to al.a,
 * androidx.c.b.c.a.a and bG.a. The color test is the reverse of the External row: a false
 * readScanState(selectedState) gives androidx.c.d.at.a(...).a(), and true gives
 * androidx.c.f.g.j.d(). So when selectedState is true, External takes the first color and this row
 * the second, and the reverse when it is false.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.c.a.b.a
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

internal class PhoneCameraOptionContent(
    private val selectedState: ac<Boolean>
) : (androidx.c.b.c.s, androidx.c.e.k, Int) -> Unit {

    override fun invoke(p1: androidx.c.b.c.s, p2: androidx.c.e.k, p3: Int) {
        // Everything below is skipped only when p3 masked by 81 equals 16 and p2.c() is true, and
        // then p2.m() is the only call.
        if ((p3 and 81) != 16 || !p2.c()) {
            val modifier = ag.a(
                av.c(
                    l_2.b,
                    0.0f,
                    1
                ),
                androidx.c.f.s.d.c(8.0f),
                0.0f,
                2
            )
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val horizontalArrangement = androidx.c.b.c.d.e()
            val rowMeasurePolicy = aq.a(
                horizontalArrangement,
                verticalAlignment,
                p2,
                54
            )
            // Row layout node emitted inline
            val compositeKeyHash = androidx.b.O.d(p2, 0)
            val localMap = p2.s()
            val materializedModifier = i_2.a(p2, modifier)
            val factory = androidx.c.f.l.g.a.a()
            // The d_2 check only adds a call to androidx.b.O.c(); it does not end the steps below.
            if (p2.a() !is d_2) {
                androidx.b.O.c()
            }
            p2.n()
            // This p2.b() result decides between p2.a(factory) and p2.o(), and it also forces the
            // hash write that follows.
            if (p2.b()) {
                p2.a(factory)
            } else {
                p2.o()
            }
            bb.a(p2, rowMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(p2, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            // The hash is written again only when p2.b() is true or p2.r() no longer equals
            // compositeKeyHash.
            if (p2.b() || p2.r() != compositeKeyHash) {
                p2.a(compositeKeyHash as Any)
                p2.a(compositeKeyHash as Any, setCompositeKeyHash)
            }
            bb.a(p2, materializedModifier, androidx.c.f.l.g.a.c())
            val icon = a.a(androidx.c.c.a.a_2.a())
            // Each numbered p2.b(...) here is closed by the p2.h() right after its color choice.
            p2.b(1301423720)
            val color = if (!readScanState(selectedState)) {
                androidx.c.d.at.a(p2, androidx.c.d.at.b).a()
            } else {
                androidx.c.f.g.j.d()
            }
            p2.h()
            al.a(
                icon,
                null,
                null,
                color,
                p2,
                48,
                4
            )
            androidx.c.b.c.a.a(
                av.a(
                    l_2.b,
                    androidx.c.f.s.d.c(6.0f)
                ),
                p2,
                6
            )
            val textStyle = androidx.c.d.at.b(p2, androidx.c.d.at.b).n()
            val fontWeight = androidx.c.f.r.b.o.f()
            p2.b(1301433064)
            // The test is the negation of the one in ExternalOptionContent, so changing one row's
            // color rule without the other breaks the pairing.
            val color2 = if (!readScanState(selectedState)) {
                androidx.c.d.at.a(p2, androidx.c.d.at.b).a()
            } else {
                androidx.c.f.g.j.d()
            }
            p2.h()
            bG.a(
                "Phone Camera",
                null,
                color2,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                p2,
                196614,
                0,
                65498
            )
            // This matches p2.n() above, and it is reached only in the branch that built the row.
            p2.p()
        } else {
            p2.m()
        }
    }
}
