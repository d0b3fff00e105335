package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

// This file is an excerpt of the class SelreRexApiClient. It holds the HTTP client
// and the suspend calls that reopen, cancel, create and sync orders, plus the
// payment confirmation and restaurant listing calls.
// Members used here but declared in other parts of the class:
//   private fun configureClient(config: HttpClientConfig<*>)
open class SelreRexApiClient {

    /**
     * Built once per instance and shared by every call below.
     */
    private val client = HttpClient {
        configureClient(this)
    }

    suspend fun reopenOrder(orderId: String): Order {
        return client.post {
            url("orders/$orderId/reopen/")
        }.body()
    }

    suspend fun cancelOrderItem(itemId: Int): Order {
        // The response is the whole Order, not just the cancelled item.
        return client.post {
            url("guest/order-items/$itemId/chef-cancel/")
        }.body()
    }

    /**
     * Confirma pagamento de um pedido REST via endpoint staff.
     */
    open suspend fun confirmPaymentStaff(orderId: String, paymentMethod: String = "CASH"): ConfirmPaymentResponse {
        return client.post {
            url("guest/orders/$orderId/confirm-payment-staff/")
            // Declared before setBody so the map is serialized as JSON rather than rejected as an
            // untyped body.
            contentType(ContentType.Application.Json)
            // One-key body; callers that omit the method send "CASH".
            setBody(mapOf("payment_method" to paymentMethod))
        }.body()
    }

    suspend fun createCounterOrder(
        restaurantId: String,
        request: CounterOrderRequest
    ): Order {
        return client.post {
            url("restaurants/$restaurantId/counter-order/")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun syncOfflineOrdersBatch(
        restaurantId: String,
        request: BatchSyncRequest
    ): BatchSyncResponse {
        return client.post {
            // Same counter-order path as createCounterOrder, with a batch-sync suffix, so offline
            // orders go in one request.
            url("restaurants/$restaurantId/counter-order/batch-sync/")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun getMyRestaurants(): List<ChefRestaurant> {
        return client.get {
            url("restaurants/chef/me/")
        }.body()
    }

}
