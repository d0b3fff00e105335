/*
 * Shows one button labeled by SettingsComposables.getCloseButton() whose click calls
 * model.onQRCodeDialogDismissed(), unless (changed and 11) equals 2 and composer.c() is true, in
 * which case only composer.m() runs.
 */
package com.selrerex.admin.ui.staff

import androidx.c.e.k

import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel

import kotlin.jvm.functions.Function2

internal class QRCodeDialogContent(
    private val model: RestaurantDashboardViewModel
) : Function2<k, Int, Unit> {

    override fun invoke(composer: k, changed: Int) {
        if (((changed and 11) == 2) && composer.c()) {
            composer.m()
        } else {
            // Built fresh on every run of the body, with nothing stored through composer.
            val function: () -> Unit = { model.onQRCodeDialogDismissed() }
            androidx.c.d.k.a(
                function,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SettingsComposables.getCloseButton(),
                composer,
                805306368,
                510
            )
        }
    }
}
