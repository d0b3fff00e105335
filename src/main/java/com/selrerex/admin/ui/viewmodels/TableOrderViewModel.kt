/*
 * Drives one table's dine-in ordering: it loads the table's unfinished order from the local
 * database into a cart, lets the cart be edited, and submits it. All state lives in one StateFlow
 * that every method changes through update, so observers always see a whole immutable snapshot. A
 * submit compares the cart with the saved order so only added quantities go on. It prints a
 * kitchen ticket for them and sends them to the server, and on an exception it writes the order
 * and all its items to the local database instead. loadActiveOrder runs at construction and again
 * each time onSocketConnected is called.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.util.PrinterService
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CounterOrderItemRequest
import com.selrerex.admin.network.CounterOrderRequest
import com.selrerex.admin.network.MenuItem
import io.ktor.util.date.GMTDate
import kotlin.math.absoluteValue
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one restaurant id and one table, and the table's name is the key used
 * for loading, tickets and requests.
 */
class TableOrderViewModel(
    private val orderDao: OrderDao,
    private val restaurantId: String,
    private val table: TableEntity,
    private val apiClient: SelreRexApiClient,
    private val printerService: PrinterService
) : ViewModel() {

    /**
     * Only this class writes through the private flow, and uiState is the read-only view of it.
     */
    private val _uiState = MutableStateFlow(TableOrderUiState())
    val uiState: StateFlow<TableOrderUiState> = _uiState.asStateFlow()

    init {
        loadActiveOrder()
    }

    fun onSocketConnected() {
        println("TableOrderViewModel: Socket connected - triggering state sync.")
        loadActiveOrder()
    }

    /**
     * Each call starts its own coroutine, so calls from init and onSocketConnected can overlap,
     * and the last one to finish sets the state.
     */
    fun loadActiveOrder() {
        viewModelScope.launch {
            val order = orderDao.getActiveOrderForTable(restaurantId, table.name)
            if (order != null) {
                // Map each historical order item into the active cart with placeholder MenuItem metadata
                val mappedCart = order.items.map { itemEntity ->
                    CartItem(
                        menuItem = MenuItem(
                            id = placeholderMenuId(itemEntity),
                            name = itemEntity.nameAtOrder,
                            description = null, discountPrice = null, bogoBuyQuantity = null, bogoGetQuantity = null, parcelChargeAmount = null, parcelChargePerQuantity = null, gstPercentage = null, isGstInclusive = null,
                            price = if (itemEntity.price > 0) itemEntity.price.toString() else "0.0",
                            isAvailable = true
                        ),
                        quantity = itemEntity.quantity
                    )
                }
                // The whole cart is replaced by the saved items, so unsubmitted additions are lost
                // whenever an active order is reloaded, including on socket reconnect.
                _uiState.update {
                    it.copy(
                        activeOrder = order,
                        cartItems = mappedCart,
                        totalAmount = calculateTotal(mappedCart)
                    )
                }
            } else {
                // No active order drops a previously loaded order and its cart; an unsaved cart and isSaving are kept.
                _uiState.update { if (it.activeOrder != null) it.copy(activeOrder = null, cartItems = emptyList(), totalAmount = 0.0) else it }
            }
        }
    }

    fun addToCart(item: MenuItem) {
        _uiState.update { state ->
            val existing = state.cartItems.find { it.menuItem.id == item.id }
            // Lines match by menu id only: an id already present has its quantity raised, say from
            // 2 to 3, and otherwise a new line of quantity 1 is appended.
            val updatedList = if (existing != null) {
                state.cartItems.map {
                    if (it.menuItem.id == item.id) it.copy(quantity = it.quantity + 1) else it
                }
            } else {
                state.cartItems + CartItem(item, 1)
            }
            state.copy(cartItems = updatedList, totalAmount = calculateTotal(updatedList))
        }
    }

    fun decreaseCartItem(item: MenuItem) {
        _uiState.update { state ->
            val existing = state.cartItems.find { it.menuItem.id == item.id }
            // An id that is not in the cart leaves the state untouched, including the total.
            if (existing == null) return@update state
            // A line at quantity 1 is removed rather than set to 0, so the cart never holds
            // zero-quantity lines.
            val updatedList = if (existing.quantity > 1) {
                state.cartItems.map {
                    if (it.menuItem.id == item.id) it.copy(quantity = it.quantity - 1) else it
                }
            } else {
                state.cartItems.filter { it.menuItem.id != item.id }
            }
            state.copy(cartItems = updatedList, totalAmount = calculateTotal(updatedList))
        }
    }

    fun clearCart() {
        // activeOrder is kept, so a later submit still diffs against the saved items, and an empty
        // cart makes submitOrder return at once.
        _uiState.update { it.copy(cartItems = emptyList(), totalAmount = 0.0) }
    }

    private fun calculateTotal(cart: List<CartItem>): Double {
        // A price that is null or unparseable counts as 0, so a line with price "120.0" and
        // quantity 2 adds 240.0 and one with no price adds nothing.
        return cart.sumOf { (it.menuItem.price?.toDoubleOrNull() ?: 0.0) * it.quantity }
    }

    // Items saved without a menu id get a stable stand-in id derived from their own row id.
    private fun placeholderMenuId(item: OrderItemEntity): Int =
        item.menuItemId ?: Random(item.id).nextInt().absoluteValue

    private fun isoTimestamp(date: GMTDate): String {
        fun two(n: Int) = n.toString().padStart(2, '0')
        // Months come from the ordinal plus one and every field is zero-padded, so month ordinal 2
        // with hour 9 gives "-03-" and "T09".
        return "${date.year}-${two(date.month.ordinal + 1)}-${two(date.dayOfMonth)}T${two(date.hours)}:${two(date.minutes)}:${two(date.seconds)}Z"
    }

    /**
     * Runs on the IO dispatcher in its own coroutine, so submitOrder does not wait for it and the
     * print result has no effect on the submit. Each line is the quantity then the name, as in "2x
     * Soup", and a null token prints as NEW.
     */
    private fun printKOT(newItems: List<CartItem>, tokenNumber: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            val ticketBuilder = StringBuilder()
            ticketBuilder.append("\n================================\n")
            ticketBuilder.append("       KITCHEN ORDER TICKET\n")
            ticketBuilder.append("      TABLE: ${table.name}\n")
            ticketBuilder.append("      ORDER #: ${tokenNumber ?: "NEW"}\n")
            ticketBuilder.append("================================\n\n")
            for (item in newItems) {
                ticketBuilder.append("${item.quantity}x ${item.menuItem.name}\n")
            }
            ticketBuilder.append("\n================================\n\n\n\n")
            val printerAddr = printerService.getSavedPrinterAddress()
            // Nothing prints when no printer address is saved or the saved one is empty.
            if (!printerAddr.isNullOrEmpty()) {
                printerService.printReceipt(printerAddr, ticketBuilder.toString())
            }
        }
    }

    /**
     * The cart and the order are read before launching, so edits made while the coroutine runs are
     * not part of this submit. An empty cart returns without setting isSaving or calling
     * onSuccess.
     */
    fun submitOrder(onSuccess: () -> Unit) {
        val currentCart = _uiState.value.cartItems
        val existingOrder = _uiState.value.activeOrder
        if (currentCart.isEmpty()) return

        viewModelScope.launch {
            // The cart is diffed against the order already saved for this table, so only the
            // increase in each item's quantity is sent, printed and saved. A cart at 3 for an item
            // whose saved rows sum to 2 yields one line of quantity 1. Cart items whose id matches
            // no saved item count in full.
            _uiState.update { it.copy(isSaving = true) }
            
            // Calculate diff: only submit items that have a quantity increase 
            val previousQuantities = existingOrder?.items?.groupBy { placeholderMenuId(it) }?.mapValues { entry ->
                entry.value.sumOf { it.quantity }
            } ?: emptyMap()

            // A cart quantity at or below the saved total gives no line, so lowering a quantity
            // sends nothing and cancels nothing.
            val newItemsOnly = currentCart.mapNotNull { cartItem ->
                val prevQty = previousQuantities[cartItem.menuItem.id] ?: 0
                val diff = cartItem.quantity - prevQty
                if (diff > 0) {
                    cartItem.copy(quantity = diff)
                } else {
                    null
                }
            }

            // With nothing new there is no ticket, no request and no database write, but onSuccess
            // still runs.
            if (newItemsOnly.isEmpty()) {
                println("TableOrderViewModel: No new items to add. Closing.")
                _uiState.update { it.copy(isSaving = false) }
                onSuccess()
                return@launch
            }

            // Token generation logic
            val tokenNumber = existingOrder?.order?.tokenNumber ?: run {
                // A new order takes one more than today's highest stored token, or 1 when there is
                // none, and wraps to 1 past 200: a maximum of 57 gives 58 and a maximum of 200
                // gives 1. An existing order keeps its token.
                val today = GMTDate()
                // The day as an order's createdAt starts with it (yyyy-MM-dd, months from 1).
                val todayString = "${today.year}-${(today.month.ordinal + 1).toString().padStart(2, '0')}-${today.dayOfMonth.toString().padStart(2, '0')}"
                val maxToken = orderDao.getMaxTokenForDate(restaurantId, todayString) ?: 0
                if (maxToken + 1 > 200) 1 else maxToken + 1
            }

            // Print KOT for newly added items
            printKOT(newItemsOnly, tokenNumber)

            try {
                // If every line is skipped, the request still goes out with an empty item list.
                val requestItems = newItemsOnly.mapNotNull {
                    if (it.menuItem.id > 10000000) null // skip ids that were generated locally
                    else CounterOrderItemRequest(menuItemId = it.menuItem.id, quantity = it.quantity)
                }
                // On success nothing is stored locally, and activeOrder stays as it was until the
                // next loadActiveOrder.
                apiClient.createCounterOrder(restaurantId, CounterOrderRequest(items = requestItems, tableIdentifier = table.name, orderType = "Dine-In"))
                println("TableOrderViewModel: Server got the order!")
                _uiState.update { it.copy(isSaving = false) }
                onSuccess()
                return@launch
            } catch (e: Exception) {
                // Any exception from building or sending the request ends up here and leads to the
                // offline save, by which time the ticket may already have printed.
                println("TableOrderViewModel: Network error: ${e.message}. Falling back to offline save.")
            }

            // Reusing the saved order's id makes the write replace that row, and otherwise the
            // order gets a new id starting with local_.
            val offlineOrderId = existingOrder?.order?.id ?: "local_${Random.nextLong().absoluteValue}"
            val offlineOrderEntity = OrderEntity(
                id = offlineOrderId,
                tokenNumber = tokenNumber,
                totalAmount = calculateTotal(currentCart),
                isCompleted = false,
                isPaid = false,
                orderType = "Dine-In",
                status = "Pending",
                tableIdentifier = table.name,
                createdAt = existingOrder?.order?.createdAt ?: isoTimestamp(GMTDate()),
                restaurantId = restaurantId
            )

            // Each new row gets a random id and keeps the cart item's menu id, which
            // placeholderMenuId returns unchanged on the next load.
            val offlineItemsEntity = newItemsOnly.map {
                OrderItemEntity(
                    id = Random.nextInt().absoluteValue,
                    orderId = offlineOrderId,
                    nameAtOrder = it.menuItem.name,
                    quantity = it.quantity,
                    price = it.menuItem.price?.toDoubleOrNull() ?: 0.0,
                    menuItemId = it.menuItem.id
                )
            }
            // Rewriting the order row drops its stored items (OR REPLACE cascades), so they are written again.
            orderDao.insertOrdersWithItems(listOf(OrderWithItems(offlineOrderEntity, existingOrder?.items.orEmpty() + offlineItemsEntity)))
            // isSaving is cleared before the callback, so observers see saving end before
            // onSuccess runs.
            _uiState.update { it.copy(isSaving = false) }
            onSuccess()
        }
    }
}
