/*
 * Shows count as a decimal string through bG.a; when changed masked with 0x51 (bits 0, 4 and 6)
 * equals 16 and composer.c() is true, composer.m() runs instead.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class CountTextLambda(private val count: Int) : Function3<`as`, androidx.c.e.k, Int, Unit> {

    override fun invoke(scope: `as`, composerArg: androidx.c.e.k, changed: Int) {
        val rowScope = scope
        val composer = composerArg
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val countText = count.toString()
            bG.a(countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
