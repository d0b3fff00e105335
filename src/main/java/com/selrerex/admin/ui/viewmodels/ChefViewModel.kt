/*
 * Drives ChefUiState from two sources: the repository's pending and completed order flows,
 * converted to network Order objects and split into table, incoming, token-assigned, completed and
 * ready lists, and direct API calls that act on orders and items. Most actions write the order the
 * server returns back through the repository, so the lists change through the same flows rather
 * than by editing state directly. One MutableStateFlow holds the state, and failures from most
 * paths land in its error field. New-order highlighting starts only after refreshOrders succeeds
 * once.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.network.OrderStatus
import com.selrerex.admin.network.OrderStatusUpdateRequest
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.format.ReceiptFormatter
import com.selrerex.admin.util.PrinterService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Status precedence runs top to bottom: a "Cancelled" status wins even over isCompleted, then
 * completed, token, paid, incoming. For example, an uncompleted order with token 7 and a null
 * status becomes OrderStatus(-2, "Token Assigned"). The stored status text is kept as the name
 * when present; the negative ids are set here, and completed and cancelled both use -1.
 */
private fun OrderWithItems.toNetworkOrder(): Order {
    val statusStr = order.status
    val orderStatus = when {
        statusStr.equals("Cancelled", ignoreCase = true) -> OrderStatus(-1, "Cancelled", order.orderType)
        order.isCompleted -> OrderStatus(-1, statusStr ?: "Completed", order.orderType)
        order.tokenNumber != null -> OrderStatus(-2, statusStr ?: "Token Assigned", order.orderType)
        order.isPaid -> OrderStatus(-3, statusStr ?: "Paid", order.orderType)
        else -> OrderStatus(-4, statusStr ?: "Incoming", order.orderType)
    }

    // Merge items with the same trimmed, case-insensitive name into one row
    val aggregatedItems = items
        .groupBy { it.nameAtOrder.trim().lowercase() }
        .map { (_, group) ->
            val first = group.first()
            // Other fields come from the first item; quantities add, e.g. "Tea " x2 plus "tea" x1
            // gives 3. isPrepared means every merged item is prepared.
            OrderItem(
                id = first.id,
                menuItemId = first.menuItemId,
                nameAtOrder = first.nameAtOrder,
                quantity = group.sumOf { it.quantity },
                status = first.status?.let { OrderStatus(-99, it, "local") },
                isPrepared = group.all { it.isPrepared },
                priceAtOrder = first.price.toString()
            )
        }

    return Order(
        id = order.id,
        tokenNumber = order.tokenNumber,
        isPaid = order.isPaid,
        isCompleted = order.isCompleted,
        currentStatus = orderStatus,
        orderType = order.orderType,
        tableIdentifier = order.tableIdentifier,
        items = aggregatedItems,
        createdAt = order.createdAt,
        totalAmount = order.totalAmount.toString()
    )
}

/**
 * restaurantId scopes every restaurant-level API call, and init starts collection, the name lookup
 * and a refresh, so constructing the view model begins database and network work.
 */
