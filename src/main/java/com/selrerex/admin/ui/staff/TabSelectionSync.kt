/*
 * Rewrites the tab string in selectedTab through AccountScreens according to two flags fixed at
 * construction.
 */
package com.selrerex.admin.ui.staff

import androidx.c.e.ac

import kotlinx.coroutines.CoroutineScope

// Moves the selected tab away from tabs that are not available for the current flags
internal class TabSelectionSync(
    private val posHardwareEnabled: Boolean,
    private val billingEnabled: Boolean,
    private val selectedTab: ac<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.posHardwareEnabled && AccountScreens.getSelectedTab(this.selectedTab) == "CATEGORIES") {
            AccountScreens.setSelectedTab(this.selectedTab, "POS_HARDWARE")
        }
        // Checked after the first rule, which only ever sets POS_HARDWARE, so both rules cannot
        // fire in one call; for example, with billing and POS hardware both off, BILLING_SUB
        // becomes CATEGORIES.
        if (!this.billingEnabled && AccountScreens.getSelectedTab(this.selectedTab) == "BILLING_SUB") {
            AccountScreens.setSelectedTab(
                this.selectedTab,
                if (this.posHardwareEnabled) "POS_HARDWARE" else "CATEGORIES"
            )
        }
    }
}
