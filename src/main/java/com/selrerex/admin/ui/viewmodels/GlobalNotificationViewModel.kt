/*
 * Keeps one live WebSocket subscription for the selected restaurant and turns its events into
 * notifications. connectToRestaurant starts a retrying loop that collects socket updates. Staff
 * calls feed a set of calling tables that drives the banner text, order updates go to an
 * OrderRepository built for that restaurant, and payment alerts are re-emitted through
 * PaymentAlertUpdates. clearMessage and onCleared tear down the banner state and connection.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.OrderWebSocketClient
import com.selrerex.admin.network.SocketUpdate

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GlobalNotificationViewModel(
    private val orderDao: OrderDao,
    private val apiClient: SelreRexApiClient
) : ViewModel() {
    private val _staffCallMessage = MutableStateFlow<String?>(null)
    val staffCallMessage: StateFlow<String?> = _staffCallMessage.asStateFlow()

    /**
     * A set, so repeated calls from one table list it only once in the banner.
     */
    private val activeCalls = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Maps each calling table to its expiry job; entries leave on expiry or in clearMessage.
     */
    private val callTimers = mutableMapOf<String, Job>()
    private val webSocketClient = OrderWebSocketClient()
    
    private var orderRepository: OrderRepository? = null

    private var connectionJob: Job? = null
    private var currentRestaurantId: String? = null
    
    fun connectToRestaurant(restaurantId: String) {
        // Repeat calls for the same restaurant are ignored only while its loop still runs, so a
        // finished or cancelled loop is restarted.
        if (currentRestaurantId == restaurantId && connectionJob?.isActive == true) return
        
        connectionJob?.cancel()
        clearMessage()
        currentRestaurantId = restaurantId
        val token = TokenManager.getToken() ?: ""
        
        // Rebuilt per restaurant so real-time order updates are stored against the current one.
        orderRepository = OrderRepository(orderDao, restaurantId, apiClient)
        
        webSocketClient.disconnect()

        // Keeps reconnecting every 5 seconds while this restaurant stays selected
        connectionJob = viewModelScope.launch {
            // Cancelling at selection change stops the old loop, and this check also ends it if it
            // survives; when the socket flow completes or throws, the loop waits below and
            // reconnects.
            while (currentRestaurantId == restaurantId) {
                try {
                    webSocketClient.connect(restaurantId, token)
                        .collect { update ->
                            if (update is SocketUpdate.CallStaff) {
                                val tableName = update.tableName
                                activeCalls.update { it + tableName }
                                _staffCallMessage.value = "🛎️ Calling: ${activeCalls.value.joinToString(", ")}"
                                println("STUBBED KMP SOUND: 🛎️ DING! Call from $tableName")
                                
                                // A staff call expires after one minute
                                callTimers[tableName]?.cancel()
                                // Launched inside the connection coroutine, so cancelling that job
                                // also cancels pending expiries. Example: table A calls at 0s and
                                // again at 30s; the first timer is cancelled and A drops out at
                                // 90s.
                                callTimers[tableName] = launch {
                                    delay(60000)
                                    activeCalls.update { it - tableName }
                                    // Rebuilds the banner from the remaining tables, hiding it
                                    // when none are left.
                                    _staffCallMessage.value = if (activeCalls.value.isEmpty()) null else "🛎️ Calling: ${activeCalls.value.joinToString(", ")}"
                                    callTimers.remove(tableName)
                                }
                            } else if (update is SocketUpdate.Order) {
                                if (!update.order.isCompleted && !update.order.isPaid) {
                                    println("STUBBED KMP SOUND: 🛎️ DING! New Order!")
                                }
                                
                                // Runs in its own child coroutine so storing the order does not
                                // hold up collecting further socket updates.
                                launch {
                                    orderRepository?.handleRealTimeOrderUpdate(update.order)
                                }
                            } else if (update is SocketUpdate.PaymentCollision || update is SocketUpdate.PaymentAlertResolved) {
                                // The open Tables screen shows a new alert and drops a resolved one.
                                PaymentAlertUpdates.updates.emit(update)
                            }
                        }
                } catch (e: Exception) {
                    println("❌ WS CONNECTIVITY ERROR: ${e.message}")
                }
                delay(5000)
            }
        }
    }

    /**
     * Cancelling the timers stops them from later rewriting a banner that has been cleared.
     */
    fun clearMessage() {
        activeCalls.value = emptySet()
        callTimers.values.forEach { it.cancel() }
        callTimers.clear()
        _staffCallMessage.value = null
    }

    /**
     * Cancelling the loop also cancels its child timers and repository updates before the socket
     * is closed.
     */
    override fun onCleared() {
        super.onCleared()
        connectionJob?.cancel()
        webSocketClient.disconnect()
    }
}
