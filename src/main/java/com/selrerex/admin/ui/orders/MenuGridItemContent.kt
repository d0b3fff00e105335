/*
 * Renders one menu-grid cell as a four-argument function that takes a scope, an index, a composer
 * and a change mask. It uses the index to read a MenuItemEntity from items. It then builds a card
 * whose click, colour and row content all depend on the item's isAvailable flag. Clicking the card
 * creates an AddToCartAction with counterViewModel, and the card's content is a MenuItemRowContent
 * holding categoryViewModel.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.d.at
import androidx.c.f.l_2
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.CounterViewModel
import kotlin.jvm.functions.Function3

/** Grid cell for one menu item: a clickable card, dimmed when the item is unavailable. */
@Suppress("UNCHECKED_CAST")
class MenuGridItemContent(
    private val items: List<Any?>,
    private val counterViewModel: CounterViewModel,
    private val categoryViewModel: CategoryViewModel
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        val itemScope = scopeArg as androidx.c.b.d.a.l
        val idx = (indexArg as Number).toInt()
        val composer = composerArg as androidx.c.e.k
        val changed = (changedArg as Number).toInt()

        // dirty starts from changed; each pair of bits that changed leaves at zero is filled from
        // the composer's answer for that argument.
        var dirty = changed
        if (changed and 0b0110 == 0) {
            dirty = dirty or if (composer.b(itemScope)) 0b0100 else 0b0010
        }
        if (changed and 0b00110000 == 0) {
            dirty = dirty or if (composer.d(idx)) 0b00100000 else 0b00010000
        }
        // For example, with changed 0 and both composer checks false, dirty is 0b00010010; masked,
        // it is not 0b10010010, so the body runs.
        if (dirty and 0b10010011 != 0b10010010 || !composer.c()) {
            if (androidx.c.e.m.a()) {
                // trace label: androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)
            }
            // idx must be a valid index into items, and that element must be a MenuItemEntity, or
            // this line throws.
            val item = items[idx] as MenuItemEntity
            composer.b(-1233666738)
            val isAvailable = item.isAvailable
            var mod: l_2 = l_2.b
            mod = av.a(mod, 0f, 1)
            // isAvailable is passed next to the click lambda, and the lambda captures this cell's
            // item.
            mod = androidx.c.b.o.a(
                mod,
                isAvailable,
                null,
                null,
                { AddToCartAction(counterViewModel, item) },
                6
            )
            // Each branch wraps its colour lookup in its own composer.b key and a matching
            // composer.h.
            val cardColor = if (isAvailable) {
                composer.b(-1840901540)
                val surf = at.a(composer, at.b).p()
                composer.h()
                surf
            } else {
                composer.b(-1840900025)
                val surf = androidx.c.f.g.j.a(at.a(composer, at.b).p(), 0.6f, 0f, 0f, 0f, 14)
                composer.h()
                surf
            }
            val cardColors = androidx.c.d.m.a(
                cardColor,
                0L,
                0L,
                0L,
                composer,
                androidx.c.d.m.b shl 12,
                14
            )
            androidx.c.d.o.a(
                mod,
                null,
                cardColors,
                androidx.c.d.m.a(
                    androidx.c.f.s.d.c(2f),
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    composer,
                    6 or (androidx.c.d.m.b shl 18),
                    62
                ),
                null,
                androidx.c.e.d.c.a(
                    -1529528039,
                    true,
                    MenuItemRowContent(item, isAvailable, categoryViewModel),
                    composer,
                    54
                ) as Function3<Any?, Any?, Any?, Unit>,
                composer,
                196608,
                18
            )
            // Pairs with composer.b(-1233666738) above.
            composer.h()
            if (androidx.c.e.m.a()) {
            }
        } else {
            composer.m()
        }
    }
}
