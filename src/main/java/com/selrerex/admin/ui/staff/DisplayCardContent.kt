/*
 * Lays out one card body as a row: a 40-sized clipped box holding the icon, a 16 gap, a text
 * column with title and subtitle, then a trailing icon described as "Open". Only isSelected
 * changes colors here, and it drives three of them: the box background, the icon tint and the
 * title color. Each layout node (row, box, column) is opened with n(), gets its policy, local map,
 * key hash and modifier, and is closed by a later p(). Children emitted between a node's n() and
 * p() are its contents, so the p() calls must stay in nesting order.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.c.j
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.c.a.a_2
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o

import kotlin.jvm.functions.Function3

/**
 * Composable content of a selectable card with an icon, a title, a subtitle and an open indicator.
 *
 * @param isSelected Selected state.
 * @param icon Card icon.
 * @param title Card title, also used as the icon's content description.
 * @param subtitle Card subtitle.
 */
internal class DisplayCardContent(
    private val isSelected: Boolean,
    private val icon: androidx.c.f.g.e.d,
    private val title: String,
    private val subtitle: String,
) : Function3<s, k, Int, Unit> {
    /**
     * Emits the card row through composer; cardScope is never read, and changed is used only for
     * the skip test.
     */
    override fun invoke(cardScope: s, composer: k, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 81) == 16 && composer.c()) {
            // Worked example: changed = 16 gives 16 and 81 = 16, so this branch runs whenever
            // composer.c() is true; changed = 0 gives 0 and always falls to the else branch.
            composer.m()
        } else {
            val modifier = av.a(ag.a(l_2.b, androidx.c.f.s.d.c(16.0f)), 0.0f, 1)
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val horizontalArrangement = androidx.c.b.c.d.a()
            val rowMeasurePolicy = aq.a(horizontalArrangement, verticalAlignment, composer, 48)
            val rowKeyHash = O.d(composer, 0)
            val rowLocalMap = composer.s()
            val rowModifier = i_2.a(composer, modifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            // The b() result decides between creating the node from rowFactory and calling o();
            // the same b() result also forces the key hash write below.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            // Measure policy, local map, key hash and modifier are all applied after the node is
            // opened and before any child is emitted.
            bb.a(composer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocalMap, androidx.c.f.l.g.a.d())
            val setRowKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is written when b() is true or when the stored r() value differs from
            // rowKeyHash, so an unchanged hash is not written again.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            bb.a(composer, rowModifier, androidx.c.f.l.g.a.c())
            // Kept only for the text column's modifier further down; the icon box and the trailing
            // icon do not use it.
            val rowScope = at.a

            val iconBoxClip = O.a(av.c(l_2.b, androidx.c.f.s.d.c(40.0f)), androidx.c.b.h.g.a())
            val iconBackground: Long
            // Selected reads the a() accessor for the background, unselected reads c(); each
            // branch passes its own integer to b() and closes with h() before the value is stored.
            if (isSelected) {
                composer.b(55548424)
                val primary = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                composer.h()
                iconBackground = primary
            } else {
                composer.b(55550481)
                val surfaceVariant = androidx.c.d.at.a(composer, androidx.c.d.at.b).c()
                composer.h()
                iconBackground = surfaceVariant
            }
            val iconBoxModifier = androidx.c.b.i_2.a(iconBoxClip, iconBackground, null, 2)
            val boxMeasurePolicy = j.a(androidx.c.f.b_2.a.e(), false)
            val boxKeyHash = O.d(composer, 0)
            val boxLocalMap = composer.s()
            val boxModifier = i_2.a(composer, iconBoxModifier)
            val boxFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(boxFactory)
            } else {
                composer.o()
            }
            bb.a(composer, boxMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, boxLocalMap, androidx.c.f.l.g.a.d())
            val setBoxKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != boxKeyHash) {
                composer.a(boxKeyHash)
                composer.a(boxKeyHash, setBoxKeyHash)
            }
            bb.a(composer, boxModifier, androidx.c.f.l.g.a.c())
            // The tint swaps with the background: selected draws the icon with j.f() on the a()
            // background, unselected draws it in the a() value on the c() background, so a() is
            // never both tint and background.
            composer.b(-422938270)
            val iconTint = if (isSelected) {
                androidx.c.f.g.j.f()
            } else {
                androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
            }
            composer.h()
            // The icon is sized 20 inside the 40 box.
            al.a(icon, title, av.c(l_2.b, androidx.c.f.s.d.c(20.0f)), iconTint, composer, 384, 0)
            // Closes the icon box, so the spacer and text column that follow are children of the
            // row, not the box.
            composer.p()

            // Horizontal gap of 16 between the icon box and the text column.
            androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)

            // This is the only child modifier derived from rowScope, built with factor 1.0 and
            // false.
            val textColumnWeight = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
            val textArrangement = androidx.c.b.c.d.c()
            val textMeasurePolicy = q.a(textArrangement, androidx.c.f.b_2.a.m(), composer, 0)
            val textKeyHash = O.d(composer, 0)
            val textLocalMap = composer.s()
            val textModifier = i_2.a(composer, textColumnWeight)
            val textFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(textFactory)
            } else {
                composer.o()
            }
            bb.a(composer, textMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, textLocalMap, androidx.c.f.l.g.a.d())
            val setTextKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != textKeyHash) {
                composer.a(textKeyHash)
                composer.a(textKeyHash, setTextKeyHash)
            }
            bb.a(composer, textModifier, androidx.c.f.l.g.a.c())
            // Title style comes from the h() accessor with weight o.f(); its color follows
            // isSelected, matching the icon background when selected and using q() otherwise.
            val titleStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
            val titleWeight = o.f()
            val titleColor: Long
            if (isSelected) {
                composer.b(-422922265)
                val primary = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                composer.h()
                titleColor = primary
            } else {
                composer.b(-422921015)
                val onSurface = androidx.c.d.at.a(composer, androidx.c.d.at.b).q()
                composer.h()
                titleColor = onSurface
            }
            // Only title, titleColor, titleWeight and titleStyle carry values; every other
            // position is null, 0L, 0 or false.
            bG.a(
                title, null, titleColor, 0L, null, titleWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498
            )
            // Vertical gap of 2 between title and subtitle.
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(2.0f)), composer, 6)
            val subtitleStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
            // The subtitle color is the s() accessor whatever isSelected is, so in this column
            // only the title reacts to selection.
            bG.a(
                subtitle, null,
                androidx.c.d.at.a(composer, androidx.c.d.at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530
            )
            // Closes the text column; the trailing icon is emitted directly into the row.
            composer.p()

            val openIcon = androidx.c.c.a.b.e.a(a_2.a())
            // Reuses the subtitle's s() value, passed through j.a with 0.5, so the trailing icon
            // also ignores isSelected.
            al.a(
                openIcon, "Open", null,
                androidx.c.f.g.j.a(androidx.c.d.at.a(composer, androidx.c.d.at.b).s(), 0.5f, 0.0f, 0.0f, 0.0f, 14),
                composer, 48, 4
            )
            // Closes the row; it must come after the trailing icon, or that icon would fall
            // outside the row.
            composer.p()
        }
    }
}
