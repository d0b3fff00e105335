/*
 * Passes the given onClick and the content from getDismissButtonContent to androidx.c.d.k.c,
 * leaving its other arguments null or false.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.k

internal class ActionButtonContent(private val onClick: () -> Unit) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // With changed = 2 the mask gives 2, so if composer.c() is true only composer.m() runs;
        // changed = 3 masks to 3, and the call below runs.
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            androidx.c.d.k.c(
                onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$ExpenseDialogKt`.getDismissButtonContent(),
                composer,
                805306368,
                510
            )
        }
    }
}
