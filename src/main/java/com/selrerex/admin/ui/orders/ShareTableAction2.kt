/*
 * Binds one table entity to the view model's share-URL call, so it can be passed as a no-argument
 * click handler.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal class ShareTableAction2(
    private val viewModel: TablesViewModel,
    private val entity: TableEntity
) : () -> Unit {
    override fun invoke() {
           viewModel.shareTableUrl(entity)
                        }
}
