/*
 * Builds one grid cell of the tables list. It takes the table at index, that table's active order
 * and the payment alerts matching the order's total, and passes them to TableListItem with an
 * alert handler and a select callback. Only the select callback is stored and reused between
 * passes.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.d.a.l
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.k

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.PaymentAlert
import com.selrerex.admin.ui.viewmodels.TableUiState
import com.selrerex.admin.ui.viewmodels.TablesViewModel

import kotlin.jvm.internal.Lambda

class GridTableItemContent(
    private val tables: List<Any?>,
    private val state: aW<TableUiState>,
    private val viewModel: TablesViewModel,
    private val tableName: ac<*>
) : Lambda<Unit>(4), Function4<l, Int, k, Int, Unit> {
    override fun invoke(itemScope: l, index: Int, composer: k, changed: Int) {
        var dirty = changed
        // Unset bits of changed are filled from composer.b and composer.d. With changed 0 and both
        // false, dirty becomes 2 or 16 = 18. Masked with 0x93 that is still 18, not 146, so the
        // body runs.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.b(itemScope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if ((dirty and 0x93) != 146 || !composer.c()) {
            val entity = this.tables[index] as TableEntity
            val itemChanged = 0xe and dirty
            composer.b(2043324966)
            val items: OrderWithItems? = getUiState3(this.state).activeOrders[entity.name]
            // Alerts whose amount matches the table's order total
            val list: List<PaymentAlert> = if (items != null) {
                getUiState3(
                    this.state
                ).activePaymentAlerts.filter { alert ->
                    Math.abs((alert.amount.toDoubleOrNull() ?: 0.0) - items.order.totalAmount) < 0.01
                }
            } else {
                emptyList()
            }
            val alertHandler = PaymentAlertHandler(this.viewModel, items)
            composer.b(620136444)
            // Cached callback, recreated when the table changes
            val invalid = ((itemChanged and 0x70) xor 0x30) > 32 && composer.b(entity) || (itemChanged and 0x30) == 32
            val remembered = composer.r()
            val selectAction: Function0<Unit>
            if (!invalid && remembered !== k.a.a()) {
                @Suppress("UNCHECKED_CAST")
                selectAction = remembered as Function0<Unit>
            } else {
                selectAction = TableSelectAction(entity, this.tableName as ac<TableEntity>)
                composer.a(selectAction)
            }
            composer.h()
            // itemChanged is at most 14, so shr 3 gives 0 or 1, and the 0xe mask clears either,
            // leaving flags 0x240.
            TableListItem(entity, items, list, alertHandler, selectAction, composer, 0x240 or (0xe and (itemChanged shr 3)))
            composer.h()
            return
        }
        composer.m()
    }
}
