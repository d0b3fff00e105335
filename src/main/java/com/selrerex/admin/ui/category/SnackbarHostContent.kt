/*
 * Passes a bp snackbar state, the same type CategoryActionsContent posts its limit, offline and
 * upload messages to, into bo.a whenever the mask test allows the first branch.
 */
package com.selrerex.admin.ui.category

import androidx.c.d.bo
import androidx.c.d.bp
import androidx.c.e.k

/** Snackbar host for feedback messages. */
internal class SnackbarHostContent(
    private val snackbarState: bp,
) : (k, Int) -> Unit {

    override fun invoke(composer: k, changed: Int) {
        if (changed and 0b1011 != 0b0010 || !composer.c()) {
            bo.a(snackbarState, null, null, composer, 0b000110, 0b000110)
        } else {
            composer.m()
        }
    }
}
