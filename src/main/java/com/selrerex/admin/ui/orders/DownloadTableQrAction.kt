/*
 * Callback that asks the view model for the table's QR PDF and then shows a snackbar.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.SnackbarHostState
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Callback for downloading a table qr code. */
internal class DownloadTableQrAction(
    private val viewModel: TablesViewModel,
    private val table: TableEntity,
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
) : () -> Unit {

    override fun invoke() {
        // The snackbar is launched after downloadTableQrPdf returns; also passes that call's
        // result through unchanged, and invoke discards it.
        viewModel.downloadTableQrPdf(table).also {
            scope.launch {
                snackbarHost.showSnackbar("PDF Stub triggered")
            }
        }
    }
}
