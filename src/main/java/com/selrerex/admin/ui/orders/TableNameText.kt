/*
 * Emits the name of one captured table entity as text through bG.a, with the modifier from ag.a
 * applied. TransferTableItem uses it as the content slot of each item.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.bG
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.TableEntity

internal class TableNameText(
    private val entity: TableEntity
) : (androidx.c.b.c.s, Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.c.b.c.s,
        composer: Composer,
        i: Int
    ) {
        if ((i and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // The name is read again on every run that is not skipped, so the text shows the
            // entity's current field value.
            val name = entity.name
            val modifier = ag.a(Modifier, androidx.c.f.s.d.c(16.0f))
            bG.a(
                name, modifier, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 196656, 0, 131036
            )
        }
    }
}
