/*
 * Reads isUpdatingGeofence from the current StaffUiState on every call and emits exactly one of
 * two branches, so the label follows that flag whenever the state value changes.
 */
package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.aR
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.k
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.StaffUiState

// Save button content: a progress indicator while the geofence is being updated
internal class SaveButtonLabel(
    private val uiState: aW<StaffUiState>
) : Function3<`as`, k, Int, Unit> {
    override fun invoke(p1: `as`, p2: k, p3: Int) {
        val composer = p2
        // 0x51 keeps bits 0, 4 and 6 of p3, and the early exit needs bit 4 alone among them. For
        // example, p3 = 16 or 18 gives 16 and qualifies, while p3 = 17 does not.
        if ((p3 and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }
        // The two branches use separate composer.b constants, and each is closed by its own
        // composer.h call.
        if (getUiStateValue(uiState).isUpdatingGeofence) {
            composer.b(-114507423)
            aR.a(av.c(l_2.b as l_2, androidx.c.f.s.d.c(16.0f)), at.a(composer, at.b).b(), androidx.c.f.s.d.c(2.0f), 0L, 0, composer, 390, 24)
            composer.h()
        } else {
            composer.b(-114295600)
            bG.a("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.h()
        }
    }
}
