package com.selrerex.admin.network

import com.selrerex.admin.config.ApiConfig
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Each instance builds its own HttpClient and connection pool.
 */
class SelreRexApiClient {

    private val client = HttpClient {
        install(ContentNegotiation) {
            json(Json {
                c(true)
                d(true)
                b(false)
            })
        }

        install(HttpTimeout) {
            // All three limits are 60 s. The request timeout covers the whole call, so a menu
            // upload that takes longer than 60 s fails with a timeout error.
            requestTimeoutMillis = 60000
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 60000
        }

        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    println(message)
                }
            }
            // No request logging against the production host
            level = if (ApiConfig.HOST == "www.production.example") {
                LogLevel.NONE
            } else {
                LogLevel.INFO
            }
        }

        defaultRequest {
            // The base URL ends in a slash, so relative paths such as "orders/…/" resolve under
            // /api/v1/. A path starting with "/" would replace /api/v1 instead.
            url("${ApiConfig.PROTOCOL}://${ApiConfig.HOST}/api/v1/")
        }
    }

    /**
     * Applies the given loyalty points to this order.
     * Returns the refreshed Order.
     */
    suspend fun applyLoyaltyPoints(
        restaurantId: String,
        orderId: String,
        points: Int
    ): Order {
        val path = "restaurants/$restaurantId/orders/$orderId/apply-loyalty/"
        return client.post(path) {
            // The JSON content type lets ContentNegotiation pick the kotlinx serializer for the
            // body object.
            contentType(ContentType.Application.Json)
            setBody(ApplyLoyaltyRequest(points))
        }.body()
    }

    /**
     * Removes the loyalty points from this order.
     * Returns the refreshed Order.
     */
    suspend fun removeLoyaltyPoints(
        restaurantId: String,
        orderId: String
    ): Order {
        val path = "restaurants/$restaurantId/orders/$orderId/remove-loyalty/"
        // This sends no body. The order is identified only by the path.
        return client.post(path).body()
    }

    /**
     * Sends the customer's phone number for loyalty on this order.
     * Returns the refreshed Order.
     */
    suspend fun addLoyaltyPhone(orderId: String, phone: String): Order {
        val path = "orders/$orderId/add-loyalty-phone/"
        return client.post(path) {
            contentType(ContentType.Application.Json)
            // The map is serialized as the JSON object {"phone": "<phone>"}.
            setBody(mapOf("phone" to phone))
        }.body()
    }

    // =========================================================
    // Menu parsing — parse-menu
    // =========================================================

    suspend fun parseMenu(
        restaurantId: String,
        fileBytes: ByteArray,
        fileName: String,
        mimeType: String
    ): ParsedMenuResponse {
        val path = "restaurants/$restaurantId/parse-menu/"

        val formData = formData {
            append(
                key = "menu_document",
                value = fileBytes,
                headers = Headers.build {
                    append(HttpHeaders.ContentType, mimeType)
                    // The form key gives the part name, and this header adds the filename the
                    // server sees. The explicit content type is sent instead of guessing from the
                    // bytes.
                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                }
            )
        }

        // No content type is set here because MultiPartFormDataContent supplies
        // multipart/form-data with its boundary.
        return client.request {
            method = HttpMethod.Post
            setBody(MultiPartFormDataContent(formData))
            url(path)
        }.body()
    }

    private fun FormBuilder.createChefForm(
        name: String,
        phoneNumber: String,
        profilePicture: ByteArray,
        profilePictureFilename: String
    ) {
        append("name", name)
        append("phone_number", phoneNumber)
        append(
            key = "profilePicture",
            value = profilePicture,
            headers = Headers.build {
                append(HttpHeaders.ContentDisposition, "filename=\"$profilePictureFilename\"")
            }
        )
    }

    private fun URLBuilder.calculateStaffWagesParameters(
        startDate: String,
        endDate: String
    ) {
        parameters.append("start_date", startDate)
        parameters.append("end_date", endDate)
    }
}
