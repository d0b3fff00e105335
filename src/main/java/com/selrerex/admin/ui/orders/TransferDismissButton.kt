/*
 * Renders the transfer dialog's dismiss button. It passes onDismiss to k.c as the click action and
 * the shared label from TablesScreenSingletons.dismissLabel() as the content, leaving every other
 * optional argument null or false.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.Composer

internal class TransferDismissButton(
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        if ((i and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            androidx.c.d.k.c(
                onDismiss,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TablesScreenSingletons.dismissLabel(),
                composer,
                805306368,
                510
            )
        }
    }
}
