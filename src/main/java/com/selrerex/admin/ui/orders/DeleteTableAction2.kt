/*
 * Wraps the delete call for one table entity as a no-argument handler that does nothing while the
 * captured busy flag is true.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal class DeleteTableAction2(
    private val busy: Boolean,
    private val viewModel: TablesViewModel,
    private val entity: TableEntity
) : () -> Unit {
    override fun invoke() {
           if (!busy) {
               viewModel.deleteTable(entity)
           }
    }
}
