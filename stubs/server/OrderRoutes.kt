// Stands in for the program's own API server, which can't be had here: orders, payments, loyalty
// and the order websocket. UPI payment notices and guests calling staff come from outside
// services; their plain stand-in is this server's console (see startConsole).
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.createRouteScopedPlugin
import io.ktor.server.application.install
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.Routing
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.encodeToJsonElement
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

@Serializable
private data class CounterItem(@SerialName("menu_item_id") val menuItemId: Int? = null, val quantity: Int)

@Serializable
private data class CounterOrder(
    val items: List<CounterItem>,
    @SerialName("table_identifier") val tableIdentifier: String? = null,
    @SerialName("order_type") val orderType: String = "Counter",
    @SerialName("guest_user_phone") val guestUserPhone: String? = null,
    @SerialName("guest_user_email") val guestUserEmail: String? = null,
    @SerialName("points_to_redeem") val pointsToRedeem: Int? = null
)

@Serializable
private data class OfflineOrder(
    @SerialName("local_id") val localId: String,
    @SerialName("token_number") val tokenNumber: Int? = null,
    @SerialName("total_amount") val totalAmount: String,
    @SerialName("is_paid") val isPaid: Boolean,
    @SerialName("order_type") val orderType: String,
    @SerialName("table_identifier") val tableIdentifier: String? = null,
    @SerialName("created_at") val createdAt: String,
    val items: List<CounterItem>
)

@Serializable
private data class Batch(val orders: List<OfflineOrder>)

// ---------- pricing, payment, status ----------

/** BOGO makes some units free; GST that is not inclusive is added; parcel orders pay the parcel charge. */
private fun lineTotal(menu: MenuItemRec, quantity: Int, orderType: String): Double {
    val unit = (menu.discountPrice ?: menu.price).amount()
    val buy = menu.bogoBuyQuantity ?: 0; val get = menu.bogoGetQuantity ?: 0
    val free = if (buy > 0 && get > 0) quantity / (buy + get) * get else 0
    var total = unit * (quantity - free)
    val gst = menu.gstPercentage.amount()
    if (menu.isGstInclusive == false && gst > 0) total *= 1 + gst / 100
    val parcel = menu.parcelChargeAmount.amount()
    if (parcel > 0 && Regex("parcel|takeaway|take away", RegexOption.IGNORE_CASE).containsMatchIn(orderType)) {
        val per = menu.parcelChargePerQuantity ?: 0
        total += parcel * (if (per > 0) ceil(quantity / per.toDouble()) else 1.0)
    }
    return total
}

private fun subtotal(order: OrderRec) = order.items.filter { it.status?.name != "Cancelled" }.sumOf { it.lineTotal }

private fun reprice(order: OrderRec) {
    order.totalAmount = money(max(0.0, subtotal(order) - order.loyaltyDiscountAmount.amount()))
}

private fun Place.addItem(order: OrderRec, menuItemId: Int?, quantity: Int) {
    if (quantity <= 0) badRequest("Quantity must be at least 1.")
    val menu = menuItemId?.let { menuItem(it) } ?: notFound("Menu item $menuItemId")
    if (!menu.isAvailable) badRequest("${menu.name} is not available.")
    order.items += OrderItemRec(newId().toInt(), menu.id, menu.name, quantity, status("Pending"), false,
        money((menu.discountPrice ?: menu.price).amount()), lineTotal(menu, quantity, order.orderType))
}

private fun Place.nextToken(): Int = orders.filter { it.createdAt.startsWith(today()) }.maxOfOrNull { it.tokenNumber ?: 0 }?.plus(1) ?: 1

private fun loyaltyKey(order: OrderRec) = phoneKey(order.guestUserPhone).ifEmpty { order.guestUserEmail?.lowercase().orEmpty() }

