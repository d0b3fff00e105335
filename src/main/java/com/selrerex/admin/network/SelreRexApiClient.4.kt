package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.contentType

class SelreRexApiClient {

    /**
     * Each instance owns its own HttpClient, set up by configureClient. Every path below is
     * relative, with no leading slash and a trailing slash.
     */
    private val client = HttpClient {
        configureClient(this)
    }

    // === Categories ===

    suspend fun createCategory(restaurantId: String, request: CreateCategoryRequest): Category {
        return client.post("restaurants/$restaurantId/categories/") {
            // The JSON content type is declared before the body so the request object is sent as
            // JSON.
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateCategory(restaurantId: String, categoryId: Int, request: CreateCategoryRequest): Category {
        // The PATCH reuses the create request type, so an update sends the same fields a create
        // does.
        return client.patch("restaurants/$restaurantId/categories/$categoryId/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun deleteCategory(restaurantId: String, categoryId: Int) {
        // The response is not read, and the caller gets nothing back.
        client.delete("restaurants/$restaurantId/categories/$categoryId/")
    }

    // === Menu Items ===

    suspend fun createMenuItem(restaurantId: String, categoryId: Int, request: CreateMenuItemRequest): MenuItem {
        return client.post("restaurants/$restaurantId/categories/$categoryId/menuitems/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateMenuItem(restaurantId: String, categoryId: Int, itemId: Int, request: UpdateMenuItemRequest): MenuItem {
        return client.patch("restaurants/$restaurantId/categories/$categoryId/menuitems/$itemId/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun deleteMenuItem(restaurantId: String, categoryId: Int, itemId: Int) {
        client.delete("restaurants/$restaurantId/categories/$categoryId/menuitems/$itemId/")
    }

    // === Menu Templates ===

    suspend fun syncMenuTemplates(restaurantId: String, request: MenuTemplateBulkRequest) {
        // The bulk sync returns no result, and its response body is ignored.
        client.post("restaurants/$restaurantId/menu-templates/bulk-sync/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }
    }

}
