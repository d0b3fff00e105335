/*
 * Fixes one entity to a selection callback, giving a no-argument handler that calls it.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.TableEntity

internal class SelectTableAction(
    private val onSelect: (TableEntity) -> Unit,
    private val entity: TableEntity
) : () -> Unit {
    override fun invoke() {
        onSelect(entity)
    }
}