/** Paid orders with a guest earn points: points_earn_ratio points per ₹1 spent, as Settings labels it. */
private fun Place.earnPoints(order: OrderRec) {
    val key = loyaltyKey(order)
    if (!order.isPaid || key.isEmpty() || !loyaltyConfig.isEnabled || (order.pointsEarned ?: 0) > 0) return
    val ratio = loyaltyConfig.pointsEarnRatio.amount().takeIf { it > 0 } ?: return
    val points = floor(order.totalAmount.amount() * ratio).toInt()
    if (points <= 0) return
    order.pointsEarned = points
    loyaltyAccounts.getOrPut(key) { LoyaltyAccount() }.apply { currentPoints += points; lifetimePointsEarned += points }
}

private fun Place.markPaid(order: OrderRec, method: String) {
    if (order.currentStatus?.name == "Cancelled") badRequest("A cancelled order cannot be paid.")
    if (order.isPaid) return
    order.isPaid = true; order.paymentMethod = method.uppercase(); order.paidAt = now()
    if (order.tokenNumber == null) order.tokenNumber = nextToken()
    earnPoints(order)
    completeIfDone(order)
}

/** The server completes an order once it is paid and finished: marked Ready, or its table released after settling. */
private fun Place.completeIfDone(order: OrderRec) {
    if (order.isPaid && !order.isCompleted && order.currentStatus?.name == "Ready") setStatus(order, "Completed")
}

/** Releasing a table completes its settled (paid) orders; they are returned to go out on the websocket. */
fun Place.completeSettled(tableId: String?): List<OrderRec> {
    val name = table(tableId)?.name ?: return emptyList()
    return orders.filter { it.tableIdentifier == name && it.isPaid && !it.isCompleted && it.currentStatus?.name != "Cancelled" }
        .onEach { setStatus(it, "Completed") }
}

private fun Place.setStatus(order: OrderRec, name: String) {
    order.currentStatus = status(name)
    order.isCompleted = name == "Completed"
    if (name == "Ready" || name == "Completed") order.items.filter { it.status?.name != "Cancelled" }.forEach { it.isPrepared = true; it.status = status("Ready") }
    if (name == "Ready") completeIfDone(order)
}

private fun Place.redeem(order: OrderRec, points: Int) {
    val key = loyaltyKey(order).ifEmpty { badRequest("Add the guest's phone number before redeeming points.") }
    val config = loyaltyConfig
    if (!config.isEnabled) badRequest("Loyalty is not enabled for this restaurant.")
    if (order.isPaid) badRequest("Points cannot be redeemed on a paid order.")
    unredeem(order)
    val account = loyaltyAccounts.getOrPut(key) { LoyaltyAccount() }
    if (points < config.minPointsToRedeem) badRequest("At least ${config.minPointsToRedeem} points are needed to redeem.")
    if (points > account.currentPoints) badRequest("Only ${account.currentPoints} points are available.")
    val cap = subtotal(order) * config.maxRedemptionPercentage.amount() / 100
    val discount = minOf(points * config.pointsRedeemRatio.amount(), cap)
    account.currentPoints -= points
    order.pointsRedeemed = points; order.loyaltyDiscountAmount = money(discount)
    reprice(order)
}

private fun Place.unredeem(order: OrderRec) {
    val points = order.pointsRedeemed ?: 0
    if (points > 0) loyaltyAccounts.getOrPut(loyaltyKey(order)) { LoyaltyAccount() }.currentPoints += points
    order.pointsRedeemed = 0; order.loyaltyDiscountAmount = "0.00"
    reprice(order)
}

private fun Place.table(identifier: String?) =
    identifier?.let { id -> tables.firstOrNull { it.name.equals(id, true) || it.uniqueIdentifier == id || it.id == id } }

// ---------- websocket ----------

private val sockets = ConcurrentHashMap<String, MutableSet<DefaultWebSocketServerSession>>()

suspend fun push(restaurantId: String, message: JsonObject) {
    val text = wire.encodeToString(JsonObject.serializer(), message)
    sockets[restaurantId].orEmpty().forEach { runCatching { it.send(Frame.Text(text)) } }
}

