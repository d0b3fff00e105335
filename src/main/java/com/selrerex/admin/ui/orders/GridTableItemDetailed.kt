/*
 * Builds the detailed grid cell. Like GridTableItemContent, it finds the table at index, its
 * active order and the matching payment alerts, and then passes DetailedTableListItem a set of
 * handlers and actions. The table resolver and the two select actions each sit between their own
 * composer.b(key) and composer.h(), are stored through composer.a, and are rebuilt only when
 * composer.b(entity) returns true or nothing is stored yet. The alert handler, alert resolver,
 * order action, receipt action and close action are built anew on every pass. When the skip test
 * holds, only composer.m() is called.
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

class GridTableItemDetailed(
    private val tables: List<Any?>,
    private val state: aW<TableUiState>,
    private val viewModel: TablesViewModel,
    private val firstTableName: ac<*>,
    private val secondTableName: ac<*>,
    private val thirdTableName: ac<*>
) : Lambda<Unit>(4), Function4<l, Int, k, Int, Unit> {
    override fun invoke(itemScope: l, index: Int, composer: k, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.b(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // With changed 0 and composer.b and composer.d both false, dirty is 18, which masks with
        // 0x93 to 18, not 146, so the body runs.
        if ((dirty and 0x93) != 146 || !composer.c()) {
            // Throws if index is outside tables or if the element is not a TableEntity.
            val entity = this.tables[index] as TableEntity
            val itemChanged = 0xe and dirty
            composer.b(-1866658837)
            // activeOrders is keyed by table name. A missing key leaves items null, which gives an
            // empty alert list and passes a null order to the alert handler and the receipt
            // action.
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
            val alertHandler = DetailedPaymentAlertHandler(this.viewModel, items)
            val alertResolver: Function0<Unit> = PaymentAlertResolver(this.viewModel, entity)

            // Each cached callback is recreated when the table changes
            composer.b(1325298234)
            // itemChanged holds only bits 0xe, so the 0x70 mask yields 0, 0 xor 0x30 = 48 is over
            // 32, and (itemChanged and 0x30) is never 32. All three invalid tests therefore reduce
            // to composer.b(entity).
            val firstInvalid = ((itemChanged and 0x70) xor 0x30) > 32 && composer.b(entity) || (itemChanged and 0x30) == 32
            val firstRemembered = composer.r()
            val tableResolver: Function0<Unit>
            if (!firstInvalid && firstRemembered !== k.a.a()) {
                @Suppress("UNCHECKED_CAST")
                tableResolver = firstRemembered as Function0<Unit>
            } else {
                tableResolver = PaymentAlertResolverForTable(entity, this.firstTableName)
                composer.a(tableResolver)
            }
            composer.h()

            val orderAction: Function0<Unit> = TableOrderAction(this.viewModel, entity)

            composer.b(1325304859)
            val secondInvalid = ((itemChanged and 0x70) xor 0x30) > 32 && composer.b(entity) || (itemChanged and 0x30) == 32
            val secondRemembered = composer.r()
            val selectAction: Function0<Unit>
            if (!secondInvalid && secondRemembered !== k.a.a()) {
                @Suppress("UNCHECKED_CAST")
                selectAction = secondRemembered as Function0<Unit>
            } else {
                // This differs from secondSelectAction only in its class and in which field it
                // receives: secondTableName here, thirdTableName there.
                selectAction = TableSelectAction(entity, this.secondTableName)
                composer.a(selectAction)
            }
            composer.h()

            composer.b(1325308213)
            val thirdInvalid = ((itemChanged and 0x70) xor 0x30) > 32 && composer.b(entity) || (itemChanged and 0x30) == 32
            val thirdRemembered = composer.r()
            val secondSelectAction: Function0<Unit>
            if (!thirdInvalid && thirdRemembered !== k.a.a()) {
                @Suppress("UNCHECKED_CAST")
                secondSelectAction = thirdRemembered as Function0<Unit>
            } else {
                secondSelectAction = TableSelectAction2(entity, this.thirdTableName)
                composer.a(secondSelectAction)
            }
            composer.h()

            DetailedTableListItem(
                entity,
                items,
                list,
                alertHandler,
                alertResolver,
                tableResolver,
                orderAction,
                selectAction,
                secondSelectAction,
                OrderReceiptAction(items, this.viewModel),
                TableCloseAction(this.viewModel, entity),
                composer,
                0x240 or (0xe and (itemChanged shr 3)),
                0
            )
            composer.h()
            return
        }
        composer.m()
    }
}
