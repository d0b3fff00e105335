/*
 * Chooses what to emit from the current staff UI state: while isCalculatingWages is true it passes
 * a modifier sized with 24f to aR.a, otherwise it passes the fixed text "Calculate Wages" to bG.a.
 * Each branch opens composer.b with its own constant and closes with composer.h.
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.StaffUiState

internal class CalculateWagesButton(
    private val uiState: aW<StaffUiState>
) : Function3<`as`, k, Int, Unit> {

    override fun invoke(scope: `as`, composer: k, changed: Int) {
        // On this path only composer.m() runs, so uiState is not read and neither branch is
        // emitted.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else if (currentUiState(uiState).isCalculatingWages) {
            composer.b(-625197409)
            aR.a(av.c(l_2.b, androidx.c.f.s.d.c(24f)), 0L, 0f, 0L, 0, composer, 6, 30)
            composer.h()
        } else {
            composer.b(-625079454)
            bG.a("Calculate Wages", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.h()
        }
    }
}
