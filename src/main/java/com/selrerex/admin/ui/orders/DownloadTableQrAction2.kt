/*
 * Binds one table entity to the view model's QR PDF download call, giving a no-argument handler
 * for a click.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal class DownloadTableQrAction2(
    private val viewModel: TablesViewModel,
    private val entity: TableEntity
) : () -> Unit {
    override fun invoke() {
           viewModel.downloadTableQrPdf(entity)
                        }
}
