/*
 * Supplies a delete control's content. Each call builds a new click lambda and colors whose first
 * value is at.a(composer, at.b).w(), then passes them with deleteButtonLabel() to
 * androidx.c.d.k.a. A click soft-deletes, through model, the restaurant held in selectedState.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.at
import androidx.c.e.ac
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.viewmodels.DashboardViewModel

internal class DeleteButtonContent(
    private val model: DashboardViewModel,
    private val selectedState: ac<Restaurant?>,
) : Function2<androidx.c.e.k, Int, Unit> {

    override fun invoke(composer: androidx.c.e.k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        } else {
            val onClick: () -> Unit = {
                deleteRestaurant(
                    model,
                    selectedState,
                )
            }
            val colors = androidx.c.d.i.a.a(
                at.a(
                    composer,
                    at.b,
                )
                    .w(),
                0L,
                0L,
                0L,
                composer,
                androidx.c.d.i.b shl 12,
                14,
            )
            androidx.c.d.k.a(
                onClick,
                null,
                false,
                null,
                colors,
                null,
                null,
                null,
                null,
                DashboardComposableSingletons.deleteButtonLabel(),
                composer,
                805306368,
                494,
            )
        }
    }

    private companion object {

        /**
         * Needs a restaurant in selectedState: if it holds null at click time, the !! throws
         * NullPointerException before any delete. Otherwise the id is read and sent to
         * softDeleteRestaurant before the selection is cleared, since clearing first would leave
         * nothing to read.
         */
        fun deleteRestaurant(model: DashboardViewModel, selectedState: ac<Restaurant?>) {
            val restaurant = getSelectedRestaurant(selectedState)!!
            model.softDeleteRestaurant(restaurant.id)
            setSelectedRestaurant(selectedState, null)
        }
    }
}
