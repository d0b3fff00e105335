/*
 * Lays out a column with the kiosk QR bitmap taken from the dashboard state, a 16 gap and a fixed
 * guest instruction line. The state is read through dashboardUiState each time the content runs,
 * so the bitmap shown is the current one; kioskQRCodeBitmap must be non-null at that point.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.L
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.j.j
import androidx.c.f.l_2
import androidx.c.f.r.f.h

import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState

import kotlin.jvm.functions.Function2

/**
 * Composable content for the guest QR code dialog.
 *
 * @param state State of the restaurant dashboard UI.
 */
internal class KioskQrCodeContent(
    private val state: aW<RestaurantDashboardUiState>,
) : Function2<k, Int, Unit> {
    /**
     * changed is used only for the skip test: with changed = 2, 2 and 11 = 2, so skipping then
     * depends on composer.c(); changed = 3 gives 3 and always renders.
     */
    override fun invoke(composer: k, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            val modifier = av.a(l_2.b, 0.0f, 1)
            val horizontalAlignment = androidx.c.f.b_2.a.n()
            val verticalArrangement = androidx.c.b.c.d.e()
            // The column's measure policy combines arrangement e() and alignment n(); every child
            // below shares it.
            val measurePolicy = q.a(verticalArrangement, horizontalAlignment, composer, 54)
            val compositeKeyHash = O.d(composer, 0)
            val localMap = composer.s()
            val materializedModifier = i_2.a(composer, modifier)
            val factory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.o()
            }
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash)
                composer.a(compositeKeyHash, setCompositeKeyHash)
            }
            bb.a(composer, materializedModifier, androidx.c.f.l.g.a.c())
            // The !! throws NullPointerException when the bitmap is null, so this content must
            // only be shown after kioskQRCodeBitmap has been set.
            val kioskQRCodeBitmap = dashboardUiState(state).kioskQRCodeBitmap!!
            // The bitmap is drawn at size 256 with "Guest QR Code" as its description.
            L.a(
                kioskQRCodeBitmap, "Guest QR Code", av.c(l_2.b, androidx.c.f.s.d.c(256.0f)), null,
                j.a.b(), 0.0f, null, 0, composer, 25016, 232
            )
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            // The instruction text sets only its alignment, h.c(h.d()), and passes no color or
            // style.
            bG.a(
                "Guests can scan this to view your menu and place orders.",
                null, 0L, 0L, null, null, null, 0L, null,
                h.c(h.d()), 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 130558
            )
            // Closes the column, after the text, so both the image and the text stay inside it.
            composer.p()
        }
    }
}
