/*
 * Emits one bG.a text reading "Delete ", then the table's name, then a question mark, for example
 * "Delete Patio?" for the name "Patio".
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.k
import com.selrerex.admin.data.local.db.entities.TableEntity
import kotlin.jvm.functions.Function2

internal class DeleteTableDialogText(private val table: TableEntity) : Function2<k, Int, Unit> {

    override fun invoke(composer: k, changed: Int) {
        // 0xb keeps bits 0, 1 and 3, and only bit 1 set among them lets composer.c() decide to
        // call composer.m() and return early.
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        bG.a(
            "Delete ${table.name}?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131070
        )
    }
}
