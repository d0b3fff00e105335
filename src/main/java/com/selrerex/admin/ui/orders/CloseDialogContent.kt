/*
 * Supplies the content lambda for closing a dialog. A callback that clears the shared
 * selectedState is kept through the composer. That callback is passed with dismissButtonLabel() to
 * androidx.c.d.k.c, so running it sets the selected restaurant to null.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import com.selrerex.admin.network.Restaurant

internal class CloseDialogContent(
    private val selectedState: ac<Restaurant?>,
) : Function2<androidx.c.e.k, Int, Unit> {

    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        } else {
            composer.b(492611215)
            val rememberedValue = composer.r()
            val onDismiss: () -> Unit
            // The callback is created only when composer.r() returns the same object as
            // androidx.c.e.k.a.a(). It is then stored with composer.a, and later calls reuse the
            // stored value by casting it back to a lambda.
            if (rememberedValue === androidx.c.e.k.a.a()) {
                val created: () -> Unit = { clearSelectedRestaurant(selectedState) }
                composer.a(created as Any)
                onDismiss = created
            } else {
                onDismiss = rememberedValue as () -> Unit
            }
            composer.h()
            androidx.c.d.k.c(
                onDismiss,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DashboardComposableSingletons.dismissButtonLabel(),
                composer,
                805306374,
                510,
            )
        }
    }

    private companion object {

        /**
         * Passes null, so the selection is emptied whichever restaurant was chosen.
         */
        fun clearSelectedRestaurant(selectedState: ac<Restaurant?>) {
            setSelectedRestaurant(selectedState, null)
        }
    }
}
