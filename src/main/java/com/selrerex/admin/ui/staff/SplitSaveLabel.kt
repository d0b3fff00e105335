/*
 * Emits aR.a while isSavingAttendance is set in the current staff UI state; otherwise it emits a
 * label built from hoursEach. Each branch is wrapped by composer.b with its own constant and
 * composer.h.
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

internal class SplitSaveLabel(
    private val hoursEach: Double,
    private val uiState: aW<StaffUiState>
) : Function3<`as`, k, Int, Unit> {

    override fun invoke(scope: `as`, composer: k, changed: Int) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else if (currentUiState(uiState).isSavingAttendance) {
            composer.b(-630363497)
            aR.a(av.c(l_2.b, androidx.c.f.s.d.c(24f)), 0L, 0f, 0L, 0, composer, 6, 30)
            composer.h()
        } else {
            composer.b(-630236397)
            // take(4) cuts the Double's string rather than rounding it: 2.6666666666666665 gives
            // "2.66", 10.0 gives "10.0", and 1.0E-5 gives "1.0E".
            bG.a("Split & Save (" + hoursEach.toString().take(4) + " hrs each)", null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.h()
        }
    }
}
