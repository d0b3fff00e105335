/*
 * Renders the entry at index: it reads items[index], caches an ExpenseSelectAction and an
 * ExpenseIdAction through composer.r() and composer.a(), and passes both with the expense to
 * ExpenseComposablesKt.expenseCard. The composer.b(int) and composer.h() calls nest in pairs and
 * must stay balanced.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.network.Expense

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ExpenseItemContent(
    private val items: List<Expense>,
    private val onItemClick: Function1<Expense, Unit>,
    private val onIdClick: Function1<Long, Unit>
) : Lambda<Unit>(4), Function4<androidx.c.b.d.c, Int, androidx.c.e.k, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        itemScope: androidx.c.b.d.c,
        index: Int,
        composer: androidx.c.e.k,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.b(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // 0x93 is 147 and 146 leaves out bit 1, so this test needs bits 128, 16 and 2 set and bit
        // 1 clear. With changed = 128 and both checks false, dirty is 146; with changed = 0 it
        // never is.
        if ((dirty and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            val expense = items[index]
            val expenseDirty = 0xe and dirty
            composer.b(-393326713)

            // Remembered callback that hands the whole expense on
            composer.b(-1536705320)
            // Boolean or does not short-circuit, so composer.b(onItemClick) always runs. Since
            // expenseDirty keeps only bits of 0xe, 0 xor 0x30 is 48 > 32, so composer.b(expense)
            // runs too.
            val selectChanged = composer.b(onItemClick) or
                    (((expenseDirty and 0x70) xor 0x30) > 32 && composer.b(expense) || (expenseDirty and 0x30) == 32)
            val cachedSelect = composer.r()
            val onSelect: () -> Unit
            if (!selectChanged && cachedSelect !== androidx.c.e.k.a.a()) {
                onSelect = cachedSelect as () -> Unit
            } else {
                val action = ExpenseSelectAction(onItemClick, expense)
                composer.a(action as Any)
                onSelect = action
            }
            composer.h()

            // Remembered callback that hands the expense id on
            composer.b(-1536702907)
            val idChanged = (((expenseDirty and 0x70) xor 0x30) > 32 && composer.b(expense) ||
                    (expenseDirty and 0x30) == 32) or composer.b(onIdClick)
            val cachedId = composer.r()
            val onId: () -> Unit
            if (!idChanged && cachedId !== androidx.c.e.k.a.a()) {
                onId = cachedId as () -> Unit
            } else {
                val action = ExpenseIdAction(expense, onIdClick)
                composer.a(action as Any)
                onId = action
            }
            composer.h()

            // expenseDirty is at most 14, so shifting it by 3 and masking with 0xe always yields 0
            // here.
            ExpenseComposablesKt.expenseCard(expense, onSelect, onId, composer, 0xe and (expenseDirty shr 3))
            composer.h()
        }
    }
}
