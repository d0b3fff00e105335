/*
 * Calls bo.a with hostState, two nulls and flags 6 and 6. The exception is when changed masked
 * with 0xb is 2 and composer.c() is true; then only composer.m() is called.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bo
import androidx.c.d.bp
import androidx.c.e.k

internal class TablesScreenLambda(private val hostState: bp) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.c()) {
            bo.a(hostState, null, null, composer, 6, 6)
        } else {
            composer.m()
        }
    }
}
