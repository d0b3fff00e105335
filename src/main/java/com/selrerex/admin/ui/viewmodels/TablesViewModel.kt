/*
 * Backs the Tables screen: it keeps table rows from TableRepository, the restaurant's active
 * orders keyed by table name, unresolved payment alerts and per-table order history, all in one
 * TableUiState. Three collectors started in init feed the state from Room and from
 * PaymentAlertUpdates, and refresh then pulls tables, orders and alerts from the server. Adding,
 * releasing, cancelling and resolving call the API and then refresh or apply the reply. Renames,
 * moves and table transfers are written to the local DAOs only. Failures from API and printing
 * actions report through the single error field, each replacing the one before.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.dao.TableDao
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.data.repository.ReceiptConfigRepository
import com.selrerex.admin.data.repository.TableRepository
import com.selrerex.admin.network.ResolvePaymentAlertRequest
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.SocketUpdate
import com.selrerex.admin.ui.format.ContentLoader
import com.selrerex.admin.ui.format.ReceiptFormatter
import com.selrerex.admin.ui.format.writeQrPdf
import com.selrerex.admin.util.PrinterService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TablesViewModel(
    private val tableDao: TableDao,
    private val orderDao: OrderDao,
    private val restaurantDao: RestaurantDao,
    private val printerService: PrinterService,
    private val restaurantId: String,
    private val apiClient: SelreRexApiClient,
    private val configs: ReceiptConfigRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(TableUiState())
    val uiState: StateFlow<TableUiState> = _uiState.asStateFlow()

    /**
     * Both repositories are built here from the injected DAOs and client rather than injected
     * themselves.
     */
    private val tableRepository = TableRepository(tableDao, apiClient)
    private val orderRepository = OrderRepository(orderDao, restaurantId, apiClient)

    init {
        viewModelScope.launch {
            tableRepository.getTables(restaurantId).collect { tables ->
                _uiState.update { it.copy(tables = tables) }
            }
        }
        viewModelScope.launch {
            // Holds the table names that had an active order at the previous emission. Only names
            // that are new since then mark a table occupied, so a table freed on this device while
            // its order stays active is not marked again on each emission.
            var seated = emptySet<String>()
            // Active orders are keyed by table name, which orders carry as tableIdentifier.
            orderDao.getAllActiveOrdersFlow(restaurantId).collect { orders ->
                val byTable = orders.filter { it.order.tableIdentifier != null }
                    .associateBy { it.order.tableIdentifier!! }
                _uiState.update { it.copy(activeOrders = byTable) }
                // A table whose order has just arrived is occupied, as the server marks it when the order is placed.
                _uiState.value.tables.filter { it.name in byTable.keys - seated && !it.isOccupied }
                    .forEach { tableDao.insertTable(it.copy(isOccupied = true)) }
                seated = byTable.keys
            }
        }
        // A collision that is already listed is replaced by the new copy and moves to the end of
        // the list. Any other kind of socket update leaves the list as it is.
        viewModelScope.launch {
            // Alerts from the order socket join the list as they arrive, and a resolved one leaves it.
            PaymentAlertUpdates.updates.collect { update ->
                _uiState.update { state ->
                    state.copy(activePaymentAlerts = when (update) {
                        // An alert already loaded from the server is listed once.
                        is SocketUpdate.PaymentCollision -> state.activePaymentAlerts.filter { it.id != update.alert.id } + update.alert
                        is SocketUpdate.PaymentAlertResolved -> state.activePaymentAlerts.filter { it.id != update.alertId }
                        else -> state.activePaymentAlerts
                    })
                }
            }
        }
        refresh()
    }

    /**
     * The steps run in order and stop at the first failure, so a failed table refresh skips orders
     * and alerts. The fetched alerts replace the whole list, including any that arrived from the
     * socket, and full success clears error.
     */
    private fun refresh() {
        viewModelScope.launch {
            try {
                tableRepository.refreshTables(restaurantId)
                orderRepository.refreshOrders()
                val alerts = apiClient.getUnresolvedPaymentAlerts(restaurantId)
                _uiState.update { it.copy(activePaymentAlerts = alerts, error = null) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to load tables: ${e.message}") }
            }
        }
    }

    fun deleteTable(table: TableEntity) {
        viewModelScope.launch {
            try {
                tableRepository.deleteTable(table)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to delete table: ${e.message}") }
            }
        }
    }

    fun releaseTable(table: TableEntity) {
        viewModelScope.launch {
            try {
                // The table is freed on the server first. The refresh then brings the server's
                // occupancy into the local rows, and it is skipped if the release fails.
                apiClient.releaseTable(restaurantId, table.id)
                tableRepository.refreshTables(restaurantId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to release table: ${e.message}") }
            }
        }
    }

    fun cancelOrder(orderId: String) {
        viewModelScope.launch {
            try {
                // The server's reply to the cancel is applied as if it had arrived as a real-time
                // update, so the local order follows the server.
                orderRepository.handleRealTimeOrderUpdate(apiClient.cancelOrder(orderId))
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to cancel order: ${e.message}") }
            }
        }
    }

    fun resolvePaymentAlert(alertId: Long, orderId: String) {
        viewModelScope.launch {
            try {
                apiClient.resolvePaymentAlert(ResolvePaymentAlertRequest(alertId, orderId))
                // The alert is removed from the list only after the server accepts the request. A
                // later PaymentAlertResolved for the same id finds nothing left to remove.
                _uiState.update { state -> state.copy(activePaymentAlerts = state.activePaymentAlerts.filter { it.id != alertId }) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to resolve payment alert: ${e.message}") }
            }
        }
    }

    fun onTableCardExpanded(tableName: String) {
        viewModelScope.launch {
            val latest = orderDao.getLatestCompletedOrderForTable(restaurantId, tableName)
            // Replaces the table's history with at most the latest completed order, so any history
            // loaded by loadMoreHistory is dropped. A table with no completed order gets an empty
            // list.
            _uiState.update { it.copy(historyOrders = it.historyOrders + (tableName to listOfNotNull(latest))) }
        }
    }

    /**
     * Adds the completed order placed before the oldest one shown; nothing happens when none is
     * shown yet.
     */
    fun loadMoreHistory(tableName: String) {
        viewModelScope.launch {
            // History is newest first, so the last entry is the oldest. A table never expanded, an
            // empty history or no earlier order each end here with no change.
            val shown = _uiState.value.historyOrders[tableName] ?: return@launch
            val oldest = shown.lastOrNull() ?: return@launch
            val previous = orderDao.getPreviousOrderForTable(restaurantId, tableName, oldest.order.createdAt) ?: return@launch
            // The earlier order is found through the oldest entry's createdAt and appended to the
            // list read before the query.
            _uiState.update { it.copy(historyOrders = it.historyOrders + (tableName to shown + previous)) }
        }
    }

    fun printOrderReceipt(order: OrderWithItems) {
        viewModelScope.launch {
            val savedPrinterAddress = printerService.getSavedPrinterAddress()
            // Both a null and an empty saved address stop here with an error.
            if (savedPrinterAddress.isNullOrEmpty()) {
                _uiState.update { it.copy(error = "Select a printer to continue.") }
                return@launch
            }
            val receiptText = ReceiptFormatter.formatReceipt(
                restaurantDao.getRestaurantById(restaurantId),
                configs.getReceiptConfig(restaurantId),
                order.order.id,
                order.order.tokenNumber,
                order.order.orderType,
                order.order.tableIdentifier,
                order.order.totalAmount,
                order.items.filter { it.status != "Cancelled" }.map { it.nameAtOrder to it.quantity }
            )
            // printReceipt reports failure by returning false rather than by throwing, so its
            // result is checked here.
            if (!printerService.printReceipt(savedPrinterAddress, receiptText)) {
                _uiState.update { it.copy(error = "Failed to print. Check printer connection.") }
            }
        }
    }

    fun shareOrderReceipt(order: OrderWithItems) {
        // Stubbed KMP share
        println("STUBBED KMP SHARE: Receipt for order ${order.order.id}")
    }

    fun getTableUrlPublic(table: TableEntity): String {
        return "${ApiConfig.protocol}://${ApiConfig.host}/table/${table.uniqueIdentifier}/"
    }

    fun shareTableUrl(table: TableEntity) {
        // Stubbed KMP share
        println("STUBBED KMP SHARE: ${getTableUrlPublic(table)}")
    }

    fun copyTableUrl(table: TableEntity) {
        // Uses the AWT system clipboard. Any failure, such as no clipboard being available, is
        // printed and swallowed, so the caller is not told.
        try {
            val selection = java.awt.datatransfer.StringSelection(getTableUrlPublic(table))
            java.awt.Toolkit.getDefaultToolkit().systemClipboard.setContents(selection, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Saves the table's branded QR as a PDF in the user's Downloads folder; null when no QR could be made. */
    fun downloadTableQrPdf(table: TableEntity): java.io.File? {
        // Makes a 512 by 512 QR of the table URL. A null from createQrCode makes this method
        // return null.
        val qr = ContentLoader.createQrCode(getTableUrlPublic(table), 512, 512, 100) ?: return null
        // Each character outside a-z, A-Z and 0-9 becomes one underscore, so a table named Table
        // 1/A is saved as Table_1_A_qr.pdf.
        val fileName = "${table.name.replace(Regex("[^a-zA-Z0-9]"), "_")}_qr.pdf"
        // The file goes in Downloads under the user.home system property, with the table name as
        // the card label.
        return writeQrPdf(qr, "Table: ${table.name}", java.io.File(java.io.File(System.getProperty("user.home"), "Downloads"), fileName))
    }

    fun addTable(name: String) {
        viewModelScope.launch {
            try {
                tableRepository.createTable(restaurantId, name)
                // Refreshes after creating so the local list picks up the server's new row. A
                // failed create skips the refresh.
                tableRepository.refreshTables(restaurantId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to add table: ${e.message}") }
            }
        }
    }

    /** The API has no rename; the name is kept on this device, as floor positions are. */
    fun renameTable(table: TableEntity, name: String) {
        viewModelScope.launch { tableDao.insertTable(table.copy(name = name)) }
    }

    fun moveTable(table: TableEntity, posX: Float, posY: Float) {
        // The position is stored on the local table row only.
        viewModelScope.launch { tableDao.insertTable(table.copy(posX = posX, posY = posY)) }
    }

    /** Moves the open order of [from] to [to] on this device; [to] becomes occupied and [from] free. */
    fun transferTable(from: TableEntity, to: TableEntity) {
        // A source table without an active order makes this call do nothing.
        val order = _uiState.value.activeOrders[from.name] ?: return
        viewModelScope.launch {
            // Rewriting the order's tableIdentifier moves it under to.name in the active-orders
            // map when the order flow emits again.
            orderDao.insertOrdersWithItems(listOf(order.copy(order = order.order.copy(tableIdentifier = to.name))))
            // The source table is written as free after the order has moved. The target's
            // occupancy is written directly as well, so it does not depend on the seated check in
            // init.
            tableDao.insertTable(from.copy(isOccupied = false))
            tableDao.insertTable(to.copy(isOccupied = true))
        }
    }
}
