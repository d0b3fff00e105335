package com.selrerex.admin.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

open class SelreRexApiClient {
 private val client = HttpClient {
  install(ContentNegotiation) { json() }
 }

 suspend fun getInventory(restaurantId: String, barcode: String? = null, lowStock: Boolean = false): List<InventoryItem> = client.get {
  url("restaurants/$restaurantId/inventory/")
  // The barcode filter is only sent when non-null, so a null value lists all items.
  barcode?.let { parameter("barcode", it) }
  // low_stock is sent only when true; false is omitted, not sent as "false".
  if (lowStock) parameter("low_stock", "true")
 }.body()
 suspend fun createInventoryItem(restaurantId: String, item: InventoryItem): InventoryItem = client.post {
  url("restaurants/$restaurantId/inventory/")
  // Setting the JSON content type lets ContentNegotiation pick its JSON serializer for the body;
  // without it, setBody of a plain object fails.
  contentType(ContentType.Application.Json)
  setBody(item)
 }.body()
 suspend fun updateInventoryItem(restaurantId: String, itemId: Long, item: InventoryItem): InventoryItem = client.put {
  url("restaurants/$restaurantId/inventory/$itemId/")
  contentType(ContentType.Application.Json)
  setBody(item)
 }.body()
 suspend fun deleteInventoryItem(restaurantId: String, itemId: Long) {
  // The response body is not read; the function always returns Unit.
  client.delete {
   url("restaurants/$restaurantId/inventory/$itemId/")
  }
 }
 suspend fun lookupBarcode(restaurantId: String, barcode: String): InventoryItem = client.get {
  url("restaurants/$restaurantId/inventory/lookup/")
  parameter("barcode", barcode)
 }.body()

 // --- PaymentAlert operations ---
 open suspend fun getUnresolvedPaymentAlerts(restaurantId: String): List<PaymentAlert> {
  // Here the restaurant goes in a query parameter, not a path segment as in the inventory routes.
  val response = client.get("guest/payments/unresolved-alerts/") {
   parameter("restaurant_id", restaurantId)
  }
  return response.body()
 }

 open suspend fun resolvePaymentAlert(request: ResolvePaymentAlertRequest): ResolvePaymentAlertResponse {
  val response = client.post("guest/payments/resolve-alert/") {
   contentType(ContentType.Application.Json)
   setBody(request)
  }
  return response.body()
 }
}
