/*
 * Builds one grid cell for the menu item at the given index, with its colours and click wiring
 * chosen by isAvailable. invoke folds items and index into the changed flags, then either takes
 * composer.m() or builds the cell inside a composer.b(key)/h() group. The click handler is an
 * AddMenuItemToCart for this item, and the body is a MenuItemRowContent given the same item, flag
 * and CategoryViewModel.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.av
import androidx.c.b.d.a.l
import androidx.c.d.at
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.CounterViewModel

// One cell of the menu grid: a card that adds the item to the cart, dimmed and disabled when unavailable.
class GridMenuItemContent(
    private val menuItems: List<MenuItemEntity>,
    private val counterViewModel: CounterViewModel,
    private val categoryViewModel: CategoryViewModel
) : (l, Int, k, Int) -> Unit {
    override fun invoke(items: l, index: Int, composer: k, changed: Int) {
        // Bits already set in changed are kept. For changed = 0, a false b(items) adds 2 and a
        // false d(index) adds 16, giving 18.
        var i2 = changed
        if ((changed and 6) == 0) {
            i2 = i2 or (if (composer.b(items)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            i2 = i2 or (if (composer.d(index)) 32 else 16)
        }
        // 0x93 is 147, and 146 is 147 with bit 1 cleared. So this path needs bits 2, 16 and 128
        // set and bit 1 clear, as with changed = 128 and both checks false; 18 never qualifies.
        if ((i2 and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
                val tag = "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)"
                var sentinel = -1
                val flagsCopy = i2
                val key = 699646206
            }

            // index must lie within menuItems; an index past the end throws
            // IndexOutOfBoundsException.
            val menuItem = menuItems[index]
            composer.b(-2132375123)
            val isAvailable = menuItem.isAvailable
            val col = androidx.c.b.o.a(
                a.a(av.a(l_2.b, 0f, 1), 1f, false, 2),
                isAvailable,
                null,
                null,
                AddMenuItemToCart(counterViewModel, menuItem),
                6
            )

            // width holds the p() value from at.a, passed through j.a with 0.6f when the item is
            // unavailable. Each branch wraps its lookup in its own b(key)/h() pair.
            val width = if (isAvailable) {
                composer.b(346868081)
                val color = at.a(composer, at.b).p()
                composer.h()
                color
            } else {
                composer.b(346869596)
                val dimmed = androidx.c.f.g.j.a(at.a(composer, at.b).p(), 0.6f, 0f, 0f, 0f, 14)
                composer.h()
                dimmed
            }

            val cardColors = androidx.c.d.m.a(width, 0L, 0L, 0L, composer, androidx.c.d.m.b shl 12, 14)
            val elevationDp = if (isAvailable) androidx.c.f.s.d.c(2.0f) else androidx.c.f.s.d.c(0.0f)

            val availabilityFlag = androidx.c.d.m.a(elevationDp, 0f, 0f, 0f, 0f, 0f, composer, androidx.c.d.m.b shl 18, 62)

            androidx.c.d.o.a(
                col,
                null,
                cardColors,
                availabilityFlag,
                null,
                androidx.c.e.d.c.a(1766122146, true, MenuItemRowContent(menuItem, isAvailable, categoryViewModel), composer, 54),
                composer,
                196608,
                18
            )
            composer.h()
            if (androidx.c.e.m.a()) {
            }
        }
    }
}
