/*
 * Callback that releases its captured table through the view model each time it is invoked.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

/** Used to release a table. */
private class ReleaseTableAction(
    private val viewModel: TablesViewModel,
    private val table: TableEntity,
) : () -> Unit {

    override fun invoke() = viewModel.releaseTable(table)
}
