package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * HTTP client for the chef, restaurant and staff endpoints: fetches, creates,
 * updates, delinks and deletes chefs and staff.
 */
class SelreRexApiClient {
    private val client = HttpClient {
        install(ContentNegotiation) {
            // Extra server fields don't fail decoding, and null properties are left out of request
            // JSON.
            json(Json { ignoreUnknownKeys = true; explicitNulls = false })
        }
        install(Logging) {
            logger = Logger.DEFAULT
            // Headers only, so multipart image bytes and phone numbers in bodies are never logged.
            level = LogLevel.HEADERS
            // Keep the bearer token out of the logs
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }
        defaultRequest {
            // Removing first leaves a single Accept value of application/json.
            headers.remove(HttpHeaders.Accept)
            header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            val base = "${AppConfig.BASE_URL.trimEnd('/')}/api/selrerex/"
            url(base)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            token.let { header(HttpHeaders.Authorization, "Bearer $it") }
        }
    }

    suspend fun getMyStaffRestaurants(): List<ChefRestaurant> = client.get("restaurants/staff/me/").body()
    suspend fun delinkFromRestaurant(restaurantId: String) {
        client.post("chefs/me/restaurants/$restaurantId/delink/") {}
    }

    // --- Step 1: Fetch Chefs ---
    suspend fun getChefs(restaurantId: String): List<Chef> {
        return client.get("restaurants/$restaurantId/chefs/").body()
    }

    // --- Step 2: Delete Chef ---
    suspend fun deleteChef(restaurantId: String, chefId: Int) {
        // The response isn't read, so a non-2xx status doesn't throw here.
        client.delete("restaurants/$restaurantId/chefs/$chefId/")
    }

    suspend fun createChef(
        restaurantId: String,
        name: String,
        phoneNumber: String,
        imageBytes: ByteArray,
        fileName: String
    ): Chef {
        return client.post("restaurants/$restaurantId/chefs/") {
            setBody(MultiPartFormDataContent(
                formData {
                    append("chef_name", name)
                    append("chef_phone_number", phoneNumber)
                    append(
                        key = "chef_image",
                        value = imageBytes,
                        headers = Headers.build {
                            // Explicit disposition carries the filename the server sees; the part
                            // is always labelled image/jpeg, whatever the bytes are.
                            append(HttpHeaders.ContentDisposition, "form-data; name=\"chef_image\"; filename=\"$fileName\"")
                            append(HttpHeaders.ContentType, "image/jpeg")
                        }
                    )
                }
            ))
        }.body()
    }

    // 1. Get Staff List
    suspend fun getStaffList(restaurantId: String): List<Staff> {
        return client.get("restaurants/$restaurantId/staff/").body()
    }

    suspend fun addStaff(restaurantId: String, request: StaffCreateRequest): Staff {
        return client.post("restaurants/$restaurantId/staff/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * The whole create payload is sent, so null fields are omitted rather than cleared.
     */
    suspend fun updateStaff(restaurantId: String, staffId: Int, request: StaffCreateRequest): Staff {
        return client.put("restaurants/$restaurantId/staff/$staffId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }
}
