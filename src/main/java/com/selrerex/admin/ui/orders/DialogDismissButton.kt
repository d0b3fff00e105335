/*
 * Emits an androidx.c.d.k.c element labelled by TableComposables.dismissLabel() whose click
 * handler passes false to setPrimaryFlag for isOpen.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k

internal class DialogDismissButton(private val isOpen: ac<Boolean>) : Function2<k, Int, Unit> {

    private fun closeDialog(isOpen: ac<Boolean>) {
        setPrimaryFlag(isOpen, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        composer.b(286826776)
        val remembered = composer.r()
        val function0: Function0<Unit>
        // No input is compared here: the lambda is built and stored only when composer.r() returns
        // the k.a.a() value, and any lambda already stored is reused on later calls.
        if (remembered === k.a.a()) {
            val created: Function0<Unit> = { closeDialog(isOpen) }
            composer.a(created as Any)
            function0 = created
        } else {
            function0 = remembered as Function0<Unit>
        }
        composer.h()
        androidx.c.d.k.c(function0, null, false, null, null, null, null, null, null, TableComposables.dismissLabel(), composer, 805306374, 510)
    }
}
