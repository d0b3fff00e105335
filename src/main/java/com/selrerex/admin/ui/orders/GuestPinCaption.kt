/*
 * Builds one text element reading "PIN: " followed by the table's guestPin and passes it to bG.a.
 * Alongside it go a spacing pair made from 12.0f and 2.0f, and a style, weight and colour read
 * from at. The instance itself is the (k, Int) function that callers pass on.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.TableEntity

/**
 * Guest PIN caption text with horizontal and vertical padding.
 */
internal class GuestPinCaption(
    private val entity: TableEntity
) : (k, Int) -> Unit {

    override fun invoke(composer: k, changed: Int) {
        // 0xB keeps bits 0, 1 and 3 of changed. For example, 6 and 0xB is 2, so the else branch
        // runs only if composer.c() is also true. By contrast, 10 and 0xB is 10, so the text is
        // always built.
        if ((changed and 0xB) != 2 || !composer.c()) {
            val text = "PIN: " + entity.guestPin
            val textStyle = at.b(composer, at.b).h()
            val fontWeight = androidx.c.f.r.b.o.g()
            val color = at.a(composer, at.b).b()
            bG.a(
                text,
                ag.a(
                    l_2.b,
                    androidx.c.f.s.d.c(12.0f),
                    androidx.c.f.s.d.c(2.0f)
                ),
                color,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composer,
                196656,
                0,
                65496
            )
        } else {
            composer.m()
        }
    }
}
