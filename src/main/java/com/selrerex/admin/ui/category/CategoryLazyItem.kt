/*
 * Draws one category card in a list. invoke takes categories[index], reads the selected id from
 * listState through CategoryScreen, and picks the card's container colour by whether that id
 * matches the category's id. The card's inner content comes from MenuItemScreenContent, which
 * receives the same category, listState and both callbacks, so onReset and onClick are used there
 * rather than here.
 */
package com.selrerex.admin.ui.category

import androidx.c.b.c.av
import androidx.c.d.at
import androidx.c.d.o
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.network.Category

import kotlin.Unit
import kotlin.jvm.functions.Function4

class CategoryLazyItem(
    private val categories: List<Category>,
    private val listState: ac<Int?>,
    private val onReset: Function0<Unit>,
    private val onClick: Function1<Category, Unit>
) : Function4<androidx.c.b.d.c, Int, k, Int, Unit> {
    override fun invoke(itemScope: androidx.c.b.d.c, index: Int, composer: k, changed: Int) {
        var dirty = changed
        // dirty adds two bits for each argument that changed does not already flag: 4 or 2 for
        // itemScope, and 32 or 16 for index.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.b(itemScope)) 4 else 2)
        }
        if (changed and 48 == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Bit 128 can only come from changed. For example, changed = 146 skips both checks above,
        // 146 and 147 gives 146, and composer.c() then decides whether to return early.
        if (dirty and 147 == 146 && composer.c()) {
            composer.m()
            return
        }
        val category = categories[index]
        composer.b(-1196638093)
        val selectedIdValue = CategoryScreen(listState)
        // A null selection highlights no card.
        val isSelected = selectedIdValue != null && selectedIdValue == category.id
        val cardModifier = av.a(l_2.b, 0.0f, 1)
        val cardDefaults = androidx.c.d.m.a
        // The selected category gets a highlighted container colour
        val containerColor = if (isSelected) {
            composer.b(931237506)
            val bg = at.a(
                composer,
                at.b
            ).h()
            composer.h()
            bg
        } else {
            composer.b(931239102)
            val bgSecondary = at.a(
                composer,
                at.b
            ).r()
            composer.h()
            bgSecondary
        }
        o.a(
            cardModifier,
            null,
            cardDefaults.a(containerColor, 0L, 0L, 0L, composer, androidx.c.d.m.b shl 12, 14),
            null,
            null,
            androidx.c.e.d.c.a(
                -460040833,
                true,
                MenuItemScreenContent(category, onReset, listState, onClick),
                composer,
                54
            ),
            composer, 196614, 26
        )
        // Pairs with composer.b(-1196638093) at the start of the body.
        composer.h()
    }
}
