/*
 * Builds the per-item callback for a list of tables: it takes items[index] and renders
 * TableActionMenu with delete, share, QR download and copy-URL actions, plus the table URL from
 * viewModel.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

import androidx.c.b.d.a.l
import androidx.c.e.k

fun TableGridItemContent(
    items: List<TableEntity>,
    viewModel: TablesViewModel,
    isEdited: Boolean
): (l, Int, k, Int) -> Unit {
    return { itemScope, index, composer, changed ->
        var dirty = changed
        // dirty adds 4 or 2 for itemScope, and 32 or 16 for index, only when changed leaves those
        // bits clear.
        if ((changed and 6) == 0) dirty = dirty or if (composer.b(itemScope)) 4 else 2
        if ((changed and 0x30) == 0) dirty = dirty or if (composer.d(index)) 32 else 16
        // dirty masked by 0x93 must equal 146 to skip; for example, 2 or 16 or 128 gives 146,
        // while an added 4 does not.
        if ((dirty and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            // index must lie within items, or get throws.
            val table: TableEntity = items[index]
            composer.b(-1862839358)
            TableActionMenu(
                table,
                DeleteTableAction2(isEdited, viewModel, table),
                ShareTableAction2(viewModel, table),
                DownloadTableQrAction2(viewModel, table),
                CopyTableUrlAction(viewModel, table),
                viewModel.getTableUrlPublic(table),
                composer,
                0
            )
            composer.h()
        }
    }
}
