/*
 * Emits one tab through bx.a for each index from 0 until tabCount and marks the tab whose index
 * equals selectedIndex as selected. Each tab's click callback is kept by the composer across
 * calls, and when invoked it passes its own tab index and scrollState to setPrinterSlot.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bx
import androidx.c.e.Z

import com.selrerex.admin.data.local.db.dao.CategoryWithMenuItems
import com.selrerex.admin.ui.viewmodels.CategoryUiState

import kotlin.Unit

import kotlin.jvm.functions.Function2

internal class CategoryTabsLambda(
    private val tabCount: Int,
    private val state: CategoryUiState,
    private val selectedIndex: Int,
    private val scrollState: Z
) : Function2<androidx.c.e.k, Int, Unit> {

    private fun scrollToIndex(index: Int, selection: Z): Unit {
        setPrinterSlot(selection, index)
        return Unit
    }

    override fun invoke(composerArg: androidx.c.e.k, changed: Int): Unit {
        val composer = composerArg
        // 0xB keeps bits 0, 1 and 3, so the loop is replaced by composer.m() only when bit 1 alone
        // is set and composer.c() is true.
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.m()
        } else {
            var i = 0
            val end = tabCount
            while (i < end) {
                // Example: tabIndex 4 reads categoriesWithItems[2], so tabCount may exceed the
                // category count by at most two.
                val tabIndex = i
                // The first two tabs are fixed; the rest map to categories.
                val title = when (tabIndex) {
                    0 -> "All"
                    1 -> "❤️ Favs"
                    else -> (state.categoriesWithItems[tabIndex - 2] as CategoryWithMenuItems).category.name
                }
                val selected = selectedIndex == tabIndex
                composer.b(-1857557001)
                val rememberComposer = composer
                val indexChanged = composer.d(tabIndex)
                val remembered = rememberComposer.r()
                // r() is reused unless composer.d(tabIndex) is true or it equals
                // androidx.c.e.k.a.a(); in that case a new lambda capturing this tabIndex is
                // stored with a().
                val onTabClick: Function0<Unit> = if (!indexChanged && remembered != androidx.c.e.k.a.a()) {
                    remembered as Function0<Unit>
                } else {
                    val onClick: Function0<Unit> = {
                        scrollToIndex(tabIndex, scrollState)
                    }
                    rememberComposer.a(onClick as Any)
                    onClick
                }
                composer.h()
                bx.a(selected, onTabClick, null, false, androidx.c.e.d.c.a(-1799248572, true, LabelTextLambda(title), composer, 54) as Function2<androidx.c.e.k, Int, Unit>, null, 0L, 0L, null, composer, 24576, 492)
                i++
            }
        }
        return Unit
    }
}
