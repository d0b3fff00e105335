package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState
import com.selrerex.admin.data.local.db.entities.TableEntity

/** Stores the table's name in the given state. */
private class TableNameCapture(
    private val table: TableEntity,
    private val nameState: MutableState<String>,
) : () -> Unit {

    /**
     * The table is fixed at construction; each call writes its name again.
     */
    override fun invoke() {
        nameState.value = table.name
    }
}
