/*
 * Returns a no-argument callback that stores target as the selected table in position through
 * setSelectedTable.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac

import com.selrerex.admin.data.local.db.entities.TableEntity

internal fun TableSelectAction(target: TableEntity, position: ac<TableEntity>) : () -> Unit {
    return {
        setSelectedTable(position, target)
    }
}
