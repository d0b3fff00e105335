/*
 * Builds the order history section for the phone in phoneState. It reads that phone's orders from
 * the ui state, using an empty list when there are none. It then gives OrderHistorySection a
 * load-more callback, an optional print callback and a share callback, each forwarding to the
 * matching TablesViewModel method. The print callback is passed only when showPayments is true.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.s
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.k

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.ui.viewmodels.TableUiState
import com.selrerex.admin.ui.viewmodels.TablesViewModel

internal class HistorySectionLambda(
    private val showPayments: Boolean, private val phoneState: ac<String>,
    private val uiState: aW<TableUiState>, private val viewModel: TablesViewModel
) : Function3<s, k, Int, Unit> {
    /**
     * readPhone(state) runs each time the callback fires, not when the lambda was built. A null
     * result throws NullPointerException through !!.
     */
    private fun loadMoreHistoryFor(
        model: TablesViewModel,
        state: ac<String>
    ) {
        val phone = readPhone(state)!!
        model.loadMoreHistory(phone)
    }

    private fun printOrderReceiptFor(
        model: TablesViewModel,
        items: OrderWithItems
    ) {
        model.printOrderReceipt(items)
    }

    private fun shareOrderReceiptFor(
        model: TablesViewModel,
        items: OrderWithItems
    ) {
        model.shareOrderReceipt(items)
    }

    override fun invoke(scope: s, composer: k, changed: Int) {
        // 0x51 is 81. The body is skipped only when changed masked with 81 is exactly 16 and
        // composer.c() is true. With changed 0 the mask gives 0, so the body runs.
        if ((changed and 0x51) != 16 || !composer.c()) {
            val phone = readPhone(this.phoneState)!!
            // A phone with no entry in historyOrders falls back to an empty list, not null.
            var list: List<OrderWithItems>? = getUiState3(this.uiState).historyOrders[readPhone(
                this.phoneState
            )]
            if (list == null) {
                list = emptyList()
            }
            val loadModel = this.viewModel
            val loadState = this.phoneState
            val onLoadMore: Function0<Unit> = { loadMoreHistoryFor(loadModel, loadState) }
            // Printing is only offered when payments are shown
            val onPrint: Function1<OrderWithItems, Unit>? = if (this.showPayments) {
                val printModel = this.viewModel
                val print: Function1<OrderWithItems, Unit> = { items: OrderWithItems ->
                    printOrderReceiptFor(
                        printModel, items
                    )
                }
                print
            } else {
                null
            }
            val shareModel = this.viewModel
            OrderHistorySection(phone, list, onLoadMore, onPrint, { items: OrderWithItems ->
                shareOrderReceiptFor(
                    shareModel,
                    items
                )
            }, composer, 64)
        } else {
            composer.m()
        }
    }
}
