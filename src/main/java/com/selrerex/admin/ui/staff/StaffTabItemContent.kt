/*
 * Turns one StaffTab into a fixed label and, on each call, compares it with uiState's current tab
 * to choose between font weights o.f() and o.c().
 */
package com.selrerex.admin.ui.staff

import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.k
import androidx.c.f.r.b.o

import com.selrerex.admin.ui.viewmodels.StaffTab
import com.selrerex.admin.ui.viewmodels.StaffUiState

// Label of a single staff tab; the current tab gets a different font weight
internal class StaffTabItemContent(
    private val tab: StaffTab,
    private val uiState: aW<StaffUiState>
) : Function2<k, Int, Unit> {
    override fun invoke(p1: k, p2: Int) {
        val composer = p1
        if ((p2 and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        // The when has one branch per StaffTab entry and no else, so a new entry will not compile
        // here until it gets a label. WAGE_CALCULATOR is shown as "Calculator".
        val label = when (tab) {
            StaffTab.LIST -> "Staff List"
            StaffTab.ATTENDANCE -> "Attendance"
            StaffTab.SPLITTER -> "Splitter"
            StaffTab.WAGE_CALCULATOR -> "Calculator"
        }
        val fontWeight = if (getUiStateValue(uiState).currentTab == tab) o.f() else o.c()
        bG.a(label, null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131038)
    }
}
