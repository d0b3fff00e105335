/*
 * Lays out a column with the current display pairing code and a fixed explanation beneath it. The
 * code is read from the dashboard state each time this runs, and drawn with size O.n(48), letter
 * spacing O.n(4), weight o.f() and the a() color accessor. The column's modifier wraps av.a in
 * ag.a with 16 as the third argument.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.r.f.h

import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState

import kotlin.jvm.functions.Function2

/**
 * Composable content for the TV pairing code dialog.
 *
 * @param state State of the restaurant dashboard UI.
 */
internal class PairingCodeContent(
    private val state: aW<RestaurantDashboardUiState>,
) : Function2<k, Int, Unit> {
    /**
     * Same skip test as the QR content: changed = 2 can skip when composer.c() is true, while any
     * value with other bits under 11 set always renders.
     */
    override fun invoke(composer: k, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            val modifier = ag.a(av.a(l_2.b, 0.0f, 1), 0.0f, androidx.c.f.s.d.c(16.0f), 1)
            val horizontalAlignment = androidx.c.f.b_2.a.n()
            val verticalArrangement = androidx.c.b.c.d.e()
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
            // The !! throws when displayPairingCode is null, so the dialog must only appear once a
            // code is present in the state.
            val displayPairingCode = dashboardUiState(state).displayPairingCode!!
            val fontSize = O.n(48)
            val fontWeight = o.f()
            // This is the same a() accessor the selected card title uses in DisplayCardContent.
            val color = at.a(composer, at.b).a()
            val letterSpacing = O.n(4)
            // The code and the explanation share the alignment h.c(h.d()), so both lines line up
            // the same way.
            bG.a(
                displayPairingCode,
                null, color, fontSize, null,
                fontWeight, null, letterSpacing, null,
                h.c(h.d()), 0L, 0, false, 0, 0,
                null, null, composer, 12782592, 0, 130386
            )
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            val textAlign = h.c(h.d())
            // The message fixes six digits and five minutes as text; nothing here reads the code's
            // length or expiry, so changing either elsewhere means editing this string too.
            bG.a(
                "Enter this 6-digit code on your TV Display Board screen to pair it with this restaurant. The code expires in 5 minutes.",
                null, 0L, 0L, null,
                null, null, 0L, null,
                textAlign,
                0L, 0, false, 0, 0, null,
                at.b(composer, at.b).k(),
                composer, 6, 0, 65022
            )
            // Closes the column after both texts, so both stay inside it.
            composer.p()
        }
    }
}
