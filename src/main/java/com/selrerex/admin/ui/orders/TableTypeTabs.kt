/*
 * Renders a row holding two tab buttons, GRID and FLOOR, and each button writes its own name into
 * selectedType. The button whose name matches the current selection takes its content colour from
 * at.a(composer, at.b).a(), and the other takes androidx.c.f.g.j.d(). The row node is assembled
 * from a modifier chain, a measure policy and the composer's locals before either button is
 * emitted. Each click lambda is built only when composer.r() returns k.a.a() and is then handed to
 * composer.a, so later calls reuse what composer.r() returns.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.i_2
import androidx.c.d.at
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.l_2

/**
 * selectedType is read for both colour checks and written only from the two click lambdas.
 */
internal class TableTypeTabs(private val selectedType: ac<String>) : Function3<`as`, k, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        rowScope: `as`,
        composer: k,
        changed: Int,
    ) {

        // The colour checks below compare against these same literal strings, so renaming a tab
        // must change both places.
        fun selectGridType() = TablesContentBody.setSelectedTab(selectedType, "GRID")

        fun selectFloorType() = TablesContentBody.setSelectedTab(selectedType, "FLOOR")

        // The body is skipped when changed masked by 0x51 equals 16 and composer.c() is true; for
        // example, changed 16 skips, but 17 gives 17 and draws.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // paddedModifier gets 16, converted by androidx.c.f.s.d.c, in its third value, and
            // zero in the other three.
            val paddedModifier = ag.a(l_2.b, 0.0F, 0.0F, androidx.c.f.s.d.c(16.0F), 0.0F, 11)
            val rowModifier = i_2.a(
                paddedModifier,
                at.a(composer, at.b).r(),
                androidx.c.b.h.g.a(androidx.c.f.s.d.c(8.0F))
            )
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val horizontalArrangement = androidx.c.b.c.d.a()
            val measurePolicy = aq.a(horizontalArrangement, verticalAlignment, composer, 48)
            val keyHash = androidx.b.O.d(composer, 0)
            val localMap = composer.s()
            val materializedModifier = androidx.c.f.i_2.a(composer, rowModifier)
            val createNode = androidx.c.f.l.g.a.a()
            // If composer.a() is not a d_2, androidx.b.O.c() runs before any node setup.
            if (composer.a() !is d_2) androidx.b.O.c()
            composer.n()
            // The same composer.b() flag also forces the key hash write below.
            if (composer.b()) composer.a(createNode) else composer.o()
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setKeyHash = androidx.c.f.l.g.a.f()
            // keyHash is written only when composer.b() is true or the stored value differs, so an
            // unchanged hash is not written again.
            if (composer.b() || composer.r() != keyHash) {
                composer.a(keyHash)
                composer.a(keyHash, setKeyHash)
            }
            bb.a(composer, materializedModifier, androidx.c.f.l.g.a.c())

            composer.b(619798093)
            // If this cached value is absent, a new lambda is created once; the floor button
            // repeats the same pattern with its own group key.
            var gridClick = composer.r()
            if (gridClick === k.a.a()) {
                gridClick = { selectGridType() }
                composer.a(gridClick as Any)
            }
            composer.h()
            val buttonDefaults = androidx.c.d.i.a
            composer.b(619800673)
            val gridContentColor: Long
            // For example, when selectedType holds "FLOOR", the grid button gets
            // androidx.c.f.g.j.d() and the floor button gets the colour from at.a.
            if (TablesContentBody.getSelectedType(selectedType) == "GRID") gridContentColor = at.a(composer, at.b).a() else gridContentColor = androidx.c.f.g.j.d()
            composer.h()
            val gridColors = buttonDefaults.c(0L, gridContentColor, 0L, 0L, composer, androidx.c.d.i.b shl 12, 13)
            androidx.c.d.k.c(gridClick as Function0<Unit>, null, false, null, gridColors, null, null, null, null,
                TableTabLabels.gridLabel(), composer, 805306374, 494)

            composer.b(619808014)
            var floorClick = composer.r()
            if (floorClick === k.a.a()) {
                floorClick = { selectFloorType() }
                composer.a(floorClick as Any)
            }
            composer.h()
            val floorButtonDefaults = androidx.c.d.i.a
            composer.b(619810626)
            val floorContentColor: Long
            if (TablesContentBody.getSelectedType(selectedType) == "FLOOR") floorContentColor = at.a(composer, at.b).a() else floorContentColor = androidx.c.f.g.j.d()
            composer.h()
            val floorColors = floorButtonDefaults.c(0L, floorContentColor, 0L, 0L, composer, androidx.c.d.i.b shl 12, 13)
            androidx.c.d.k.c(floorClick as Function0<Unit>, null, false, null, floorColors, null, null, null, null,
                TableTabLabels.floorLabel(), composer, 805306374, 494)
            // composer.p() comes last, after both buttons, ending what composer.n() began.
            composer.p()
        }
    }
}
