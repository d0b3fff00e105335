/*
 * Supplies content for a confirm dialog: it either skips its work or passes onConfirm and the
 * OK-button text to k.a.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.k

internal class ConfirmDialogContent(
    val onConfirm: () -> Unit
) : kotlin.jvm.functions.Function2<androidx.c.e.k, Int, kotlin.Unit> {
    override fun invoke(p0: androidx.c.e.k, p1: Int) {
        // The body is skipped through p0.m() only when (p1 and 0xb) equals 2 and p0.c() is true.
        // For example, p1=2 may skip, while p1=0 always renders.
        if ((p1 and 0xb) != 2 || !p0.c()) {
            val text = PrinterScreenLambdas.okButton()
            k.a(onConfirm, null, false, null, null, null, null, null, null, text, p0, 0x30000000, 510)
        } else {
            p0.m()
        }
    }
}
