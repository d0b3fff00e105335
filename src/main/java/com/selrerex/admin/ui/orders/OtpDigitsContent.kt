/*
 * Draws a row of count cells from the digits string. Each cell shows the character at its index,
 * or an empty string past the end. The cell whose index equals digits.length gets a vertical bar
 * and a highlighted underline. The bar's transparency comes from
 * OwnerAuthScreen.cursorAlpha(floatState), so it follows whatever value floatState holds. Cells
 * are separated by fixed gaps, with none after the last.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

// Decoration of the OTP input: one cell per digit, the first empty cell shows a blinking cursor.
internal class OtpDigitsContent(
    private val count: Int,
    private val digits: String,
    private val floatState: aW<Float>
) : Function3<Function2<*, *, *>, androidx.c.e.k, Int, Unit> {

    override fun invoke(content: Function2<*, *, *>, composer: androidx.c.e.k, changed: Int) {
        // 0x51 is 81, which covers bits 1, 16 and 64, so the body is skipped only when bit 16 is
        // set, bits 1 and 64 are clear, and composer.c() is true.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // Row holding the digit cells
            val rowPolicy = aq.a(androidx.c.b.c.d.e(), androidx.c.f.b_2.a.j(), composer, 6)
            val rowKeyHash = androidx.b.O.d(composer, 0)
            val rowLocals = composer.s()
            val rowModifier = i_2.a(composer, l_2.b)
            val createRow = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(createRow)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
            val setRowKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            bb.a(composer, rowModifier, androidx.c.f.l.g.a.c())
            composer.b(-146442667)
            // A count of zero or less produces an empty row, and no cursor.
            for (index in 0 until count) {
                // Characters beyond count are never shown: with count 4 and digits "12", the cells
                // hold "1", "2", "" and "".
                val digit = digits.getOrNull(index)?.toString() ?: ""
                // At most one cell matches: with "12" it is index 2, with "" it is index 0, and
                // once digits.length reaches count there is none.
                val isCursor = digits.length == index
                val cellModifier = av.b(av.a(l_2.b, androidx.c.f.s.d.c(42.0f)), androidx.c.f.s.d.c(52.0f))
                val cellPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
                val cellKeyHash = androidx.b.O.d(composer, 0)
                val cellLocals = composer.s()
                val cellNodeModifier = i_2.a(composer, cellModifier)
                val createCell = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(createCell)
                } else {
                    composer.o()
                }
                bb.a(composer, cellPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, cellLocals, androidx.c.f.l.g.a.d())
                val setCellKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != cellKeyHash) {
                    composer.a(cellKeyHash)
                    composer.a(cellKeyHash, setCellKeyHash)
                }
                bb.a(composer, cellNodeModifier, androidx.c.f.l.g.a.c())
                val boxScope: androidx.c.b.c.l = androidx.c.b.c.m.a
                val fontSize = androidx.b.O.n(24)
                val fontWeight = androidx.c.f.r.b.o.f()
                val textColor = androidx.c.f.g.j.f()
                // The digit uses font size 24 and the colour from androidx.c.f.g.j.f(), which is
                // also the base colour for inactive underlines.
                bG.a(digit, null, textColor, fontSize, null, fontWeight, null, 0L, null,
                    androidx.c.f.r.f.h.c(androidx.c.f.r.f.h.d()), 0L, 0, false, 0, 0, null, null, composer,
                    200064, 0, 130514)
                composer.b(774129018)
                // Cursor in the first empty cell
                if (isCursor) {
                    // The bar is built from sizes 28 and 2 with the shared colour constant, taking
                    // cursorAlpha(floatState) in the slot where inactive underlines pass 0.2f.
                    androidx.c.b.c.j.a(androidx.c.b.i_2.a(av.a(av.b(boxScope.a(l_2.b, androidx.c.f.b_2.a.e()),
                        androidx.c.f.s.d.c(28.0f)), androidx.c.f.s.d.c(2.0f)),
                        androidx.c.f.g.j.a(androidx.c.f.g.l.a(4293675161L), OwnerAuthScreen.cursorAlpha(floatState),
                            0.0f, 0.0f, 0.0f, 14), null, 2),
                        composer, 0)
                }
                composer.h()
                // Underline, highlighted at the cursor position
                val underline = av.b(av.a(boxScope.a(l_2.b, androidx.c.f.b_2.a.h()), 0.0f, 1), androidx.c.f.s.d.c(2.0f))
                // Only the cursor cell gets the solid constant, while every other cell, filled or
                // empty, gets the text colour with 0.2f.
                val underlineColor = if (isCursor) {
                    androidx.c.f.g.l.a(4293675161L)
                } else {
                    androidx.c.f.g.j.a(androidx.c.f.g.j.f(), 0.2f, 0.0f, 0.0f, 0.0f, 14)
                }
                androidx.c.b.c.j.a(androidx.c.b.i_2.a(underline, underlineColor, null, 2), composer, 0)
                // Closes the cell opened with composer.n() at the top of this iteration, before
                // the spacer is added outside it.
                composer.p()
                composer.b(-146392961)
                // Spacers go only between cells, giving count − 1 gaps of 10: four cells have
                // three.
                if (index < count - 1) {
                    a.a(av.a(l_2.b, androidx.c.f.s.d.c(10.0f)), composer, 6)
                }
                composer.h()
            }
            // Closes the loop group opened before the loop, then the row itself.
            composer.h()
            composer.p()
        }
    }
}
