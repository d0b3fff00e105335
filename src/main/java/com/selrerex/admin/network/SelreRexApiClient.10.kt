package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class SelreRexApiClient {

    private val client = HttpClient {
        clientConfig(this) // Call the shared config function
    }

    // --- UPI Management ---
    suspend fun addUpiId(restaurantId: String, request: AddUpiRequest): UpiId {
        // Paths here are relative and end with a slash, as in every call below.
        return client.post("restaurants/$restaurantId/upi/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateUpiId(restaurantId: String, upiId: Int, request: UpdateUpiRequest): UpiId {
        return client.patch("restaurants/$restaurantId/upi/$upiId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun deleteUpiId(restaurantId: String, upiId: Int, request: DeleteUpiRequest) {
        client.delete("restaurants/$restaurantId/upi/$upiId/") {
            // This DELETE sends a body, so the content type is set to have the request serialized
            // as JSON.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    // --- Reporting ---
    suspend fun getSalesReport(restaurantId: String, startDate: String, endDate: String): SalesReport {
        // Dates go out as given, unparsed and unchecked; callers supply the format the server
        // expects.
        return client.get("restaurants/$restaurantId/reports/sales/") {
            parameter("start_date", startDate)
            parameter("end_date", endDate)
        }.body()
    }

    // --- Kiosk Configuration ---
    suspend fun getKioskQRCodeData(restaurantId: String): QRCodeDataResponse {
        return client.get("restaurants/$restaurantId/kiosk-qr-data/").body()
    }

    // --- Utility ---
    suspend fun generateChefAuthToken(restaurantId: String, chefId: String): GenerateChefTokenResponse {
        // No body is sent; the path alone names the restaurant and chef.
        return client.post("restaurants/$restaurantId/chefs/$chefId/generate-auth-token/").body()
    }
}
