/*
 * Emits one bG.a text made of "PIN: " and the entity's guestPin, padded through ag.a with 6 and 2,
 * in the style from at.b(...).o() and the color from at.a(...).a().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import com.selrerex.admin.data.local.db.entities.TableEntity
import kotlin.jvm.functions.Function2

internal class GuestPinLabel(private val entity: TableEntity) : Function2<k, Int, Unit> {

    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        // The string template converts guestPin with toString, so any value, including null, is
        // shown in its string form.
        val text = "PIN: ${entity.guestPin}"
        val style = at.b(composer, at.b).o()
        val weight = androidx.c.f.r.b.o.a.f()
        val textColor = at.a(composer, at.b).a()
        bG.a(
            text, ag.a(l_2.b, androidx.c.f.s.d.c(6.0f), androidx.c.f.s.d.c(2.0f)), textColor, 0L, null, weight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196656, 0, 65496
        )
    }
}
