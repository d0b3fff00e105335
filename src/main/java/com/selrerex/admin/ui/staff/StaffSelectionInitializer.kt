/*
 * Walks the staffList of the current staff UI state and puts true into the selection map only for
 * ids that have no entry yet, so ids already set to false keep that value across runs. The scope
 * argument is not used.
 */
package com.selrerex.admin.ui.staff

import androidx.c.e.aW
import androidx.c.e.f.t

import com.selrerex.admin.ui.viewmodels.StaffUiState

import kotlinx.coroutines.CoroutineScope

// Marks every staff member without an entry as selected
internal class StaffSelectionInitializer(
    private val uiState: aW<StaffUiState>,
    private val selection: t<Int, Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (element in currentUiState(uiState).staffList) {
            if (!selection.containsKey(element.id)) {
                selection[element.id] = true
            }
        }
    }
}
