/*
 * Builds one text element reading "PIN: " plus the table's guestPin. It has the same shape as
 * GuestPinCaption, but uses 6.0f instead of 12.0f as the first spacing value and takes different
 * style, weight and colour getters from at.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.TableEntity

/**
 * Guest PIN text shown inside the PIN chip of [TableOrderContent].
 */
internal class GuestPinLabel(
    private val entity: TableEntity
) : (k, Int) -> Unit {

    override fun invoke(composer: k, changed: Int) {
        // This is the same bit test as GuestPinCaption. The text is skipped in favour of
        // composer.m() only when changed and 0xB equals 2 and composer.c() returns true.
        if ((changed and 0xB) != 2 || !composer.c()) {
            val text = "PIN: " + entity.guestPin
            val textStyle = at.b(composer, at.b).n()
            val fontWeight = androidx.c.f.r.b.o.f()
            // TableOrderContent uses this same at.a(composer, at.b).a() value, adjusted through
            // j.a with 0.1f, as the chip background.
            val color = at.a(composer, at.b).a()
            bG.a(
                text,
                ag.a(l_2.b, androidx.c.f.s.d.c(6.0f), androidx.c.f.s.d.c(2.0f)),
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
