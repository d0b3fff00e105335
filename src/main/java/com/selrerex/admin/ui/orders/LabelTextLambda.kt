/*
 * Shows the captured text through bG.a with overflow p.b() and a 1 in the integer slot that
 * follows; composer.m() replaces this when changed masked with 0xB is 2 and composer.c() is true.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class LabelTextLambda(private val text: String) : Function2<androidx.c.e.k, Int, Unit> {

    override fun invoke(composerArg: androidx.c.e.k, changed: Int): Unit {
        val composer = composerArg
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.m()
        } else {
            val overflowCompanion = androidx.c.f.r.f.p.a
            val overflow = androidx.c.f.r.f.p.b()
            bG.a(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, null, composer, 0, 3120, 120830)
        }
        return Unit
    }
}
