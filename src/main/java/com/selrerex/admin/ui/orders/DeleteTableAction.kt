/*
 * Click callback that deletes its table through the view model when online, or shows an offline
 * snackbar instead.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.SnackbarHostState
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lambda callback for delete table. */
internal class DeleteTableAction(
    private val isOffline: Boolean,
    private val viewModel: TablesViewModel,
    private val table: TableEntity,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
) : () -> Unit {

    /**
     * isOffline is captured at construction, so the branch follows the value from when the action
     * was built, not the current connectivity.
     */
    override fun invoke() {
        if (!isOffline) {
            viewModel.deleteTable(table)
        } else {
            scope.launch { snackbarHost.showSnackbar("Cannot delete table while offline.") }
        }
    }
}
