package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import kotlinx.c.e.b_2
import kotlinx.c.e.i

open class SelreRexApiClient {

    /**
     * Each instance builds and keeps its own HttpClient.
     */
    private val client = HttpClient {
    }

    // ---------------------------------------------------------
    // RESTAURANT
    // ---------------------------------------------------------

    suspend fun updateRestaurantFssai(
        restaurantId: String,
        request: FssaiUpdateRequest
    ): Restaurant {
        return client.patch("restaurants/$restaurantId/") {
            // Declaring JSON here makes setBody send the request object as a JSON body.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateRestaurantGeofence(
        restaurantId: String,
        request: GeofenceUpdateRequest
    ): Restaurant {
        // Same endpoint as the FSSAI update, so the request type alone decides which restaurant
        // fields this PATCH sends.
        return client.patch("restaurants/$restaurantId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun cancelSubscription(restaurantId: String): String {
        // The POST carries no body, and the reply is read as plain text before parsing.
        val response: HttpResponse = client.post(
            "restaurants/$restaurantId/subscription/razorpay/cancel/"
        )
        val body = response.bodyAsText()
        val json = b_2.a.a(body)
        // Use the server's "message" field when present, otherwise a default text
        return i.b(json)["message"]
            ?.let { i.a(it) }
            ?.c()
            ?: "Canceled successfully"
    }

    /**
     * Open so a subclass can replace the receipt-config read and update calls.
     */
    open suspend fun getReceiptConfig(restaurantId: String): ReceiptConfig {
        return client.get("restaurants/$restaurantId/receipt-config/").body()
    }

    open suspend fun updateReceiptConfig(
        restaurantId: String,
        request: ReceiptConfig
    ): ReceiptConfig {
        return client.patch("restaurants/$restaurantId/receipt-config/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // ---------------------------------------------------------
    // CATALOG
    // ---------------------------------------------------------

    suspend fun getCategories(restaurantId: String): List<Category> {
        return client.get("restaurants/$restaurantId/categories/").body()
    }

}
