/*
 * Callback that stores its table in the shared nullable state, replacing any previous selection
 * when invoked.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState
import com.selrerex.admin.data.local.db.entities.TableEntity

/** Updates the selected table state. */
private class TableSelectAction2(
    private val table: TableEntity,
    private val tableState: MutableState<TableEntity?>,
) : () -> Unit {

    override fun invoke() {
        tableState.value = table
    }
}
