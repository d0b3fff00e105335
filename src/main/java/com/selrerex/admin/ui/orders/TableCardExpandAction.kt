package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

/** Action used when a table card is expanded. */
private class TableCardExpandAction(
    private val viewModel: TablesViewModel,
    private val table: TableEntity,
) : () -> Unit {

    /**
     * Only the table's name reaches the view model, not the entity.
     */
    override fun invoke() = viewModel.onTableCardExpanded(table.name)
}