class ChefViewModel(
    private val restaurantId: String,
    private val orderRepository: OrderRepository,
    private val printerService: PrinterService,
    private val apiClient: SelreRexApiClient
) : ViewModel() {

    /**
     * The role is read once, at construction; later changes to the stored role are not picked up.
     */
    private val _uiState = MutableStateFlow(ChefUiState(userRole = TokenManager.getUserRole()))
    val uiState: StateFlow<ChefUiState> = _uiState.asStateFlow()

    // Ids of pending orders already shown, set after the first successful refresh, so only orders
    // that arrive later are highlighted.
    private var seenPendingIds: Set<String>? = null

    init {
        viewModelScope.launch {
            // combine emits again whenever either flow emits, pairing the latest of each, so a
            // change to completed orders also reruns the split of pending ones.
            combine(orderRepository.pendingOrders, orderRepository.completedOrders) { pending, completed ->
                pending.map { it.toNetworkOrder() } to completed.map { it.toNetworkOrder() }
            }.collect { (pending, completed) ->
                val newIds = seenPendingIds?.let { seen -> pending.map { it.id }.filter { it !in seen } } ?: emptyList()
                // Stays null until refreshOrders seeds it, so nothing is highlighted before then.
                // With seen {A, B} and pending [A, B, C], newIds is [C] and seen becomes {A, B,
                // C}.
                seenPendingIds = seenPendingIds?.plus(pending.map { it.id })
                // Each pending order lands in exactly one pending list: any with a table
                // identifier goes to tableOrders, the rest split on whether a token is set.
                // Highlights accumulate until dismissHighlight removes them.
                _uiState.update { state ->
                    state.copy(
                        tableOrders = pending.filter { it.tableIdentifier != null },
                        incomingOrders = pending.filter { it.tableIdentifier == null && it.tokenNumber == null },
                        tokenAssignedOrders = pending.filter { it.tableIdentifier == null && it.tokenNumber != null },
                        completedOrders = completed,
                        // The pickup board shows finished token orders; cancelled ones are left out.
                        readyOrders = completed.filter { it.tokenNumber != null && it.currentStatus?.name != "Cancelled" },
                        highlightedOrderIds = state.highlightedOrderIds + newIds
                    )
                }
            }
        }
        // Runs apart from the flow collector, so a failed lookup only prints and leaves
        // restaurantName at "Orders".
        viewModelScope.launch {
            try {
                val restaurant = apiClient.getRestaurantDetails(restaurantId)
                _uiState.update { it.copy(restaurantName = restaurant.name) }
            } catch (e: Exception) {
                println("ChefViewModel: Failed to fetch restaurant name - ${e.message}")
            }
        }
        refreshOrders()
    }

    fun refreshOrders() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                orderRepository.refreshOrders(true)
                // Seeded only after a successful refresh, from the repository's current pending
                // list, so orders already open at start are never highlighted; a failed refresh
                // leaves it null for the next success to seed.
                if (seenPendingIds == null) {
                    seenPendingIds = orderRepository.pendingOrders.first().map { it.order.id }.toSet()
                }
                _uiState.update { it.copy(isLoading = false, error = null) }
            } catch (e: Exception) {
                // isLoading is cleared on both paths, so a failure doesn't leave the loading flag
                // set.
                _uiState.update { it.copy(isLoading = false, error = "Failed to load orders: ${e.message}") }
            }
        }
    }

    /**
     * Lowers the flag logout raises, so a collector sees navigateToLogin true only until this is
     * called.
     */
    fun onLoginNavigationComplete() {
        _uiState.update { it.copy(navigateToLogin = false) }
    }

    fun logout() {
        TokenManager.clearTokenAndPhone()
        _uiState.update { it.copy(navigateToLogin = true) }
    }

    /**
     * The server's "Ready" status for the order's type is looked up by name, then set on the order.
     */
    fun markOrderAsReady(order: Order) = runOrderAction("mark order ready") {
        val readyStatuses = apiClient.getOrderStatuses(restaurantId).filter { it.name.equals("Ready", ignoreCase = true) }
        // Prefers the Ready status defined for this order's type, else any Ready status; if the
        // server lists none, first() throws and the user sees "Failed to mark order ready".
        val readyStatus = readyStatuses.firstOrNull { it.orderType == order.orderType } ?: readyStatuses.first()
        apiClient.updateOrderStatus(order.id, OrderStatusUpdateRequest(readyStatus.id))
    }

    fun confirmPayment(order: Order) {
        viewModelScope.launch {
            try {
                // Records a cash payment, then refreshes the repository rather than storing a
                // returned order; failures go to the error field.
                apiClient.confirmPaymentStaff(order.id, "CASH")
                orderRepository.refreshOrders()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to confirm payment: ${e.message}") }
            }
        }
    }

    fun setItemStatus(order: Order, itemId: Int, status: String) = runOrderAction("update item status") {
        // Sends one request per stored item merged into the displayed row, in list order, and
        // stores the order returned by the last one. For example, a "Tea" row built from items 10
        // and 14 sends two updates. mergedItemIds never returns an empty list, so last() always
        // has a value.
        mergedItemIds(order.id, itemId).map { apiClient.updateItemStatus(it, mapOf("status" to status)) }.last()
    }

    fun cancelOrder(order: Order) = runOrderAction("cancel order") {
        apiClient.cancelOrder(order.id)
    }

    fun cancelOrderItem(order: Order, item: OrderItem) = runOrderAction("cancel item") {
        // Cancels each merged item separately, as setItemStatus does, storing the order from the
        // last cancellation.
        mergedItemIds(order.id, item.id).map { apiClient.cancelOrderItem(it) }.last()
    }

    // Ids of every stored item merged into the row shown with the given id; the row carries only the first id.
    private suspend fun mergedItemIds(orderId: String, itemId: Int): List<Int> {
        // Searches the first emission of both the pending and the completed flows; if the order or
        // item isn't stored locally, only the given id is used.
        val local = (orderRepository.pendingOrders.first() + orderRepository.completedOrders.first())
            .firstOrNull { it.order.id == orderId }
        val key = local?.items?.firstOrNull { it.id == itemId }?.nameAtOrder?.trim()?.lowercase()
            ?: return listOf(itemId)
        // Uses the same trimmed, lowercase key as toNetworkOrder's grouping, so the ids match the
        // items folded into that row.
        return local.items.filter { it.nameAtOrder.trim().lowercase() == key }.map { it.id }
    }

    fun reopenOrder(order: Order) = runOrderAction("reopen order") {
        apiClient.reopenOrder(order.id)
    }

    fun printOrderReceipt(order: Order) {
        viewModelScope.launch {
            // Without a saved printer address nothing is fetched or printed, and the error field
            // asks for a printer.
            val savedPrinterAddress = printerService.getSavedPrinterAddress()
            if (savedPrinterAddress.isNullOrEmpty()) {
                _uiState.update { it.copy(error = "Select a printer to continue.") }
                return@launch
            }
            // The restaurant and its receipt settings, as the Counter's and Tables' receipts print them;
            // without the server the receipt is printed in the default layout.
            val restaurant = runCatching { apiClient.getRestaurantDetails(restaurantId) }.getOrNull()?.let {
                // Copies the API restaurant details field by field into the entity type
                // ReceiptFormatter takes.
                RestaurantEntity(it.id, it.name, it.address, it.phoneNumber, it.currencyCode, it.isActive, it.isOpen, it.ownerPhoneNumber, it.pincode, it.gstin, it.fssaiNumber, it.englishName, it.country)
            }
            // The config entity is keyed by this view model's restaurantId.
            val config = runCatching { apiClient.getReceiptConfig(restaurantId) }.getOrNull()?.let {
                ReceiptConfigEntity(restaurantId, it.showLogo, it.showRestaurantName, it.showAddress, it.showPincode, it.showPhone, it.showTaxNumber, it.showSafetyNumber, it.showOrderId, it.showToken, it.footerMessage, it.layoutType)
            }
            // A null or unparsable totalAmount prints as 0.0; items pass as name and quantity
            // pairs from the merged rows, so a merged name prints once with its summed quantity.
            val receiptText = ReceiptFormatter.formatReceipt(
                restaurant,
                config,
                order.id,
                order.tokenNumber,
                order.orderType,
                order.tableIdentifier,
                order.totalAmount?.toDoubleOrNull() ?: 0.0,
                order.items.map { it.nameAtOrder to it.quantity }
            )
            // printReceipt reports failure by returning false; only then is an error shown.
            if (!printerService.printReceipt(savedPrinterAddress, receiptText)) {
                _uiState.update { it.copy(error = "Failed to print. Check printer connection.") }
            }
        }
    }

    /**
     * Removing an id that isn't highlighted leaves the set unchanged.
     */
    fun dismissHighlight(orderId: String) {
        _uiState.update { it.copy(highlightedOrderIds = it.highlightedOrderIds - orderId) }
    }

    /**
     * Throws on failure; the caller shows the message.
     */
    suspend fun addLoyaltyPhoneToOrder(orderId: String, phone: String) {
        val updated = apiClient.addLoyaltyPhone(orderId, phone)
        // Stores the returned order so the order flows show the phone; unlike runOrderAction,
        // failures are not caught here.
        orderRepository.handleRealTimeOrderUpdate(updated)
    }

    // The order the server returns is stored locally, so the order flows show the change.
    private fun runOrderAction(action: String, call: suspend () -> Order) {
        // The action functions return at once; the call runs in viewModelScope and is cancelled if
        // the view model is cleared. A failure reads, for example, "Failed to cancel item: "
        // followed by the exception message.
        viewModelScope.launch {
            try {
                orderRepository.handleRealTimeOrderUpdate(call())
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to $action: ${e.message}") }
            }
        }
    }
}
