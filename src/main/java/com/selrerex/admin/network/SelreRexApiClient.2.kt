package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Part 2 of 15 of the SelreRexApiClient class. It holds the HTTP client and the restaurant
// and banner calls that use it: fetching, creating, deleting, toggling and updating
// restaurants.
// Members used here, declared in other parts:
//   private fun configureClient(config: HttpClientConfig)
open class SelreRexApiClient {
    private val client = HttpClient { configureClient(this) }

    suspend fun getRestaurants(): List<Restaurant> = client.get("restaurants/").body()

    suspend fun getBanners(): List<AdminBanner> = client.get("restaurants/banners/").body()

    /**
     * A null restaurantId is interpolated as the text "null", so the request goes to
     * restaurants/null/ instead of failing here. The same applies to every id-based call below.
     */
    suspend fun getRestaurantDetails(restaurantId: String?): Restaurant =
        client.get("restaurants/$restaurantId/").body()

    suspend fun createRestaurant(request: CreateRestaurantRequest): Restaurant =
        client.post("restaurants/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()

    /**
     * The response is discarded, so callers get no returned restaurant.
     */
    suspend fun deleteRestaurant(restaurantId: String?) {
        client.delete("restaurants/$restaurantId/")
    }

    /**
     * POSTing to the single-restaurant path with no body toggles the status. The same path reads
     * details under GET and updates the GSTIN under PATCH.
     */
    suspend fun toggleRestaurantStatus(restaurantId: String?): Restaurant =
        client.post("restaurants/$restaurantId/").body()

    suspend fun updateRestaurantGstin(restaurantId: String?, request: GstinUpdateRequest): Restaurant =
        client.patch("restaurants/$restaurantId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
}
