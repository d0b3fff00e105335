/*
 * Wraps one Ktor HttpClient in suspend functions, each mapping one server endpoint to a typed call
 * covering restaurants, menus, orders, staff, tables, payments, inventory, cash register, expenses
 * and loyalty. The client is built once per instance, and every function resolves its relative
 * path against the base URL set in configureClient. Request bodies go out as JSON through
 * ContentNegotiation, except the chef and menu uploads, which send multipart forms. Responses are
 * decoded with body() into each function's declared return type. Every request also passes through
 * the HttpSend interceptor installed in the init block, so handling common to all calls belongs
 * there rather than in the functions.
 */
package com.selrerex.admin.network

import com.selrerex.admin.config.ApiConfig
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

import kotlinx.c.e.b_2
import kotlinx.c.e.i

/**
 * Declared open, as are a few of its functions (receipt config, chef orders, cancelOrder,
 * confirmPaymentStaff, getTables, createTable, releaseTable and the payment alert pair), so a
 * subclass can replace just those calls; every other function is final.
 */
open class SelreRexApiClient {

    /**
     * One client per instance, created eagerly during construction and reused by every call. It
     * must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, and the interceptor setup reads this property.
     */
    val client = HttpClient {
        configureClient(this)
    }

    /**
     * plugin(HttpSend) finds the HttpSend plugin that Ktor installs in every client by default, so
     * no install call is needed. The lambda runs with the Sender as receiver and passes it, with
     * the request builder, to authAndErrorSender. The call that function returns is what body()
     * later reads in each method.
     */
    init {
        // Every outgoing request passes through this interceptor before it is sent
        client.plugin(HttpSend).intercept { request ->
            authAndErrorSender(this, request)
        }
    }

    /**
     * The one client setup, shared by every call below: JSON that skips unknown keys, timeouts,
     * console logging and the base URL {protocol}://{host}/api/v1/ from ApiConfig.
     */
    private fun configureClient(config: HttpClientConfig<*>) = with(config) {
        // This Json instance is used both to encode every setBody object and to decode every
        // body() result, so changing an option here affects all endpoints at once.
        install(ContentNegotiation) {
            json(Json {
                c(true)
                d(true)
                b(false)
            })
        }

        // All three limits are 60000 ms, or 60 s. requestTimeoutMillis bounds the whole call,
        // connectTimeoutMillis only the connection setup, and socketTimeoutMillis the idle gap
        // between packets. A large upload such as parseMenu must therefore finish within the 60 s
        // request limit.
        install(HttpTimeout) {
            requestTimeoutMillis = 60000
            connectTimeoutMillis = 60000
            socketTimeoutMillis = 60000
        }

        install(Logging) {
            logger = ConsoleHttpLogger()
            // No request logging against the production host
            level = if (ApiConfig.host == "www.production.example") {
                LogLevel.NONE
            } else {
                LogLevel.INFO
            }
        }

        // Paths below have no leading slash, so for example "auth/user/" resolves to
        // {protocol}://{host}/api/v1/auth/user/. A path starting with / would resolve from the
        // host root and lose the /api/v1/ prefix. This block is applied as each request is built,
        // so ApiConfig is read per call, unlike the log level.
        defaultRequest {
            url("${ApiConfig.protocol}://${ApiConfig.host}/api/v1/")
        }
    }

    // ==================== AUTH FLOW ====================

