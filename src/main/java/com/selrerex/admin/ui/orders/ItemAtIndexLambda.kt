/*
 * Wraps the position at the stored index with bz.a over l_2.b and passes it to bz.a.a with the
 * composer. There is no skip path, and an index at or beyond the list size emits nothing, for
 * example index 3 with three positions.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.by
import androidx.c.d.bz
import androidx.c.f.l_2

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class ItemAtIndexLambda(private val index: Int) : Function3<List<by>, androidx.c.e.k, Int, Unit> {

    override fun invoke(positions: List<by>, composerArg: androidx.c.e.k, changed: Int): Unit {
        val composer = composerArg
        val tabPositions = positions
        changed
        // The indicator is drawn only when the selected tab has a position.
        if (index < tabPositions.size) {
            bz.a.a(bz.a(l_2.b, tabPositions[index]), 0.0F, 0L, composer, bz.b shl 9, 6)
        }
        return Unit
    }
}