private fun orderMessage(type: String, order: OrderRec) =
    buildJsonObject { put("type", type); put("order", wire.encodeToJsonElement(OrderRec.serializer(), order)) }

suspend fun pushOrder(order: OrderRec, type: String = "order.update") = push(order.restaurantId, orderMessage(type, order))

fun Routing.orderSocket() {
    route("/ws/guest/restaurant/{rid}") {
        // A bad token or restaurant is refused before the upgrade, so the client sees the 401/403/404 status.
        install(createRouteScopedPlugin("SocketToken") {
            onCall { call ->
                val failure = runCatching { locked { place(call.request.queryParameters["token"], call.parameters["rid"]) } }.exceptionOrNull() as? ApiError
                if (failure != null) call.respondText(wire.encodeToString(JsonObject.serializer(), buildJsonObject { put("detail", failure.detail) }), ContentType.Application.Json, failure.status)
            }
        })
        webSocket {
            val rid = call.parameters["rid"]!!; val token = call.request.queryParameters["token"]
            val set = sockets.getOrPut(rid) { ConcurrentHashMap.newKeySet() }
            set += this
            try {
                for (frame in incoming) {
                    if (frame !is Frame.Text) continue
                    val message = runCatching { Json.parseToJsonElement(frame.readText()).jsonObject }.getOrNull() ?: continue
                    val orderId = message.str("order_id") ?: continue
                    val changed = runCatching {
                        locked {
                            val place = place(token, rid)
                            val order = place.orders.firstOrNull { it.id == orderId } ?: notFound("Order")
                            when (message.str("type")) {
                                "mark_order_ready" -> place.setStatus(order, "Ready")
                                "confirm_payment" -> place.markPaid(order, "CASH")
                                else -> return@locked null
                            }
                            order
                        }
                    }.getOrNull()
                    changed?.let { pushOrder(it) }
                }
            } finally {
                set -= this
            }
        }
    }
}

/**
 * The outside services' stand-in, typed on this console:
 *   upi <restaurant id> <amount> [utr]   a UPI payment notice; one unpaid order of that amount is
 *                                        marked paid, otherwise a payment alert goes out
 *   call <restaurant id> <table name>    a guest at that table calls the staff
 */
fun startConsole() = Thread {
    println("Console: 'upi <restaurant id> <amount> [utr]', 'call <restaurant id> <table name>' or 'banner <image url> <title>'")
    while (true) {
        val words = readlnOrNull()?.trim()?.split(Regex("\\s+")) ?: break
        runCatching {
            when (words.firstOrNull()) {
                "upi" -> {
                    val amount = words.getOrNull(2)?.toDoubleOrNull() ?: error("amount?")
                    val (order, alert) = locked {
                        val place = places[words[1]] ?: error("no restaurant ${words[1]}")
                        val matches = place.orders.filter { !it.isPaid && it.currentStatus?.name != "Cancelled" && it.totalAmount.amount() == amount }
                        if (matches.size == 1) { place.markPaid(matches[0], "UPI"); matches[0] to null }
                        else null to PaymentAlertRec(newId(), "UPI payment of ${money(amount)} received" + (if (matches.isEmpty()) "; no unpaid order has this amount" else "; ${matches.size} unpaid orders have this amount"), money(amount), words.getOrNull(3), restaurantId = place.info.id).also { place.paymentAlerts += it }
                    }
                    runBlocking {
                        order?.let { pushOrder(it); println("order ${it.id} marked paid") }
                        alert?.let { push(it.restaurantId, buildJsonObject { put("type", "payment.collision"); put("alert", wire.encodeToJsonElement(PaymentAlertRec.serializer(), it)) }); println("payment alert ${it.id} sent") }
                    }
                }
                "banner" -> locked { banners += BannerRec(newId(), words.drop(2).joinToString(" ").ifEmpty { null }, words.getOrNull(1)) }
                "call" -> runBlocking { push(words[1], buildJsonObject { put("type", "call_staff"); put("table_name", words.drop(2).joinToString(" ")) }) }
                null, "" -> Unit
                else -> println("unknown command")
            }
        }.onFailure { println("console: ${it.message}") }
    }
}.apply { isDaemon = true; start() }

