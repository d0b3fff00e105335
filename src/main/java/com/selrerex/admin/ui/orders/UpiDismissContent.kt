/*
 * Emits the dismiss control by passing onDismiss unchanged to androidx.c.d.k.c with
 * UpiComposableSingletons.cancelLambda as its content, unless the 0xb mask check sends it to
 * composer.m().
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.k

internal class UpiDismissContent(
    private val onDismiss: () -> Unit
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            androidx.c.d.k.c(
                onDismiss,
                null, false,
                null, null, null, null, null,
                null, UpiComposableSingletons.cancelLambda, composer, 805306368, 510
            )
        }
    }
}
