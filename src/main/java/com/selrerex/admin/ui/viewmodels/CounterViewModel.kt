/*
 * Keeps up to three counter carts in one state flow, applies discount and buy-get pricing to each
 * edit of the active cart, and turns the active cart into a printed order. Placing an order runs
 * in a fixed order: a saved printer is required, a background order refresh is started, the server
 * is asked to create the order, and a locally built order is used instead when the call fails for
 * any reason other than a client error. The order is then saved to the local database, a receipt
 * is formatted and printed, and the placed cart is removed. Every step reads and writes the shared
 * `_uiState`, and `isPlacingOrder` blocks a second placement while one is in flight.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrerex.admin.util.PrinterService
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.entities.OfflineOrderEntity
import com.selrerex.admin.data.local.db.entities.OfflineOrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.data.repository.ReceiptConfigRepository
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CounterOrderItemRequest
import com.selrerex.admin.network.CounterOrderRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.Order
import com.selrerex.admin.network.OrderItem
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.format.ReceiptFormatter

import io.ktor.client.plugins.ClientRequestException
import io.ktor.util.date.GMTDate

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CounterViewModel(
    private val orderDao: OrderDao,
    private val printerService: PrinterService,
    private val apiClient: SelreRexApiClient,
    private val receiptConfigRepository: ReceiptConfigRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CounterUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the last refresh job so `refreshOrders` can tell whether one is still running.
     */
    private var syncJob: kotlinx.coroutines.Job? = null

    fun setShowPrinterDialog(show: Boolean) {
        _uiState.update { it.copy(showPrinterDialog = show) }
    }

    fun refreshOrders(restaurantId: String) {
        // A call made while a refresh is active is dropped, not queued, so the later request never
        // runs on its own.
        if (syncJob?.isActive == true) return

        // Failures are only printed and leave the UI state unchanged, so a failed refresh is
        // invisible to the screen.
        syncJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                OrderRepository(orderDao, restaurantId, apiClient).refreshOrders(true)
            } catch (e: Exception) {
                println("CounterViewModel: Auto-sync failed - ${e.message}")
            }
        }
    }

    fun triggerSync(restaurantId: String) {
        refreshOrders(restaurantId)
    }

    fun placeOrderAndPrint(
        restaurant: Restaurant,
        guestPhone: String? = null,
        guestEmail: String? = null,
        pointsToRedeem: Int? = null,
        onComplete: ((Boolean, String?) -> Unit)? = null,
    ) {
        // Returns without calling `onComplete`, as do the two checks below, so callers get no
        // callback when a placement is already running, no cart matches `activeCartId`, or the
        // cart is empty.
        if (_uiState.value.isPlacingOrder) return
        val currentActiveCart = _uiState.value.carts.find { it.id == _uiState.value.activeCartId } ?: return
        if (currentActiveCart.items.isEmpty()) return

        // The flag is set before the coroutine starts, so a second tap lands on the guard above.
        // Each exit below clears it: the printer error path, the failed-creation path and the
        // final state update.
        _uiState.update { it.copy(isPlacingOrder = true) }

        viewModelScope.launch {
            // Check if printer is configured before placing order
            val savedPrinterAddress = printerService.getSavedPrinterAddress()
            // The printer is checked before any network call, so no order is created on the server
            // when no printer has been chosen.
            if (savedPrinterAddress.isNullOrEmpty()) {
                val error = "Select a printer to continue."
                handlePrinterError(error)
                onComplete?.invoke(false, error)
                return@launch
            }

            // Starts a refresh without waiting for it, so it runs alongside the order creation
            // below.
            refreshOrders(restaurant.id)

            // This token is used only by the locally built offline order; server orders carry
            // their own token.
            val currentCounterToken = 1
            var finalOrderResult: Order? = null
            var isOfflineMode = false
            var creationError: String? = null

            val request = CounterOrderRequest(
                items = currentActiveCart.items.map {
                    CounterOrderItemRequest(
                        menuItemId = it.menuItem.id,
                        quantity = it.quantity
                    )
                },
                guestUserPhone = guestPhone,
                guestUserEmail = guestEmail,
                pointsToRedeem = pointsToRedeem
            )

            try {
                finalOrderResult = apiClient.createCounterOrder(restaurant.id, request)
            } catch (e: Exception) {
                // The cause is checked, not the exception itself. A Ktor client-request error (a
                // 4xx response) means the server rejected the order, so there is no offline
                // fallback. Any other failure, such as no network, switches to offline mode.
                if (e.cause is ClientRequestException) {
                    creationError = e.message
                    println("CounterViewModel: Order validation failed: ${e.message}")
                } else {
                    println("CounterViewModel: Switching to Offline Mode: ${e.message}")
                    isOfflineMode = true
                    finalOrderResult = createLocalOrderObject(currentActiveCart, currentCounterToken, false)
                }
            }

            // Reached when the server rejected the request, so nothing is saved or printed and the
            // cart stays as it was for the user to change.
            if (finalOrderResult == null) {
                _uiState.update { it.copy(isPlacingOrder = false) }
                onComplete?.invoke(false, creationError ?: "Failed to place order.")
                return@launch
            }

            val order = finalOrderResult

            // The order is stored before printing, so it stays recorded even when the print below
            // fails.
            saveOrderToLocalDb(order, restaurant.id, isOfflineMode, currentActiveCart.items)

            // Arguments are positional and must follow the `RestaurantEntity` constructor order.
            val domainRestaurant = RestaurantEntity(
                restaurant.id,
                restaurant.name,
                restaurant.address,
                restaurant.phoneNumber,
                restaurant.currencyCode,
                restaurant.isActive,
                restaurant.isOpen,
                restaurant.ownerPhoneNumber,
                restaurant.pincode,
                restaurant.gstin,
                restaurant.fssaiNumber,
                restaurant.englishName,
                restaurant.country
            )
            val config = receiptConfigRepository.getReceiptConfig(restaurant.id)

            // Prefers the total reported on the order and falls back to the cart total. For
            // example, "12.5" gives 12.5, while a null or unparseable value gives
            // `currentActiveCart.total`.
            val totalAmount = order.totalAmount?.toDoubleOrNull() ?: currentActiveCart.total

            val receiptText = ReceiptFormatter.formatReceipt(
                domainRestaurant,
                config,
                order.id,
                order.tokenNumber,
                order.orderType,
                order.tableIdentifier,
                totalAmount,
                currentActiveCart.items.map { it.menuItem.name to it.quantity }
            )

            // A failed print does not undo the order: the dialog opens, but the cart is still
            // removed and `onComplete` receives true.
            val printSuccess = printerService.printReceipt(savedPrinterAddress, receiptText)
            if (!printSuccess) {
                handlePrinterError("Failed to print. Check printer connection.")
            }

            // Only the placed cart is removed from the current state, so carts added meanwhile
            // remain. When none are left, a fresh cart gets the old highest id plus one, so carts
            // [1] become [2]. The first remaining cart becomes active.
            _uiState.update { state ->
                val updatedCarts = state.carts.filter { it.id != currentActiveCart.id }
                val newCartsList = if (updatedCarts.isEmpty()) {
                    val newId = (state.carts.maxOfOrNull { it.id } ?: 0) + 1
                    listOf(CartState(newId))
                } else {
                    updatedCarts
                }

                state.copy(
                    lastPrintedOrder = order,
                    carts = newCartsList,
                    activeCartId = newCartsList.first().id,
                    isPlacingOrder = false
                )
            }
            onComplete?.invoke(true, null)
        }
    }

    /**
     * Clears the placing flag and opens the printer dialog. The message is only written to
     * standard output.
     */
    private fun handlePrinterError(message: String) {
        _uiState.update { it.copy(isPlacingOrder = false) }
        setShowPrinterDialog(true)
        println("TOAST MESSAGE: $message")
    }

    /**
     * Builds an order from the cart alone. The id is a random number as a string, every item id is
     * 0, `createdAt` is the current timestamp in milliseconds, and the total is the cart total.
     */
    private fun createLocalOrderObject(cart: CartState, token: Int, isSynced: Boolean): Order {
        return Order(
            id = kotlin.math.abs(Random.nextLong()).toString(),
            tokenNumber = token,
            isPaid = true,
            isCompleted = false,
            currentStatus = null,
            orderType = "Counter",
            items = cart.items.map {
                OrderItem(
                    id = 0,
                    menuItemId = it.menuItem.id,
                    nameAtOrder = it.menuItem.name,
                    quantity = it.quantity,
                    status = null,
                    priceAtOrder = it.menuItem.price
                )
            },
            createdAt = GMTDate().timestamp.toString(),
            totalAmount = cart.total.toString(),
            tableIdentifier = null
        )
    }

    private suspend fun saveOrderToLocalDb(order: Order, restaurantId: String, isOffline: Boolean, cartItems: List<CartItem>) {
        // Offline orders go to separate offline tables, built from the cart. The DAO stores each item
        // with the offlineOrderId it carries, so the order gets its id here and its items carry it.
        if (isOffline) {
            // Masking keeps the low 31 bits of the current milliseconds, so the id fits a
            // non-negative Int in the range 0 to Int.MAX_VALUE.
            val offlineOrderId = (System.currentTimeMillis() and 0x7fffffff).toInt()
            val offlineOrderEntity = OfflineOrderEntity(
                id = offlineOrderId,
                restaurantId = restaurantId,
                tokenNumber = order.tokenNumber,
                totalAmount = order.totalAmount?.toDoubleOrNull() ?: 0.0,
                isPaid = order.isPaid,
                orderType = order.orderType,
                tableIdentifier = order.tableIdentifier,
                createdAt = order.createdAt
            )

            // Items come from the cart rather than `order.items`, and an unparseable price is
            // stored as 0.0.
            val offlineOrderItemEntities = cartItems.map {
                OfflineOrderItemEntity(
                    offlineOrderId = offlineOrderId,
                    menuItemId = it.menuItem.id,
                    nameAtOrder = it.menuItem.name,
                    quantity = it.quantity,
                    price = it.menuItem.price?.toDoubleOrNull() ?: 0.0
                )
            }

            orderDao.insertOfflineOrderWithItems(offlineOrderEntity, offlineOrderItemEntities)
        } else {
            // Server-created orders are stored as synced with status "Pending". Their items come
            // from the server response, so they carry the server's item ids and prices.
            val orderEntity = OrderEntity(
                id = order.id,
                tokenNumber = order.tokenNumber,
                totalAmount = order.totalAmount?.toDoubleOrNull() ?: 0.0,
                isPaid = order.isPaid,
                isCompleted = order.isCompleted,
                orderType = order.orderType,
                status = "Pending",
                tableIdentifier = order.tableIdentifier,
                createdAt = order.createdAt,
                restaurantId = restaurantId,
                isSynced = true
            )

            val orderItems = order.items.map {
                OrderItemEntity(
                    id = it.id,
                    menuItemId = it.menuItemId,
                    nameAtOrder = it.nameAtOrder,
                    quantity = it.quantity,
                    price = it.priceAtOrder?.toDoubleOrNull() ?: 0.0,
                    orderId = order.id,
                    status = it.status?.name,
                    isPrepared = it.isPrepared
                )
            }
            // The order row is written first, then its items, which point to it through `orderId =
            // order.id`.
            orderDao.insertOrder(orderEntity)
            orderDao.insertOrderItems(orderItems)
        }
    }

    /**
     * Adds one unit. An item with the same menu id increases that line's quantity instead of
     * adding a second line, and the total is recomputed from all lines.
     */
    fun addToCart(item: MenuItem) {
        updateActiveCart { cart ->
            val existingItem = cart.items.find { it.menuItem.id == item.id }
            val newItems = if (existingItem != null) {
                cart.items.map {
                    if (it.menuItem.id == item.id) it.copy(quantity = it.quantity + 1) else it
                }
            } else {
                cart.items + CartItem(item, 1)
            }
            cart.copy(items = newItems, total = calculateTotal(newItems))
        }
    }

    /**
     * A line at quantity 1 is removed instead of going to 0. An item not in the cart leaves the
     * cart unchanged.
     */
    fun decreaseCartItem(item: MenuItem) {
        updateActiveCart { cart ->
            val existingItem = cart.items.find { it.menuItem.id == item.id } ?: return@updateActiveCart cart
            val newItems = if (existingItem.quantity > 1) {
                cart.items.map {
                    if (it.menuItem.id == item.id) it.copy(quantity = it.quantity - 1) else it
                }
            } else {
                cart.items.filter { it.menuItem.id != item.id }
            }
            cart.copy(items = newItems, total = calculateTotal(newItems))
        }
    }

    /**
     * Removes the whole line regardless of quantity and recomputes the total.
     */
    fun removeCartItem(item: MenuItem) {
        updateActiveCart { cart ->
            val newItems = cart.items.filter { it.menuItem.id != item.id }
            cart.copy(items = newItems, total = calculateTotal(newItems))
        }
    }

    /**
     * At three carts the call does nothing. Otherwise the new id is the highest id plus one, so
     * ids [1, 3] give 4, and the new cart becomes active.
     */
    fun addNewCart() {
        _uiState.update { state ->
            if (state.carts.size < 3) {
                val newId = (state.carts.maxOfOrNull { it.id } ?: 0) + 1
                state.copy(
                    carts = state.carts + CartState(newId),
                    activeCartId = newId
                )
            } else {
                state
            }
        }
    }

    /**
     * The id is not checked. If no cart has it, cart edits change nothing and `placeOrderAndPrint`
     * returns at the cart lookup.
     */
    fun setActiveCart(cartId: Int) {
        _uiState.update { it.copy(activeCartId = cartId) }
    }

    fun clearActiveCart() {
        updateActiveCart { cart ->
            cart.copy(items = emptyList(), total = 0.0)
        }
    }

    /**
     * At least one cart is always kept. If the removed cart was active, the first remaining cart
     * becomes active, and an unknown id leaves the list as it was.
     */
    fun removeCart(cartId: Int) {
        val currentState = _uiState.value
        val currentCarts = currentState.carts.toMutableList()
        if (currentCarts.size > 1) {
            currentCarts.removeAll { it.id == cartId }
            val newActiveId = if (currentState.activeCartId == cartId) currentCarts.first().id else currentState.activeCartId
            _uiState.update { it.copy(carts = currentCarts, activeCartId = newActiveId) }
        }
    }

    /**
     * Only the cart whose id equals `activeCartId` is passed to `updateAction`. If none matches,
     * the state is copied unchanged.
     */
    private fun updateActiveCart(updateAction: (CartState) -> CartState) {
        _uiState.update { state ->
            val updatedCarts = state.carts.map {
                if (it.id == state.activeCartId) updateAction(it) else it
            }
            state.copy(carts = updatedCarts)
        }
    }

    /**
     * The discount price applies only when it is above 0 and below the original price; otherwise
     * the original price is used. With buy and get quantities both positive, each full package of
     * buy plus get units charges only the buy units, and leftover units are charged in full. For
     * example, buy 2 get 1 with quantity 7 gives a package size of 3, two full packages and a
     * remainder of 1, so 2×2+1 = 5 units are charged.
     */
    private fun calculateTotal(cartItems: List<CartItem>): Double {
        return cartItems.sumOf { cartItem ->
            val menuItem = cartItem.menuItem
            val originalPrice = menuItem.price?.toDoubleOrNull() ?: 0.0
            val discountPrice = menuItem.discountPrice?.toDoubleOrNull() ?: 0.0
            val effectivePrice = if (discountPrice > 0 && discountPrice < originalPrice) discountPrice else originalPrice

            val buyQty = menuItem.bogoBuyQuantity
            val getQty = menuItem.bogoGetQuantity
            var totalQty = cartItem.quantity

            if (buyQty != null && getQty != null && buyQty > 0 && getQty > 0) {
                val packageSize = buyQty + getQty
                val fullPackages = cartItem.quantity / packageSize
                val remainder = cartItem.quantity % packageSize
                totalQty = (fullPackages * buyQty) + remainder
            }
            effectivePrice * totalQty
        }
    }
}
