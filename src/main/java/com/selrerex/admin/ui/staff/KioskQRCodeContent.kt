/*
 * Builds a full-width row of three buttons: one copies the kiosk QR data, one passes the kiosk QR
 * bitmap to copyBrandedQr, and one saves that bitmap. invoke opens the row node, sets it up, emits
 * the buttons and closes the row with composer.p(). Each click lambda is stored through composer.
 * Each one calls a private helper below, which reads the dashboard state through
 * AccountScreens.getDashboardUiState at click time.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2

import com.selrerex.admin.ui.format.copyBrandedQr
import com.selrerex.admin.ui.format.copyToClipboard
import com.selrerex.admin.ui.format.saveBrandedQr
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState

import kotlin.jvm.functions.Function2

/**
 * Only the state reference is kept, and the helpers read it on each click, so a click acts on the
 * state current at that moment.
 */
internal class KioskQRCodeContent(
    private val state: aW<RestaurantDashboardUiState>
) : Function2<k, Int, Unit> {

    override fun invoke(composer: k, changed: Int) {
        // The mask keeps the 1, 2 and 8 bits of changed (11 = 0b1011). When the result is exactly
        // 2 (for example changed = 2 or 6) and composer.c() is true, only composer.m() runs and no
        // row is emitted.
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            // Row node holding the three QR code action buttons
            val rowModifier = av.a(l_2.b as l_2, 0.0f, 1)
            val uiState = state
            val rowPolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.j(), composer, 6)
            val rowKeyHash = O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = g.a.a()
            if (composer.a() !is d_2<*>) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, g.a.e())
            bb.a(composer, rowLocals, g.a.d())
            val setRowKeyHash = g.a.f()
            // Both writes happen when composer.b() is true or when the value read by composer.r()
            // differs from rowKeyHash; a matching stored value skips them.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash as Any)
                composer.a(rowKeyHash as Any, setRowKeyHash)
            }
            bb.a(composer, rowMaterialized, g.a.c())

            composer.b(2060109567)
            val copyStateChanged = composer.b(uiState)
            val rememberedCopy = composer.r()
            // A new lambda is built and stored only when composer.b(uiState) returned true or the
            // stored value equals k.a.a(); otherwise the button gets the earlier lambda.
            val function = (if (copyStateChanged || rememberedCopy == k.a.a()) {
                val created: () -> Unit = { copyKioskQRData(uiState) }
                composer.a(created as Any)
                created
            } else {
                rememberedCopy
            }) as () -> Unit
            // Each group opened by composer.b(int) must be closed by composer.h() before the
            // button call, and each of the three buttons uses its own int.
            composer.h()
            androidx.c.d.k.c(
                function,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SettingsComposables.getCopyLabel(),
                composer,
                805306368,
                510
            )

            composer.b(2060117981)
            val shareStateChanged = composer.b(uiState)
            val rememberedShare = composer.r()
            val function2 = (if (shareStateChanged || rememberedShare == k.a.a()) {
                val created: () -> Unit = { shareKioskQRCode(uiState) }
                composer.a(created as Any)
                created
            } else {
                rememberedShare
            }) as () -> Unit
            composer.h()
            androidx.c.d.k.c(
                function2,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SettingsComposables.getShareLabel(),
                composer,
                805306368,
                510
            )

            composer.b(2060127357)
            val saveStateChanged = composer.b(uiState)
            val rememberedSave = composer.r()
            val function3 = (if (saveStateChanged || rememberedSave == k.a.a()) {
                val created: () -> Unit = { saveKioskQRCode(uiState) }
                composer.a(created as Any)
                created
            } else {
                rememberedSave
            }) as () -> Unit
            composer.h()
            androidx.c.d.k.c(
                function3,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SettingsComposables.getSaveLabel(),
                composer,
                805306368,
                510
            )
            // Closes the row opened by composer.n(); it must come after all three buttons so they
            // stay inside the row.
            composer.p()
        }
    }
}

private fun copyKioskQRData(state: aW<RestaurantDashboardUiState>) {
    val kioskQRData = AccountScreens.getDashboardUiState(state).kioskQRData
    // A null kioskQRData makes the click do nothing.
    if (kioskQRData != null) {
        copyToClipboard(kioskQRData)
    }
}

private fun shareKioskQRCode(state: aW<RestaurantDashboardUiState>) {
    val kioskQRCodeBitmap = AccountScreens.getDashboardUiState(state).kioskQRCodeBitmap
    if (kioskQRCodeBitmap != null) {
        // The label is the second argument here but the first for saveBrandedQr below; both calls
        // are skipped when the bitmap is null.
        copyBrandedQr(kioskQRCodeBitmap, "Self Ordering QR Code")
    }
}

private fun saveKioskQRCode(state: aW<RestaurantDashboardUiState>) {
    val kioskQRCodeBitmap = AccountScreens.getDashboardUiState(state).kioskQRCodeBitmap
    if (kioskQRCodeBitmap != null) {
        saveBrandedQr("Self Ordering QR Code", kioskQRCodeBitmap)
    }
}
