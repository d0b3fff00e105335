package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// ==================== API Client ====================

open class SelreRexApiClient {
    /**
     * Each instance builds its own HttpClient, and configureClient gets the builder first, so
     * every call below uses the same settings.
     */
    private val client = HttpClient {
        configureClient(this)
    }

    /**
     * Only this call is open, so a subclass can replace the payment-alert request while the
     * cash-register calls stay fixed.
     */
    open suspend fun resolvePaymentAlert(request: ResolvePaymentAlertRequest): ResolvePaymentAlertResponse {
        return client.post("guest/payments/resolve-alert/") {
            // The JSON content type tells Ktor how setBody should serialize the request. Every
            // POST below sets it the same way.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // Cash Register
    suspend fun getCurrentCashSession(restaurantId: String): CashRegisterSession {
        return client.get("restaurants/$restaurantId/cash-register/current/").body()
    }

    suspend fun openCashSession(restaurantId: String, request: OpenCashRegisterRequest): CashRegisterSession {
        return client.post("restaurants/$restaurantId/cash-register/open/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun closeCashSession(restaurantId: String, request: CloseCashRegisterRequest): CashRegisterSession {
        return client.post("restaurants/$restaurantId/cash-register/close/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun addCashTransaction(restaurantId: String, request: AddCashTransactionRequest): CashTransaction {
        return client.post("restaurants/$restaurantId/cash-register/transaction/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }
}
