package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Holds the HTTP client and the suspend calls that read and change orders,
 * order items and their statuses.
 */
open class SelreRexApiClient {
    private val client = HttpClient {
        configureClient(this)
    }

    suspend fun getOrderStatuses(restaurantId: String): List<OrderStatus> {
        return client.get("order-statuses/") {
            parameter("restaurant", restaurantId)
        }.body()
    }

    open suspend fun getChefOrders(
        restaurantId: String,
        statusCategory: String
    ): List<Order> {
        return client.get("orders/") {
            // The key is "restaurant_id" here but "restaurant" in getOrderStatuses; keep each as
            // written.
            parameter("restaurant_id", restaurantId)
            parameter("status_category", statusCategory)
        }.body()
    }

    suspend fun updateOrderStatus(orderId: String, request: OrderStatusUpdateRequest): Order {
        return client.patch("orders/$orderId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateOrderItemStatus(
        itemId: String,
        request: OrderItemStatusUpdateRequest
    ): Order {
        return client.patch("order-items/$itemId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateItemStatus(itemId: Int, payload: Map<String, String>): Order {
        // Patches the same path as updateOrderItemStatus, but the id is an Int and the body is a
        // plain string map, so its keys are not checked here.
        return client.patch("order-items/$itemId/") {
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.body()
    }

    open suspend fun cancelOrder(orderId: String): Order {
        // Sends no body; the reply is read as the changed Order.
        return client.post("orders/$orderId/cancel/").body()
    }
}