// ---------- routes ----------

/** Finds the order, checks the caller may use its restaurant, applies [change], answers with it and sends it on the websocket. */
private suspend fun RoutingContext.changeOrder(orderId: String?, type: String = "order.update", change: Db.(Place, OrderRec) -> Unit) {
    val token = bearer()
    val order = locked {
        val order = order(orderId.orEmpty()) ?: notFound("Order")
        val place = place(token, order.restaurantId)
        change(place, order)
        order
    }
    call.respondText(wire.encodeToString(OrderRec.serializer(), order), ContentType.Application.Json)
    pushOrder(order, type)
}

private fun JsonElement?.text() = (this as? JsonPrimitive)?.contentOrNull

fun Route.orderRoutes() {
    get("order-statuses") { val t = bearer(); val r = q("restaurant"); reply { place(t, r).statuses } }
    get("orders") {
        val t = bearer(); val r = q("restaurant_id"); val category = q("status_category") ?: "all"
        reply {
            place(t, r).orders.filter {
                when (category.lowercase()) {
                    "active", "pending" -> !it.isCompleted && it.currentStatus?.name != "Cancelled"
                    "completed" -> it.isCompleted
                    else -> true
                }
            }.sortedByDescending { it.createdAt }
        }
    }
    patch("orders/{oid}") {
        val statusId = call.body<JsonObject>().int("current_status") ?: badRequest("current_status is required.")
        changeOrder(call.parameters["oid"]) { place, order ->
            place.setStatus(order, place.statuses.firstOrNull { it.id == statusId }?.name ?: notFound("Order status"))
        }
    }
    patch("order-items/{itemId}") {
        val body = call.body<JsonObject>(); val itemId = intParam("itemId")
        val orderId = locked { places.values.flatMap { it.orders }.firstOrNull { o -> o.items.any { it.id == itemId } }?.id } ?: notFound("Order item")
        changeOrder(orderId) { place, order ->
            val item = order.items.first { it.id == itemId }
            body["status"].text()?.let { s -> item.status = place.statuses.firstOrNull { it.id.toString() == s || it.name.equals(s, true) } ?: notFound("Order status") }
            item.isPrepared = body["is_prepared"].text()?.toBooleanStrictOrNull() ?: (item.status?.name in setOf("Ready", "Completed"))
            val open = order.items.filter { it.status?.name != "Cancelled" }
            if (open.isNotEmpty() && open.all { it.isPrepared } && !order.isCompleted) order.currentStatus = place.status("Ready")
            else if (open.any { it.status?.name == "Preparing" } && order.currentStatus?.name == "Pending") order.currentStatus = place.status("Preparing")
            place.completeIfDone(order)
        }
    }
    post("orders/{oid}/cancel") {
        changeOrder(call.parameters["oid"]) { place, order ->
            if (order.isCompleted) badRequest("A completed order cannot be cancelled.")
            place.unredeem(order); place.setStatus(order, "Cancelled")
        }
    }
    post("orders/{oid}/reopen") {
        changeOrder(call.parameters["oid"]) { place, order -> place.setStatus(order, "Pending") }
    }
    post("guest/order-items/{itemId}/chef-cancel") {
        val itemId = intParam("itemId")
        val orderId = locked { places.values.flatMap { it.orders }.firstOrNull { o -> o.items.any { it.id == itemId } }?.id } ?: notFound("Order item")
        changeOrder(orderId) { place, order ->
            order.items.first { it.id == itemId }.apply { status = place.status("Cancelled"); isPrepared = false }
            if (order.items.all { it.status?.name == "Cancelled" }) place.setStatus(order, "Cancelled")
            reprice(order)
        }
    }
    post("guest/orders/{oid}/confirm-payment-staff") {
        val method = call.body<JsonObject>().str("payment_method") ?: "CASH"
        val token = bearer(); val orderId = call.parameters["oid"]
        val (order, pin) = locked {
            val order = order(orderId.orEmpty()) ?: notFound("Order")
            val place = place(token, order.restaurantId)
            if (order.isPaid) badRequest("This order is already paid.")
            place.markPaid(order, method)
            // Once the table's bill is paid, its guest PIN changes so the next guests start afresh.
            order to place.table(order.tableIdentifier)?.let { table -> digits(4).also { table.guestPin = it } }
        }
        call.respondText(wire.encodeToString(JsonObject.serializer(), buildJsonObject {
            put("message", "Payment confirmed."); put("token", order.tokenNumber); put("new_pin", pin)
            put("order", wire.encodeToJsonElement(OrderRec.serializer(), order))
        }), ContentType.Application.Json)
        pushOrder(order)
    }
    post("restaurants/{rid}/counter-order") {
        val t = bearer(); val r = rid(); val body = call.body<CounterOrder>()
        if (body.items.isEmpty()) badRequest("The order has no items.")
        val (order, isNew) = locked {
            val place = place(t, r)
            val table = body.tableIdentifier?.let { place.table(it) ?: notFound("Table $it") }
            // Further rounds for a table join its open bill.
            val open = table?.let { tb -> place.orders.firstOrNull { it.tableIdentifier == tb.name && !it.isPaid && !it.isCompleted && it.currentStatus?.name != "Cancelled" } }
            val order = open ?: OrderRec(
                UUID.randomUUID().toString(), place.nextToken(), currentStatus = place.status("Pending"), orderType = body.orderType,
                tableIdentifier = table?.name, guestUserPhone = body.guestUserPhone, guestUserEmail = body.guestUserEmail, restaurantId = place.info.id
            )
            body.items.forEach { place.addItem(order, it.menuItemId, it.quantity) }
            reprice(order)
            // A refused redemption refuses the order before it is stored.
            body.pointsToRedeem?.takeIf { it > 0 }?.let { place.redeem(order, it) }
            if (open == null) place.orders += order
            table?.isOccupied = true
            // Counter orders are paid at the counter as they are placed.
            if (table == null && body.orderType.equals("Counter", true)) place.markPaid(order, "CASH")
            order to (open == null)
        }
        call.respondText(wire.encodeToString(OrderRec.serializer(), order), ContentType.Application.Json, HttpStatusCode.Created)
        pushOrder(order, if (isNew) "new_pending_order" else "order.update")
    }
    post("restaurants/{rid}/counter-order/batch-sync") {
        val t = bearer(); val r = rid(); val batch = call.body<Batch>()
        val synced = locked {
            val place = place(t, r)
            batch.orders.map { offline ->
                val id = "offline-${place.info.id}-${offline.localId}"
                if (place.orders.none { it.id == id }) {
                    val order = OrderRec(id, offline.tokenNumber ?: place.nextToken(), currentStatus = place.status("Completed"), isCompleted = true,
                        orderType = offline.orderType, tableIdentifier = offline.tableIdentifier, createdAt = offline.createdAt,
                        restaurantId = place.info.id)
                    offline.items.forEach { item ->
                        val menu = item.menuItemId?.let { place.menuItem(it) }
                        order.items += OrderItemRec(newId().toInt(), menu?.id, menu?.name ?: "Item", item.quantity, place.status("Ready"), true,
                            menu?.let { money((it.discountPrice ?: it.price).amount()) }, menu?.let { lineTotal(it, item.quantity, offline.orderType) } ?: 0.0)
                    }
                    // The till's own total stands: it is what was charged while offline, and the lines share it.
                    order.totalAmount = money(offline.totalAmount.amount())
                    val listed = order.items.sumOf { it.lineTotal }
                    if (listed > 0) order.items.forEach { it.lineTotal *= offline.totalAmount.amount() / listed }
                    if (offline.isPaid) { order.isPaid = true; order.paymentMethod = "CASH"; order.paidAt = offline.createdAt }
                    place.orders += order
                }
                offline.localId
            }
        }
        call.respondText(wire.encodeToString(JsonObject.serializer(), buildJsonObject {
            put("success", true); put("synced_ids", wire.encodeToJsonElement(synced))
        }), ContentType.Application.Json)
    }
    get("guest/payments/unresolved-alerts") { val t = bearer(); val r = q("restaurant_id"); reply { place(t, r).paymentAlerts.toList() } }
    post("guest/payments/resolve-alert") {
        val body = call.body<JsonObject>()
        val alertId = body.str("alert_id")?.toLongOrNull() ?: badRequest("alert_id is required.")
        val orderId = body.str("order_id") ?: badRequest("order_id is required.")
        val token = bearer()
        val order = locked {
            val place = places.values.firstOrNull { p -> p.paymentAlerts.any { it.id == alertId } } ?: notFound("Payment alert")
            place(token, place.info.id)
            val order = place.orders.firstOrNull { it.id == orderId } ?: notFound("Order")
            place.markPaid(order, "UPI")
            place.paymentAlerts.removeIf { it.id == alertId }
            order
        }
        call.respondText(wire.encodeToString(JsonObject.serializer(), buildJsonObject {
            put("status", "resolved"); put("detail", "Payment matched to order ${order.tokenNumber ?: order.id}.")
            put("order", wire.encodeToJsonElement(OrderRec.serializer(), order))
        }), ContentType.Application.Json)
        push(order.restaurantId, buildJsonObject { put("type", "payment.alert_resolved"); put("alert_id", alertId) })
        pushOrder(order)
    }
    loyaltyRoutes()
}

