/*
 * Emits an androidx.c.d.k.c element labelled by TableComposables.confirmLabel() whose click
 * handler runs onConfirm and then passes false to setPrimaryFlag for dialogOpen. The handler
 * lambda is stored with composer.a() and read back with composer.r(), and it is rebuilt only when
 * composer.b(onConfirm) returns true or the slot holds the k.a.a() value.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k

internal class DialogConfirmButton(private val onConfirm: Function0<Unit>, private val dialogOpen: ac<Boolean>) : Function2<k, Int, Unit> {

    /**
     * onConfirm runs first, so it executes before setPrimaryFlag is called with false.
     */
    private fun confirmAndClose(onConfirm: Function0<Unit>, dialogOpen: ac<Boolean>) {
        onConfirm.invoke()
        setPrimaryFlag(dialogOpen, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        composer.b(286821476)
        val confirmChanged = composer.b(onConfirm)
        val remembered = composer.r()
        val function0: Function0<Unit>
        if (!confirmChanged && remembered !== k.a.a()) {
            function0 = remembered as Function0<Unit>
        } else {
            val created: Function0<Unit> = { confirmAndClose(onConfirm, dialogOpen) }
            composer.a(created as Any)
            function0 = created
        }
        composer.h()
        androidx.c.d.k.c(function0, null, false, null, null, null, null, null, null, TableComposables.confirmLabel(), composer, 805306368, 510)
    }
}