    /**
     * Request an OTP
     */
    suspend fun requestOtp(request: OtpRequest): OtpResponse {
        // ContentNegotiation chooses its JSON converter from the content type set here, so
        // contentType must stay before setBody for the object to be encoded. The same pair recurs
        // in every JSON-body call below.
        return client.post("auth/request-otp/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Verify an OTP
     */
    suspend fun verifyOtp(request: VerifyOtpRequest): AuthResponse {
        // Same request shape as requestOtp, but the reply is decoded into AuthResponse, the type
        // pairDisplay also returns.
        return client.post("auth/verify-otp/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Pair a display using a pairing code
     */
    suspend fun pairDisplay(code: String): AuthResponse {
        // The bare code string is wrapped in PairDisplayRequest so it is sent as a JSON object,
        // not as a plain string.
        return client.post("auth/pair-display/") {
            contentType(ContentType.Application.Json)
            setBody(PairDisplayRequest(code = code))
        }.body()
    }

    // ==================== COGNITO AUTH ====================

    /**
     * Authenticate with AWS Cognito
     */
    suspend fun cognitoLogin(request: CognitoLoginRequest): CognitoLoginResponse {
        return client.post("auth/cognito-login/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Generate a pairing code for a restaurant's display
     */
    suspend fun generateDisplayPairingCode(restaurantId: String): DisplayPairingCodeResponse {
        // POST with no body and no content type. The restaurant id is interpolated into the path
        // as-is, so an id containing / or ? would change the URL; this holds for every path
        // argument in the class.
        return client.post("restaurants/$restaurantId/display-pairing-code/").body()
    }

    /**
     * Get current user profile
     */
    suspend fun getUserProfile(): UserProfile {
        // body() takes its target type from the declared return type. A reply that cannot be
        // decoded as UserProfile raises an exception to the caller instead of returning a partial
        // object.
        return client.get("auth/user/").body()
    }

    suspend fun getRestaurants(): List<Restaurant> = client.get("restaurants/").body()

    suspend fun getBanners(): List<AdminBanner> = client.get("restaurants/banners/").body()

    suspend fun getRestaurantDetails(restaurantId: String?): Restaurant =
        client.get("restaurants/$restaurantId/").body()

    suspend fun createRestaurant(request: CreateRestaurantRequest): Restaurant =
        client.post("restaurants/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()

    /**
     * Returns Unit: the HttpResponse is discarded without its body being read in this method.
     */
    suspend fun deleteRestaurant(restaurantId: String?) {
        client.delete("restaurants/$restaurantId/")
    }

    suspend fun toggleRestaurantStatus(restaurantId: String?): Restaurant =
        client.post("restaurants/$restaurantId/").body()

    /**
     * The GSTIN, FSSAI and geofence updates all PATCH the same restaurant URL and differ only in
     * body type. Each therefore sends only what its own request class serializes, and each decodes
     * the reply as a full Restaurant.
     */
    suspend fun updateRestaurantGstin(restaurantId: String?, request: GstinUpdateRequest): Restaurant =
        client.patch("restaurants/$restaurantId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()

    // ---------------------------------------------------------
    // RESTAURANT
    // ---------------------------------------------------------

    suspend fun updateRestaurantFssai(
        restaurantId: String,
        request: FssaiUpdateRequest
    ): Restaurant {
        return client.patch("restaurants/$restaurantId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateRestaurantGeofence(
        restaurantId: String,
        request: GeofenceUpdateRequest
    ): Restaurant {
        return client.patch("restaurants/$restaurantId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * Unlike the other calls, the reply is read as raw text and parsed here rather than through
     * body(), so no response class is needed and the result is a plain string.
     */
    suspend fun cancelSubscription(restaurantId: String): String {
        val response: HttpResponse = client.post(
            "restaurants/$restaurantId/subscription/razorpay/cancel/"
        )
        // bodyAsText reads the whole reply into memory before any parsing starts.
        val body = response.bodyAsText()
        val json = b_2.a.a(body)
        // Use the server's "message" field when present, otherwise a default text
        return i.b(json)["message"]
            ?.let { i.a(it) }
            ?.c()
            ?: "Canceled successfully"
    }

    open suspend fun getReceiptConfig(restaurantId: String): ReceiptConfig {
        return client.get("restaurants/$restaurantId/receipt-config/").body()
    }

    /**
     * Uses the same path as getReceiptConfig. The full ReceiptConfig goes out as JSON, and the
     * reply is decoded back into that same type.
     */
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

    // === Categories ===

    suspend fun createCategory(restaurantId: String, request: CreateCategoryRequest): Category {
        // The fully qualified ContentType is the same io.ktor.http.ContentType imported at the
        // top.
        return client.post("restaurants/$restaurantId/categories/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateCategory(restaurantId: String, categoryId: Int, request: CreateCategoryRequest): Category {
        return client.patch("restaurants/$restaurantId/categories/$categoryId/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun deleteCategory(restaurantId: String, categoryId: Int) {
        client.delete("restaurants/$restaurantId/categories/$categoryId/")
    }

    // === Menu Items ===

    suspend fun createMenuItem(restaurantId: String, categoryId: Int, request: CreateMenuItemRequest): MenuItem {
        // Menu items are nested under their category, so creating one needs both ids. For example,
        // restaurant "r1" and category 4 post to restaurants/r1/categories/4/menuitems/.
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
        // No body() call: the reply is ignored and the function returns Unit.
        client.post("restaurants/$restaurantId/menu-templates/bulk-sync/") {
            contentType(io.ktor.http.ContentType.Application.Json)
            setBody(request)
        }
    }

    /**
     * The restaurant filter goes in the query as restaurant=..., while getChefOrders and
     * getUnresolvedPaymentAlerts use restaurant_id=.
     */
    suspend fun getOrderStatuses(restaurantId: String): List<OrderStatus> {
        return client.get("order-statuses/") {
            parameter("restaurant", restaurantId)
        }.body()
    }

    open suspend fun getChefOrders(
        restaurantId: String,
        statusCategory: String
    ): List<Order> {
        // Builds orders/?restaurant_id=R&status_category=S. parameter() URL-encodes each value, so
        // a category containing spaces is sent encoded.
        return client.get("orders/") {
            parameter("restaurant_id", restaurantId)
            parameter("status_category", statusCategory)
        }.body()
    }

    suspend fun updateOrderStatus(orderId: String, request: OrderStatusUpdateRequest): Order {
        return client.patch("orders/$orderId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun updateOrderItemStatus(
        itemId: String,
        request: OrderItemStatusUpdateRequest
    ): Order {
        return client.patch("order-items/$itemId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    /**
     * PATCHes the same order-items path as updateOrderItemStatus but takes an Int id and a
     * free-form map. Each map entry becomes one string field of a flat JSON object, and the reply
     * is decoded as an Order.
     */
    suspend fun updateItemStatus(itemId: Int, payload: Map<String, String>): Order {
        return client.patch("order-items/$itemId/") {
            contentType(ContentType.Application.Json)
            setBody(payload)
        }.body()
    }

    open suspend fun cancelOrder(orderId: String): Order {
        // POST with no body; the cancelled order comes back decoded as an Order.
        return client.post("orders/$orderId/cancel/").body()
    }

    suspend fun reopenOrder(orderId: String): Order {
        // url() inside the builder resolves against the same default base as the path argument
        // used elsewhere, so both styles reach /api/v1/.
        return client.post {
            url("orders/$orderId/reopen/")
        }.body()
    }

    suspend fun cancelOrderItem(itemId: Int): Order {
        return client.post {
            // This cancel path lives under guest/, not restaurants/, and returns the whole Order
            // rather than the single item.
            url("guest/order-items/$itemId/chef-cancel/")
        }.body()
    }

    /**
     * Confirma pagamento de um pedido REST via endpoint staff.
     */
    open suspend fun confirmPaymentStaff(orderId: String, paymentMethod: String = "CASH"): ConfirmPaymentResponse {
        return client.post {
            // The body is built from a map, so with the default it goes out as
            // {"payment_method":"CASH"}. Any other string is passed through unchanged.
            url("guest/orders/$orderId/confirm-payment-staff/")
            contentType(ContentType.Application.Json)
            setBody(mapOf("payment_method" to paymentMethod))
        }.body()
    }

    suspend fun createCounterOrder(
        restaurantId: String,
        request: CounterOrderRequest
    ): Order {
        return client.post {
            url("restaurants/$restaurantId/counter-order/")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun syncOfflineOrdersBatch(
        restaurantId: String,
        request: BatchSyncRequest
    ): BatchSyncResponse {
        return client.post {
            // The whole BatchSyncRequest goes out in one POST. The per-order outcome is whatever
            // BatchSyncResponse decodes from the reply.
            url("restaurants/$restaurantId/counter-order/batch-sync/")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun getMyRestaurants(): List<ChefRestaurant> {
        return client.get {
            url("restaurants/chef/me/")
        }.body()
    }

    suspend fun getMyStaffRestaurants(): List<ChefRestaurant> = client.get("restaurants/staff/me/").body()
    suspend fun delinkFromRestaurant(restaurantId: String) {
        // The empty trailing block sends a POST with no body, exactly as if the block were
        // omitted.
        client.post("chefs/me/restaurants/$restaurantId/delink/") {}
    }

    // --- Step 1: Fetch Chefs ---
    suspend fun getChefs(restaurantId: String): List<Chef> {
        return client.get("restaurants/$restaurantId/chefs/").body()
    }

    // --- Step 2: Delete Chef ---
    suspend fun deleteChef(restaurantId: String, chefId: Int) {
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
            // Sent as multipart rather than JSON. MultiPartFormDataContent supplies its own
            // multipart/form-data content type with a boundary, which is why no contentType call
            // appears here.
            setBody(MultiPartFormDataContent(
                formData {
                    // The name and phone travel as plain text form fields under the keys chef_name
                    // and chef_phone_number.
                    append("chef_name", name)
                    append("chef_phone_number", phoneNumber)
                    append(
                        key = "chef_image",
                        value = imageBytes,
                        headers = Headers.build {
                            // The image part is always labelled image/jpeg, whatever the bytes
                            // hold. fileName is placed between quotes as given, so it must not
                            // itself contain a double quote.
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

    suspend fun updateStaff(restaurantId: String, staffId: Int, request: StaffCreateRequest): Staff {
        // Unlike addStaff's POST, this is a PUT carrying the same full StaffCreateRequest, not a
        // partial patch.
        return client.put("restaurants/$restaurantId/staff/$staffId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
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
        // The whole attendance batch goes out in one request, and the reply is decoded as the
        // resulting list.
        return client.post("restaurants/$restaurantId/staff/attendance/bulk-save/") {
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
            // url { } edits the request URL in place. The dates go out as query keys start and end
            // (for example ?start=A&end=B), unlike the start_date and end_date keys used by the
            // report calls.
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

    suspend fun deleteTable(restaurantId: String, tableId: String) {
        client.delete("restaurants/$restaurantId/tables/$tableId/")
    }

    suspend fun startTableSession(restaurantId: String, tableId: String): Table {
        // Starting and closing a session both POST with no body and return the updated Table,
        // whereas releaseTable below returns nothing.
        return client.post("restaurants/$restaurantId/tables/$tableId/start-session/").body()
    }

    suspend fun closeTableSession(restaurantId: String, tableId: String): Table {
        return client.post("restaurants/$restaurantId/tables/$tableId/close-session/").body()
    }

    open suspend fun releaseTable(restaurantId: String, tableId: String) {
        client.post("restaurants/$restaurantId/tables/$tableId/release/")
    }

    suspend fun getUpiIds(restaurantId: String): List<UpiId> {
        return client.get("restaurants/$restaurantId/upi/").body()
    }

    // --- UPI Management ---
    suspend fun addUpiId(restaurantId: String, request: AddUpiRequest): UpiId {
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
        // DELETE with a JSON body: the DeleteUpiRequest is serialized like any POST body, which
        // the other delete calls here do not send.
        client.delete("restaurants/$restaurantId/upi/$upiId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    // --- Reporting ---
    suspend fun getSalesReport(restaurantId: String, startDate: String, endDate: String): SalesReport {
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
        return client.post("restaurants/$restaurantId/chefs/$chefId/generate-auth-token/").body()
    }

 /**
  * A null barcode adds no query key. lowStock only ever adds low_stock=true, never
  * low_stock=false; for example ("r1", null, true) requests
  * restaurants/r1/inventory/?low_stock=true.
  */
 suspend fun getInventory(restaurantId: String, barcode: String? = null, lowStock: Boolean = false): List<InventoryItem> = client.get {
  url("restaurants/$restaurantId/inventory/")
  barcode?.let { parameter("barcode", it) }
  if (lowStock) parameter("low_stock", "true")
 }.body()
 suspend fun createInventoryItem(restaurantId: String, item: InventoryItem): InventoryItem = client.post {
  url("restaurants/$restaurantId/inventory/")
  contentType(ContentType.Application.Json)
  setBody(item)
 }.body()
 suspend fun updateInventoryItem(restaurantId: String, itemId: Long, item: InventoryItem): InventoryItem = client.put {
  // PUT to the item URL with the full InventoryItem. itemId is a Long here, unlike the Int ids
  // used for categories and staff.
  url("restaurants/$restaurantId/inventory/$itemId/")
  contentType(ContentType.Application.Json)
  setBody(item)
 }.body()
 suspend fun deleteInventoryItem(restaurantId: String, itemId: Long) {
  client.delete {
   url("restaurants/$restaurantId/inventory/$itemId/")
  }
 }
 suspend fun lookupBarcode(restaurantId: String, barcode: String): InventoryItem = client.get {
  // The barcode goes in the query under a fixed lookup/ path, so a single decoded InventoryItem is
  // expected back rather than a list.
  url("restaurants/$restaurantId/inventory/lookup/")
  parameter("barcode", barcode)
 }.body()

 // --- PaymentAlert operations ---
 open suspend fun getUnresolvedPaymentAlerts(restaurantId: String): List<PaymentAlert> {
  // The restaurant is passed as a restaurant_id query value under guest/payments/, not in the
  // path.
  val response = client.get("guest/payments/unresolved-alerts/") {
   parameter("restaurant_id", restaurantId)
  }
  return response.body()
 }

    open suspend fun resolvePaymentAlert(request: ResolvePaymentAlertRequest): ResolvePaymentAlertResponse {
        return client.post("guest/payments/resolve-alert/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    // Cash Register
    suspend fun getCurrentCashSession(restaurantId: String): CashRegisterSession {
        return client.get("restaurants/$restaurantId/cash-register/current/").body()
    }

    suspend fun openCashSession(restaurantId: String, request: OpenCashRegisterRequest): CashRegisterSession {
        // Opening, closing and adding a transaction are separate POST paths under cash-register/,
        // each with its own request type.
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

    // Cash Register APIs
    // ========================================================================

    suspend fun getCashSessionHistory(restaurantId: String): List<CashRegisterSession> {
        return client.get("restaurants/$restaurantId/cash-register/history/").body()
    }

    // ========================================================================
    // Net Income / Expense APIs
    // ========================================================================

    suspend fun getExpenses(restaurantId: String, startDate: String? = null, endDate: String? = null): ExpenseListResponse {
        // parameter() already skips null values, so these checks and the ?.let form in
        // getProfitAnalytics behave the same way: a missing date sends no filter key at all.
        return client.get("restaurants/$restaurantId/expenses/") {
            if (startDate != null) parameter("start_date", startDate)
            if (endDate != null) parameter("end_date", endDate)
        }.body()
    }

    suspend fun logExpense(restaurantId: String, expense: Expense): Expense {
        return client.post("restaurants/$restaurantId/expenses/") {
            contentType(ContentType.Application.Json)
            setBody(expense)
        }.body()
    }

    suspend fun deleteExpense(restaurantId: String, expenseId: Long) {
        client.delete("restaurants/$restaurantId/expenses/$expenseId/")
    }

    suspend fun updateExpense(restaurantId: String, expenseId: Long, expense: Expense): Expense {
        // PUT replaces the expense at that id with the full Expense object, and the reply is
        // decoded back into an Expense.
        return client.put("restaurants/$restaurantId/expenses/$expenseId/") {
            contentType(ContentType.Application.Json)
            setBody(expense)
        }.body()
    }

    suspend fun getExpenseTemplates(restaurantId: String): List<RecurringExpenseTemplate> {
        return client.get("restaurants/$restaurantId/expense-templates/").body()
    }

    suspend fun createExpenseTemplate(restaurantId: String, template: RecurringExpenseTemplate): RecurringExpenseTemplate {
        return client.post("restaurants/$restaurantId/expense-templates/") {
            contentType(ContentType.Application.Json)
            setBody(template)
        }.body()
    }

    // Expense Templates
    suspend fun updateExpenseTemplate(
        restaurantId: String,
        templateId: Long,
        template: RecurringExpenseTemplate
    ): RecurringExpenseTemplate {
        // Same PUT-with-full-object pattern as updateExpense, here with a
        // RecurringExpenseTemplate.
        return client.put("restaurants/$restaurantId/expense-templates/$templateId/") {
            contentType(ContentType.Application.Json)
            setBody(template)
        }.body()
    }

    suspend fun deleteExpenseTemplate(restaurantId: String, templateId: Long) {
        client.delete("restaurants/$restaurantId/expense-templates/$templateId/")
    }

    suspend fun getProfitAnalytics(
        restaurantId: String,
        startDate: String? = null,
        endDate: String? = null
    ): ProfitAnalyticsReport {
        return client.get("restaurants/$restaurantId/reports/analytics/") {
            startDate?.let { parameter("start_date", it) }
            endDate?.let { parameter("end_date", it) }
        }.body()
    }

    // Loyalty
    suspend fun getLoyaltyConfig(restaurantId: String): LoyaltyConfig {
        return client.get("restaurants/$restaurantId/loyalty/config/").body()
    }

    suspend fun updateLoyaltyConfig(restaurantId: String, config: LoyaltyConfig): LoyaltyConfig {
        return client.put("restaurants/$restaurantId/loyalty/config/") {
            contentType(ContentType.Application.Json)
            setBody(config)
        }.body()
    }

    suspend fun getLoyaltyBalance(
        restaurantId: String,
        phone: String? = null,
        email: String? = null
    ): LoyaltyBalance {
        // Phone, email, both or neither may be sent. With both null, the request carries no lookup
        // key and only the restaurant path identifies it.
        return client.get("restaurants/$restaurantId/loyalty/balance/") {
            phone?.let { parameter("phone", it) }
            email?.let { parameter("email", it) }
        }.body()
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
        // The point count is wrapped in ApplyLoyaltyRequest and sent as given. The reply is
        // decoded as the updated Order.
        return client.post(path) {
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
        return client.post(path).body()
    }

    /**
     * Sends the customer's phone number for loyalty on this order.
     * Returns the refreshed Order.
     */
    suspend fun addLoyaltyPhone(orderId: String, phone: String): Order {
        // Unlike apply and remove, this path has no restaurant segment; only the order id locates
        // the order.
        val path = "orders/$orderId/add-loyalty-phone/"
        return client.post(path) {
            contentType(ContentType.Application.Json)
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

        // Ktor adds the form-data; name=menu_document disposition from the key. The header below
        // adds the filename, and the caller's mimeType labels the part, for example
        // application/pdf.
        val formData = formData {
            append(
                key = "menu_document",
                value = fileBytes,
                headers = Headers.build {
                    append(HttpHeaders.ContentType, mimeType)
                    append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                }
            )
        }

        // client.request with method Post is equivalent to client.post. setBody and url are plain
        // builder assignments, so their order inside the block does not matter.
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
