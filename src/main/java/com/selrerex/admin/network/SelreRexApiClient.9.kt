package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Only getTables, createTable and releaseTable are open, so a subclass can replace just those
 * three; every other call always goes through the private client.
 */
open class SelreRexApiClient {
    private val client = HttpClient { clientConfig(this) }

    suspend fun biometricCheckIn(restaurantId: String, request: BiometricCheckInRequest): StaffAttendance {
        return client.post("restaurants/$restaurantId/staff/attendance/check-in/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    open suspend fun getTables(restaurantId: String): List<Table> {
        return client.get("restaurants/$restaurantId/tables/").body()
    }

    open suspend fun createTable(restaurantId: String, request: CreateTableRequest): Table {
        return client.post("restaurants/$restaurantId/tables/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun startTableSession(restaurantId: String, tableId: String): Table {
        // Posts with no body or content type and reads the result back as a Table.
        return client.post("restaurants/$restaurantId/tables/$tableId/start-session/").body()
    }

    suspend fun closeTableSession(restaurantId: String, tableId: String): Table {
        return client.post("restaurants/$restaurantId/tables/$tableId/close-session/").body()
    }

    open suspend fun releaseTable(restaurantId: String, tableId: String) {
        // The response is not read; the call returns once the request completes.
        client.post("restaurants/$restaurantId/tables/$tableId/release/")
    }

    suspend fun getUpiIds(restaurantId: String): List<UpiId> {
        return client.get("restaurants/$restaurantId/upi/").body()
    }

}
