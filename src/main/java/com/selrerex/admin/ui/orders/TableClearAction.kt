package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState
import com.selrerex.admin.data.local.db.entities.TableEntity

/** Sets the given table state to the supplied table. */
private class TableClearAction(
    private val table: TableEntity,
    private val tableState: MutableState<TableEntity?>,
) : () -> Unit {

    /**
     * Stores the given table, never null, so the state is non-null afterwards.
     */
    override fun invoke() {
        tableState.value = table
    }
}
