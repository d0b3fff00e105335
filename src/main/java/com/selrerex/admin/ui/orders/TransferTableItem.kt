/*
 * Renders the item at a given index of the transfer list as a clickable element whose content is
 * the table's name. The dirty value starts from the incoming int. It gains bits from
 * composer.b(scope) and composer.d(index) only when the matching bits of i are zero, and the
 * combined value decides whether the body is skipped. The click handler is a SelectTableAction
 * kept through the composer and rebuilt when onSelect or the entity no longer match.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.d.at
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.TableEntity
import kotlin.jvm.internal.Lambda

class TransferTableItem(
    private val tables: List<TableEntity>,
    private val onSelect: (TableEntity) -> Unit
) : Lambda<Unit>(4), (androidx.c.b.d.c, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.c.b.d.c,
        index: Int,
        composer: Composer,
        i: Int
    ) {
        var dirty = i
        // The scope is checked only when these bits of i are zero; a true result adds 4 and a
        // false one adds 2.
        if ((i and 6) == 0) {
            dirty = dirty or (if (composer.b(scope)) 4 else 2)
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
                // composition tracing is stripped from this build
            }
            // index must lie in 0 until tables.size; TransferTableList passes list.size as the
            // item count, which keeps it in range.
            val entity = tables[index]
            val itemChanged = 0xe and dirty
            composer.b(-47663529)
            val modifier = ag.a(av.a(Modifier, 0.0f, 1), 0.0f, androidx.c.f.s.d.c(4.0f), 1)
            composer.b(1383942126)
            val invalid = composer.b(onSelect) or
                ((((itemChanged and 0x70) xor 0x30) > 32 && composer.b(entity)) || (itemChanged and 0x30) == 32)
            // The click handler is recreated only when the callback or the table changes
            val remembered = composer.r()
            // The stored handler is reused only when invalid is false and the stored value is not
            // Composer.a(); otherwise a new SelectTableAction is stored through composer.a.
            val onClick = if (!invalid && remembered !== Composer.a()) {
                remembered
            } else {
                val created: () -> Unit = SelectTableAction(onSelect, entity)
                composer.a(created)
                created
            }
            composer.h()
            val clickable = androidx.c.b.o.a(modifier, false, null, null, onClick as () -> Unit, 7)
            androidx.c.d.o.a(
                clickable,
                null,
                androidx.c.d.m.a.a(at.a(composer, at.b).r(), 0L, 0L, 0L, composer, androidx.c.d.m.b shl 12, 14),
                null,
                null,
                androidx.c.e.d.c.a(-497154302, true, TableNameText(entity), composer, 54),
                composer,
                196608,
                26
            )
            composer.h()
            if (androidx.c.e.m.a()) {
                // composition tracing is stripped from this build
            }
        }
    }
}
