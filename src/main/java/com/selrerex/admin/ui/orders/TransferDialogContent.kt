/*
 * Assembles the transfer dialog. It passes onDismiss to c.a together with three wrapped slots: a
 * dismiss button, a title naming the current table, and the list of available tables, whose
 * selection calls onConfirm with the chosen entity.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import androidx.compose.runtime.Composer

internal class TransferDialogContent(
    private val onDismiss: () -> Unit,
    private val currentTableName: String,
    private val availableTables: List<TableEntity>,
    private val onConfirm: (TableEntity) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        if ((i and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // onDismiss is given twice, directly to c.a and to the dismiss button, so both paths
            // run the same callback.
            androidx.c.d.c.a(
                onDismiss,
                androidx.c.e.d.c.a(1389295324, true, TransferDismissButton(onDismiss), composer, 54),
                null,
                null,
                null,
                androidx.c.e.d.c.a(141853272, true, TransferDialogTitle(currentTableName), composer, 54),
                androidx.c.e.d.c.a(903734583, true, TransferTableList(availableTables, onConfirm), composer, 54),
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composer,
                1769520,
                0,
                16284
            )
        }
    }
}
