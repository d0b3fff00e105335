/*
 * Callback that asks the view model to share the table URL, then shows a confirmation snackbar.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.SnackbarHostState
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Callback for sharing a table. */
internal class ShareTableAction(
    private val viewModel: TablesViewModel,
    private val table: TableEntity,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
) : () -> Unit {

    /**
     * The snackbar launches after shareTableUrl returns; the also block only adds that side effect
     * to the returned result.
     */
    override fun invoke() = viewModel.shareTableUrl(table).also {
        scope.launch {
            snackbarHost.showSnackbar("Share Intent generated")
        }
    }
}
