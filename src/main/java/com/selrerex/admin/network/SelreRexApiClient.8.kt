package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class SelreRexApiClient {
    
    private val client = HttpClient {
        install(ContentNegotiation) {
            json(Json {
                // Server fields that the models lack are skipped instead of failing the decode.
                ignoreUnknownKeys = true
                isLenient = true
                prettyPrint = true
                // Nullable properties missing from a response also decode as null.
                explicitNulls = false  // Don't include null values in JSON
            })
        }
        
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    println("🌐 Network: $message")
                }
            }
            level = LogLevel.ALL
        }
        
        install(HttpTimeout) {
            // Request covers the whole call, connect covers only opening the connection, and
            // socket is the longest gap allowed between data packets.
            requestTimeoutMillis = ApiConfig.REQUEST_TIMEOUT
            connectTimeoutMillis = ApiConfig.CONNECT_TIMEOUT
            socketTimeoutMillis = ApiConfig.SOCKET_TIMEOUT
        }
        
        // Add Authorization header for all requests
        install(io.ktor.client.plugins.auth.Auth) {
            bearer {
                // Returning null sends the request with no Authorization header. No refresh token
                // is kept, so nothing can be renewed here.
                loadTokens {
                    val token = authToken
                    if (token != null) {
                        BearerTokens(token, refreshToken = null)
                    } else {
                        null
                    }
                }
            }
        }
    }

    // ============ Staff Attendance ============

    suspend fun deleteStaff(restaurantId: String, staffId: Int) {
        client.delete("restaurants/$restaurantId/staff/$staffId/")
    }

    suspend fun getStaffAttendanceList(restaurantId: String): List<StaffAttendance> {
        return client.get("restaurants/$restaurantId/staff/attendance/").body()
    }

    suspend fun bulkSaveStaffAttendance(
        restaurantId: String,
        request: StaffAttendanceBulkSaveRequest
    ): List<StaffAttendance> {
        return client.post("restaurants/$restaurantId/staff/attendance/bulk-save/") {
            // ContentNegotiation picks the JSON serializer from this content type, so it must be
            // set for setBody to encode the request.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun splitStaffHours(
        restaurantId: String,
        request: StaffAttendanceSplitRequest
    ): List<StaffAttendance> {
        return client.post("restaurants/$restaurantId/staff/attendance/split-hours/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun calculateStaffWages(
        restaurantId: String,
        startDate: String,
        endDate: String
    ): List<StaffWageCalculation> {
        return client.get("restaurants/$restaurantId/staff/attendance/calculate-wages/") {
            // The dates go out exactly as given, as in ?start=a&end=b, with no format check on
            // this side.
            url {
                parameters.append("start", startDate)
                parameters.append("end", endDate)
            }
        }.body()
    }

    suspend fun registerDevice(
        restaurantId: String,
        request: StaffDeviceRegisterRequest
    ): StaffDevice {
        return client.post("restaurants/$restaurantId/staff/attendance/register-device/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

}
