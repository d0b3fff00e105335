/*
 * Renders the transfer dialog's heading as text built from the current table name.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.compose.runtime.Composer

internal class TransferDialogTitle(
    private val currentTableName: String
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        if ((i and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Plain concatenation: a table named "T4" gives the heading "Transfer from T4".
            val title = "Transfer from " + currentTableName
            bG.a(
                title, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 196608, 0, 131038
            )
        }
    }
}