private fun Route.loyaltyRoutes() {
    get("restaurants/{rid}/loyalty/config") { val t = bearer(); val r = rid(); reply { place(t, r).loyaltyConfig } }
    put("restaurants/{rid}/loyalty/config") {
        val t = bearer(); val r = rid(); val body = call.body<LoyaltyConfigRec>()
        if (body.pointsEarnRatio.amount() <= 0 || body.pointsRedeemRatio.amount() <= 0) badRequest("Ratios must be greater than zero.")
        if (body.maxRedemptionPercentage.amount() !in 0.0..100.0) badRequest("max_redemption_percentage must be between 0 and 100.")
        reply { val place = place(t, r, ownerOnly = true); place.loyaltyConfig = body.copy(id = place.loyaltyConfig.id); place.loyaltyConfig }
    }
    get("restaurants/{rid}/loyalty/balance") {
        val t = bearer(); val r = rid()
        val key = phoneKey(q("phone")).ifEmpty { q("email")?.lowercase().orEmpty() }.ifEmpty { badRequest("phone or email is required.") }
        reply {
            val place = place(t, r)
            val account = place.loyaltyAccounts[key] ?: LoyaltyAccount()
            buildJsonObject {
                put("current_points", account.currentPoints); put("lifetime_points_earned", account.lifetimePointsEarned)
                put("rules", wire.encodeToJsonElement(LoyaltyConfigRec.serializer(), place.loyaltyConfig))
            }
        }
    }
    post("restaurants/{rid}/orders/{oid}/apply-loyalty") {
        val body = call.body<JsonObject>()
        val points = body.int("points_to_redeem") ?: badRequest("points_to_redeem is required.")
        val r = rid()
        changeOrder(call.parameters["oid"]) { place, order -> if (place.info.id != r) notFound("Order"); place.redeem(order, points) }
    }
    post("restaurants/{rid}/orders/{oid}/remove-loyalty") {
        val r = rid()
        changeOrder(call.parameters["oid"]) { place, order -> if (place.info.id != r) notFound("Order"); place.unredeem(order) }
    }
    post("orders/{oid}/add-loyalty-phone") {
        val phone = call.body<JsonObject>().str("phone")?.takeIf { phoneKey(it).length >= 10 } ?: badRequest("Enter a valid phone number.")
        changeOrder(call.parameters["oid"]) { place, order -> order.guestUserPhone = phone; place.earnPoints(order) }
    }
}
