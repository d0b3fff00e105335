/*
 * Binds one table entity to the view model's URL copy call, so it can serve as a no-argument click
 * handler.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal class CopyTableUrlAction(
    private val viewModel: TablesViewModel,
    private val entity: TableEntity
) : () -> Unit {
    override fun invoke() {
           viewModel.copyTableUrl(entity)
                        }
}
