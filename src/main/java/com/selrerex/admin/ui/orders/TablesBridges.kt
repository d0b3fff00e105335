package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.PaymentAlert
import shim.isDefault
import shim.runComposable

// The Tables screen's composables in the compiled form its obfuscated pieces call them: with an
// explicit composer, changed mask and default mask.

internal fun AddTableCard(modifier: Modifier?, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.runComposable {
        AddTableCard(if (default.isDefault(0)) Modifier else modifier!!, if (default.isDefault(1)) true else enabled, onClick)
    }

internal fun TableListItem(
    table: TableEntity, order: OrderWithItems?, alerts: List<PaymentAlert>, onAlertResolved: (Long) -> Unit,
    onSelect: () -> Unit, composer: Composer, changed: Int,
) = composer.runComposable { TableListItem(table, order, alerts, onAlertResolved, onSelect) }

/** The payment-detected banner of a table card: PaymentAlertContent in its own column. */
internal fun PaymentAlertBanner(alert: PaymentAlert, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.runComposable {
        Column(if (default.isDefault(2)) Modifier else modifier!!) { PaymentAlertContent(alert, onDismiss) }
    }

internal fun OrderHistorySection(
    title: String, orders: List<OrderWithItems>, onLoadMore: () -> Unit, onPrint: ((OrderWithItems) -> Unit)?,
    onShare: (OrderWithItems) -> Unit, composer: Composer, changed: Int,
) = composer.runComposable { OrderHistorySection(title, orders, onLoadMore, onPrint, onShare) }
