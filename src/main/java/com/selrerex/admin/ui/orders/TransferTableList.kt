/*
 * Fills the transfer dialog's body. With no tables it shows a fixed message; otherwise it hands
 * b_2.a a builder that registers one TransferTableItem per table. The content type comes from
 * IndexedContentType over NullContentType, so every item reports null. onSelect flows unchanged
 * into each item's SelectTableAction.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.at
import androidx.c.d.bG
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.TableEntity

internal class TransferTableList(
    private val tables: List<TableEntity>,
    private val onSelect: (TableEntity) -> Unit
) : (Composer, Int) -> Unit {

    // One list item per table, without keys and with no content type
    private fun tableItems(list: List<TableEntity>, select: (TableEntity) -> Unit, scope: androidx.c.b.d.s) {
        // list.size is the item count, so each index that TransferTableItem receives falls in 0
        // until list.size.
        scope.a(
            list.size,
            null,
            IndexedContentType(NullContentType.INSTANCE, list),
            androidx.c.e.d.c.a(-632812321, true, TransferTableItem(list, select))
        )
    }

    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        if ((i and 0xb) == 2 && composer.c()) {
            composer.m()
        } else if (tables.isEmpty()) {
            composer.b(-163317174)
            bG.a(
                "No available tables to transfer to.", null, at.a(composer, at.b).w(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
            )
            composer.h()
        } else {
            composer.b(-163163042)
            val modifier = av.b(av.a(Modifier, 0.0f, 1), 0.0f, androidx.c.f.s.d.c(300.0f), 1)
            // The fields are copied to locals, so the builder lambda captures these values rather
            // than this object.
            val list = tables
            val select = onSelect
            androidx.c.b.d.b_2.a(
                modifier, null, null, false, null, null, null, false,
                { scope: androidx.c.b.d.s -> tableItems(list, select, scope) },
                composer, 6, 254
            )
            composer.h()
        }
    }
}
