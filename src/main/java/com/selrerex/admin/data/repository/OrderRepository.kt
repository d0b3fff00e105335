/*
 * Keeps the local order database for one restaurant in step with the backend. Screens watch
 * pending and completed orders as DAO flows, while refreshOrders and handleRealTimeOrderUpdate
 * write server orders into the same tables. Before a refresh, syncOfflineOrders can upload orders
 * created offline in one batch and delete them locally once the server reports success. Server
 * orders and their items are mapped to entities the same way in both write paths.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.network.BatchSyncRequest
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.OfflineOrderItemPayload
import com.selrerex.admin.network.OfflineOrderPayload
import com.selrerex.admin.network.Order
import kotlinx.coroutines.flow.Flow

class OrderRepository(
    private val orderDao: OrderDao,
    private val restaurantId: String,
    private val apiClient: SelreRexApiClient,
) {

    /**
     * Room-style flows scoped to this repository's restaurantId, so every insert below shows up
     * here without any extra notification.
     */
    val pendingOrders: Flow<List<OrderWithItems>> = orderDao.getPendingOrdersFlow(restaurantId)

    val completedOrders: Flow<List<OrderWithItems>> = orderDao.getCompletedOrdersFlow(restaurantId)

    // Pull orders from backend, optionally syncing offline orders first
    suspend fun refreshOrders(syncOffline: Boolean = false) {
        // Sync offline orders to backend first
        if (syncOffline) {
            // This runs before the fetch, and its errors are caught inside, so a failed upload
            // never stops the refresh.
            syncOfflineOrders()
        }

        // All server orders are gathered into two lists and written in two bulk calls, not one
        // call per order.
        val remoteOrders = apiClient.getChefOrders(restaurantId, "all")
        val orderEntities = mutableListOf<OrderEntity>()
        val itemEntities = mutableListOf<OrderItemEntity>()

        for (order in remoteOrders) {
            // An unparsable or null amount becomes 0.0 (for example "12.50" gives 12.5 and "abc"
            // gives 0.0). A missing status becomes "Pending". isSynced = true marks the row as
            // coming from the server.
            orderEntities += OrderEntity(
                id = order.id,
                tokenNumber = order.tokenNumber,
                totalAmount = order.totalAmount?.toDoubleOrNull() ?: 0.0,
                isPaid = order.isPaid,
                isCompleted = order.isCompleted,
                orderType = order.orderType,
                status = order.currentStatus?.name ?: "Pending",
                tableIdentifier = order.tableIdentifier,
                createdAt = order.createdAt,
                restaurantId = restaurantId,
                isSynced = true,
                customerPhone = order.guestUserPhone,
            )
            order.items.forEach { item ->
                itemEntities += OrderItemEntity(
                    id = item.id,
                    orderId = order.id,
                    nameAtOrder = item.nameAtOrder,
                    quantity = item.quantity,
                    price = item.priceAtOrder?.toDoubleOrNull() ?: 0.0,
                    menuItemId = item.menuItemId,
                    status = item.status?.name,
                    isPrepared = item.isPrepared,
                )
            }
        }
        // Orders are written before their items, which point back to them through orderId.
        orderDao.insertOrders(orderEntities)
        orderDao.insertOrderItems(itemEntities)
    }

    // Handle real-time order update
    suspend fun handleRealTimeOrderUpdate(order: Order) {
        // Same mapping as in refreshOrders, applied to one pushed order and written at once, so
        // the flows update without a full refresh.
        val entity = OrderEntity(
            id = order.id,
            tokenNumber = order.tokenNumber,
            totalAmount = order.totalAmount?.toDoubleOrNull() ?: 0.0,
            isPaid = order.isPaid,
            isCompleted = order.isCompleted,
            orderType = order.orderType,
            status = order.currentStatus?.name ?: "Pending",
            tableIdentifier = order.tableIdentifier,
            createdAt = order.createdAt,
            restaurantId = restaurantId,
            isSynced = true,
            customerPhone = order.guestUserPhone,
        )
        val itemEntities = order.items.map { item ->
            OrderItemEntity(
                id = item.id,
                orderId = order.id,
                nameAtOrder = item.nameAtOrder,
                quantity = item.quantity,
                price = item.priceAtOrder?.toDoubleOrNull() ?: 0.0,
                menuItemId = item.menuItemId,
                status = item.status?.name,
                isPrepared = item.isPrepared,
            )
        }
        orderDao.insertOrders(listOf(entity))
        orderDao.insertOrderItems(itemEntities)
    }

    // Sync offline orders to backend
    private suspend fun syncOfflineOrders() {
        // Each result pairs an offline order with its items, which the destructuring below relies
        // on.
        val offlineOrders = orderDao.getUnsyncedOfflineOrders(restaurantId)
        if (offlineOrders.isEmpty()) return

        // The local numeric id and the Double total are sent as strings, so 12.5 becomes "12.5".
        // Items carry only the menu item id and the quantity.
        val offlineOrderPayloads = offlineOrders.map { (order, items) ->
            OfflineOrderPayload(
                local_id = order.id.toString(),
                token_number = order.tokenNumber,
                total_amount = order.totalAmount.toString(),
                is_paid = order.isPaid,
                order_type = order.orderType,
                table_identifier = order.tableIdentifier,
                created_at = order.createdAt,
                items = items.map { item ->
                    OfflineOrderItemPayload(
                        menu_item_id = item.menuItemId,
                        quantity = item.quantity,
                    )
                },
            )
        }

        try {
            val batchRequest = BatchSyncRequest(
                orders = offlineOrderPayloads,
            )

            val response = apiClient.syncOfflineOrdersBatch(restaurantId, batchRequest)
            // Local rows are deleted only when the batch succeeds. Otherwise they stay unsynced
            // and are sent again on the next refresh with syncOffline set.
            if (response.success) {
                // Remove synced offline orders
                val offlineOrderIds = offlineOrders.map { (order, _) -> order.id.toString() }
                orderDao.deleteOfflineOrders(offlineOrderIds)
            }
        } catch (e: Exception) {
            // A network or server exception is printed and swallowed, so the offline orders stay
            // in the database.
            println("OrderRepository: Failed to sync offline orders - ${e.message}")
        }
    }

    suspend fun pruneOldData() {
    }
}
