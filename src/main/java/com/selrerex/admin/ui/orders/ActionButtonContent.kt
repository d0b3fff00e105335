/*
 * Draws one action control wired to onClick. It is enabled only while isBusy is false, and its
 * inner content comes from CounterScreenComposables.actionButtonContent().
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.k

import kotlin.Unit

internal class ActionButtonContent(
    private val onClick: () -> Unit,
    private val isBusy: Boolean
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        val enabled = !isBusy
        androidx.c.d.k.b(onClick, null, enabled, null, null, null, null, null, null,
            CounterScreenComposables.actionButtonContent(), composer, 805306368, 506)
    }
}
