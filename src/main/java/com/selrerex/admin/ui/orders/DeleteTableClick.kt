/*
 * Callback that deletes its table through the view model without checking whether the app is
 * offline.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

/** Deletes the supplied table. */
private class DeleteTableClick(
    private val viewModel: TablesViewModel,
    private val table: TableEntity,

    ) : () -> Unit {

    override fun invoke() = viewModel.deleteTable(table)
}
