/*
 * Walks StaffTab.entries in declaration order and passes bx.a, for each tab, a flag that is true
 * only for uiState's current tab, a click lambda and a StaffTabItemContent that draws the label.
 */
package com.selrerex.admin.ui.staff

import androidx.c.d.bx
import androidx.c.e.aW
import androidx.c.e.k

import com.selrerex.admin.ui.viewmodels.StaffTab
import com.selrerex.admin.ui.viewmodels.StaffUiState
import com.selrerex.admin.ui.viewmodels.StaffViewModel

// One tab per StaffTab entry; clicking a tab selects it in the view model
internal class StaffTabsContent(
    private val uiState: aW<StaffUiState>,
    private val model: StaffViewModel
) : Function2<k, Int, Unit> {
    override fun invoke(p1: k, p2: Int) {
        val composer = p1
        if ((p2 and 0xb) == 2 && composer.c()) {
            composer.m()
            return
        }
        val entries = StaffTab.entries
        val state = uiState
        val model = this.model
        for (tab in entries) {
            // Each click lambda captures its own loop tab, so clicking reports that entry to
            // model.selectTab. The flag is recomputed from uiState for every tab, and since
            // currentTab holds a single value, at most one tab is flagged.
            bx.a(getUiStateValue(state).currentTab == tab, { selectTabAction(model, tab) }, null, false, androidx.c.e.d.c.a(1975648805, true, StaffTabItemContent(tab, state), composer, 54) as Function2<k, Int, Unit>, null, 0L, 0L, null, composer, 24576, 492)
        }
    }

    companion object {
        private fun selectTabAction(model: StaffViewModel, tab: StaffTab) {
            model.selectTab(tab)
        }
    }
}
