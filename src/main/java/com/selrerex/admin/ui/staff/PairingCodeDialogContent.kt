/*
 * Supplies the dismiss button for the pairing code dialog and ties its action to the view model's
 * dismissal handler.
 */
package com.selrerex.admin.ui.staff

import androidx.c.e.k

import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel

import kotlin.jvm.functions.Function2

/**
 * Dismiss button of the TV pairing code dialog.
 *
 * @param dashboardModel Restaurant dashboard view model.
 */
internal class PairingCodeDialogContent(
    private val dashboardModel: RestaurantDashboardViewModel,
) : Function2<k, Int, Unit> {

    override fun invoke(kVar: k, i: Int) {
        // Skips on the same test as the other two-argument contents; otherwise the button is
        // emitted again each time.
        if ((i and 11) == 2 && kVar.c()) {
            kVar.m()
        } else {
            val dashboardModel = this.dashboardModel

            // The lambda captures the view model and calls onPairingCodeDialogDismissed; it is
            // passed first to androidx.c.d.k.a, and the label comes from
            // DashboardComposables.dismissButtonContent().
            val function0: Function0<Unit> = { dashboardModel.onPairingCodeDialogDismissed() }
            androidx.c.d.k.a(
                function0,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                DashboardComposables.dismissButtonContent(),
                kVar,
                805306368,
                510
            )
        }
    }
}
