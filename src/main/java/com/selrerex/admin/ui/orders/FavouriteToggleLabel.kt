/*
 * Draws the favourite toggle icon with the content description "Toggle Favourite", choosing both
 * the icon and its colour from the item's isFavorite flag on each call.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.e.k
import androidx.c.f.l_2
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import kotlin.jvm.functions.Function2

internal class FavouriteToggleLabel(
    private val item: MenuItemEntity
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // When changed masked by 11 equals 2 and composer.c() is true, only composer.m() runs and
        // no icon is drawn.
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            // The icon and tint always switch together: true selects b.r and j.g, false selects
            // b.q and j.f.
            al.a(
                if (item.isFavorite) androidx.c.c.a.b.r.a(androidx.c.c.a.a_2.a())
                else androidx.c.c.a.b.q.a(androidx.c.c.a.a_2.a()),
                "Toggle Favourite",
                av.c(l_2.b, androidx.c.f.s.d.c(18.0f)),
                if (item.isFavorite) androidx.c.f.g.j.g() else androidx.c.f.g.j.f(),
                composer,
                432,
                0
            )
        }
    }
}
