/*
 * Picks the inner content of the owner OTP button from the auth state; loading takes precedence,
 * so the enabled flag is read only when isLoading is false.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.f.g.j
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.s.d
import androidx.compose.runtime.Composable

import com.selrerex.admin.ui.viewmodels.OwnerAuthUiState

// Button content: a spinner while loading, otherwise the label, dimmed when disabled.
@Composable
internal fun `as`.OwnerOtpButtonContent(
    state: OwnerAuthUiState,
    enabled: Boolean
) {
    if (state.isLoading) {
        aR.a(
            modifier = av.c(l_2.b, d.c(24.0f)),
            color = j.f()
        )
    } else {
        // The label text stays the same whether or not the button is enabled; only the color
        // argument changes, with 0.3f applied when disabled.
        bG.a(
            text = "GET OTP",
            color = if (enabled) j.f() else j.a(j.f(), 0.3f),
            fontWeight = o.f(),
            letterSpacing = O.n(1)
        )
    }
}
