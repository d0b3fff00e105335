// Stands in for the program's own API server, which can't be had here: restaurants, receipt
// settings, menus, tables, chefs, UPI ids and the subscription pages. The subscription checkout is
// an outside billing service; its stand-in answers that the plan stays unpaid.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Answers the restaurant, menu, table, chef and UPI routes from the shared places map, which is
 * keyed by restaurant id. Each handler first reads the bearer token, the path ids and the request
 * body. It then does its lookups and changes inside a reply, noContent or locked block, and
 * owner-only changes go through place(t, r, ownerOnly = true). Menu item create, update and bulk
 * sync all set their fields through the same MenuItemRec.apply, which also builds imageUrl from
 * the item name. Chef photos are kept in the chefPhotos map and are served back by chef id.
 */
@Serializable
private data class NewRestaurant(
    val name: String,
    @SerialName("english_name") val englishName: String? = null,
    val address: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val pincode: String? = null,
    val gstin: String? = null,
    @SerialName("fssai_number") val fssaiNumber: String? = null
)

/** Sets the menu item fields present in [body]; create and update send the same keys. */
private fun MenuItemRec.apply(body: JsonObject): MenuItemRec {
    body.str("name")?.let { name = it }
    if (body.has("englishName") || body.has("english_name")) englishName = body.str("englishName", "english_name")
    if (body.has("description")) description = body.str("description")
    body.str("price")?.let { price = money(it.toDoubleOrNull() ?: badRequest("Invalid price.")) }
    if (body.has("discount_price")) discountPrice = body.str("discount_price")?.let { money(it.amount()) }
    body.bool("is_available")?.let { isAvailable = it }
    if (body.has("bogo_buy_quantity")) bogoBuyQuantity = body.int("bogo_buy_quantity")
    if (body.has("bogo_get_quantity")) bogoGetQuantity = body.int("bogo_get_quantity")
    if (body.has("parcel_charge_amount")) parcelChargeAmount = body.str("parcel_charge_amount")?.let { money(it.amount()) }
    if (body.has("parcel_charge_per_quantity")) parcelChargePerQuantity = body.int("parcel_charge_per_quantity")
    if (body.has("gst_percentage")) gstPercentage = body.str("gst_percentage")?.let { money(it.amount()) }
    if (body.has("is_gst_inclusive")) isGstInclusive = body.bool("is_gst_inclusive")
    body.bool("is_favorite")?.let { isFavorite = it }
    if (name.isBlank()) badRequest("Menu item name is required.")
    imageUrl = "/assets/webp/${name.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')}.webp"
    return this
}

private fun Place.category(id: Int) = categories.firstOrNull { it.id == id } ?: notFound("Category")
private fun Place.table(id: String?) = tables.firstOrNull { it.id == id } ?: notFound("Table")

fun Route.restaurantRoutes() {
    get("restaurants") {
        val token = bearer()
        reply {
            val session = sessionOf(token)
            places.values.filter { allows(it, session) }.map { it.info }
        }
    }
    // Promotion banners come from the program's makers; here they are the ones added on the console.
    get("restaurants/banners") { reply { sessionOf(bearer()); banners.toList() } }
    get("restaurants/{rid}") { val t = bearer(); val r = rid(); reply { place(t, r).info } }
    post("restaurants") {
        val token = bearer(); val body = call.body<NewRestaurant>()
        if (body.name.isBlank()) badRequest("Restaurant name is required.")
        reply(HttpStatusCode.Created) {
            val session = sessionOf(token)
            if (session.role != "OWNER") fail(HttpStatusCode.Forbidden, "Only owners can add restaurants")
            val owner = user(session.userId)
            val info = RestaurantRec(
                id = newId().toString(), name = body.name, englishName = body.englishName, address = body.address,
                phoneNumber = body.phoneNumber, ownerPhoneNumber = owner.phone, pincode = body.pincode,
                gstin = body.gstin, fssaiNumber = body.fssaiNumber
            )
            places[info.id] = Place(info, owner.id)
            info
        }
    }
    delete("restaurants/{rid}") { val t = bearer(); val r = rid(); noContent { place(t, r, ownerOnly = true); places.remove(r) } }
    post("restaurants/{rid}") {
        val t = bearer(); val r = rid()
        reply { place(t, r, ownerOnly = true).info.apply { isOpen = !isOpen } }
    }
    patch("restaurants/{rid}") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        reply {
            place(t, r, ownerOnly = true).info.apply {
                if (body.has("gstin")) gstin = body.str("gstin")
                if (body.has("fssai_number")) fssaiNumber = body.str("fssai_number")
                if (body.has("geofence_radius")) {
                    latitude = body.str("latitude")?.toDoubleOrNull(); longitude = body.str("longitude")?.toDoubleOrNull()
                    geofenceRadius = body.int("geofence_radius")
                }
            }
        }
    }
    post("restaurants/{rid}/subscription/razorpay/cancel") {
        val t = bearer(); val r = rid()
        reply {
            val info = place(t, r, ownerOnly = true).info
            if (info.planType != "PAID_SUBSCRIPTION") badRequest("There is no paid subscription to cancel.")
            info.subscriptionStatus = "CANCELLED"
            buildJsonObject { put("message", "Subscription cancelled.") }
        }
    }
    get("restaurants/{rid}/subscription/razorpay/checkout") {
        val t = bearer(); val r = rid()
        val name = locked { places[r]?.info?.name } ?: notFound("Restaurant")
        if (t != null) locked { place(t, r, ownerOnly = true) }
        val cycle = q("billing_cycle") ?: "MONTHLY"
        call.respondText(
            "<html><body><h2>Subscription: $name</h2><p>Billing cycle: $cycle</p>" +
                "<p>Payment is not available here. The plan stays unpaid.</p></body></html>",
            ContentType.Text.Html
        )
    }
    get("restaurants/{rid}/receipt-config") { val t = bearer(); val r = rid(); reply { place(t, r).receiptConfig } }
    patch("restaurants/{rid}/receipt-config") {
        val t = bearer(); val r = rid(); val body = call.body<ReceiptConfigRec>()
        reply { place(t, r, ownerOnly = true).also { it.receiptConfig = body }.receiptConfig }
    }
    get("restaurants/{rid}/kiosk-qr-data") {
        val t = bearer(); val r = rid()
        val base = "${call.request.local.scheme}://${call.request.headers["Host"]}"
        reply { place(t, r); buildJsonObject { put("qr_data", "$base/guest/restaurant/$r/kiosk/") } }
    }
    menuRoutes()
    tableRoutes()
    chefAndUpiRoutes()
}

private fun Route.menuRoutes() {
    get("restaurants/{rid}/categories") { val t = bearer(); val r = rid(); reply { place(t, r).categories } }
    post("restaurants/{rid}/categories") {
        val t = bearer(); val r = rid(); val name = call.body<JsonObject>().str("name")?.trim()
        if (name.isNullOrEmpty()) badRequest("Category name is required.")
        reply(HttpStatusCode.Created) { CategoryRec(newId().toInt(), name).also { place(t, r).categories += it } }
    }
    patch("restaurants/{rid}/categories/{cid}") {
        val t = bearer(); val r = rid(); val cid = intParam("cid"); val body = call.body<JsonObject>()
        reply { place(t, r).category(cid).apply { body.str("name")?.let { name = it }; body.bool("is_active")?.let { isActive = it } } }
    }
    delete("restaurants/{rid}/categories/{cid}") {
        val t = bearer(); val r = rid(); val cid = intParam("cid")
        noContent { place(t, r).let { it.categories.remove(it.category(cid)) } }
    }
    post("restaurants/{rid}/categories/{cid}/menuitems") {
        val t = bearer(); val r = rid(); val cid = intParam("cid"); val body = call.body<JsonObject>()
        reply(HttpStatusCode.Created) {
            val category = place(t, r).category(cid)
            MenuItemRec(newId().toInt()).apply(body).also { category.menuItems += it }
        }
    }
    patch("restaurants/{rid}/categories/{cid}/menuitems/{iid}") {
        val t = bearer(); val r = rid(); val cid = intParam("cid"); val iid = intParam("iid"); val body = call.body<JsonObject>()
        reply {
            val place = place(t, r)
            val from = place.category(cid)
            val item = from.menuItems.firstOrNull { it.id == iid } ?: notFound("Menu item")
            body.int("category")?.takeIf { it != cid }?.let { to ->
                val target = place.category(to)
                from.menuItems.remove(item); target.menuItems += item
            }
            item.apply(body)
        }
    }
    delete("restaurants/{rid}/categories/{cid}/menuitems/{iid}") {
        val t = bearer(); val r = rid(); val cid = intParam("cid"); val iid = intParam("iid")
        noContent { if (!place(t, r).category(cid).menuItems.removeIf { it.id == iid }) notFound("Menu item") }
    }
    post("restaurants/{rid}/menu-templates/bulk-sync") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        val categoryName = body.str("category_name") ?: badRequest("category_name is required.")
        val items = (body["items"] as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
        reply {
            val place = place(t, r)
            val category = place.categories.firstOrNull { it.name.equals(categoryName, true) }
                ?: CategoryRec(newId().toInt(), categoryName).also { place.categories += it }
            for (item in items) {
                val existing = category.menuItems.firstOrNull { it.name.equals(item.str("name"), true) }
                if (existing != null) existing.apply(item) else category.menuItems += MenuItemRec(newId().toInt()).apply(item)
            }
            buildJsonObject { put("category_id", category.id); put("items", category.menuItems.size) }
        }
    }
    post("restaurants/{rid}/parse-menu") {
        val t = bearer(); val r = rid()
        locked { place(t, r) }
        var text = ""
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem) text = String(part.provider().readRemaining().readByteArray(), Charsets.UTF_8)
            part.dispose()
        }
        call.respondText(wire.encodeToString(JsonObject.serializer(), parseMenuText(text)), ContentType.Application.Json)
    }
}

/**
 * Reads a menu written as text: a line ending in a price is an item ("Masala Dosa - 80"; text after
 * " | " is its description), any other line starts a category. Documents without such lines
 * (scans, images) give no categories.
 */
private fun parseMenuText(text: String): JsonObject {
    val itemLine = Regex("""^(.+?)[\s.:\-–₹Rs]*?(\d+(?:\.\d{1,2})?)\s*(?:/-)?$""")
    val categories = linkedMapOf<String, MutableList<JsonObject>>()
    var current = "Menu"
    for (raw in text.lines()) {
        val line = raw.trim().takeIf { l -> l.isNotEmpty() && l.all { it.isLetterOrDigit() || it in " .,:;-–/₹()&'|\"" } } ?: continue
        val (main, description) = line.split(" | ", limit = 2).let { it[0].trim() to it.getOrNull(1)?.trim() }
        val match = itemLine.find(main)
        if (match == null) { current = line.trimEnd(':'); continue }
        categories.getOrPut(current) { mutableListOf() } += buildJsonObject {
            put("name", match.groupValues[1].trim().trimEnd('-', '.', ':', ' '))
            put("price", match.groupValues[2].toDouble())
            put("description", description)
        }
    }
    return buildJsonObject {
        putJsonArray("categories") {
            categories.forEach { (name, items) -> addJsonObject { put("category_name", name); put("items", JsonArray(items)) } }
        }
    }
}

private fun Route.tableRoutes() {
    get("restaurants/{rid}/tables") { val t = bearer(); val r = rid(); reply { place(t, r).tables } }
    post("restaurants/{rid}/tables") {
        val t = bearer(); val r = rid(); val name = call.body<JsonObject>().str("name")?.trim()
        if (name.isNullOrEmpty()) badRequest("Table name is required.")
        reply(HttpStatusCode.Created) {
            val place = place(t, r)
            if (place.tables.any { it.name.equals(name, true) }) badRequest("A table named $name already exists.")
            TableRec(newId().toString(), name, newToken().take(10), place.info.name).also { place.tables += it }
        }
    }
    delete("restaurants/{rid}/tables/{tid}") {
        val t = bearer(); val r = rid(); val tid = call.parameters["tid"]
        noContent { place(t, r).run { tables.remove(table(tid)) } }
    }
    post("restaurants/{rid}/tables/{tid}/start-session") {
        val t = bearer(); val r = rid(); val tid = call.parameters["tid"]
        reply { place(t, r).table(tid).apply { isOccupied = true; guestPin = digits(4) } }
    }
    post("restaurants/{rid}/tables/{tid}/close-session") {
        val t = bearer(); val r = rid(); val tid = call.parameters["tid"]
        reply { place(t, r).table(tid).apply { isOccupied = false; guestPin = null } }
    }
    post("restaurants/{rid}/tables/{tid}/release") {
        val t = bearer(); val r = rid(); val tid = call.parameters["tid"]
        reply { place(t, r).table(tid).apply { isOccupied = false; guestPin = null }; buildJsonObject { put("message", "Table released.") } }
        locked { place(t, r).completeSettled(tid) }.forEach { pushOrder(it) }
    }
}

/** The chefs' uploaded photos by chef id. */
val chefPhotos = java.util.concurrent.ConcurrentHashMap<Int, ByteArray>()

private fun Route.chefAndUpiRoutes() {
    get("restaurants/chef/me") { val t = bearer(); reply { linkedRestaurants(t) { p, key -> p.chefs.any { it.isActive && phoneKey(it.user.phoneNumber) == key } } } }
    get("restaurants/staff/me") { val t = bearer(); reply { linkedRestaurants(t) { p, key -> p.staff.any { phoneKey(it.user.phoneNumber) == key } } } }
    post("chefs/me/restaurants/{rid}/delink") {
        val t = bearer(); val r = rid()
        noContent {
            val key = phoneKey(user(sessionOf(t).userId).phone)
            val place = places[r] ?: notFound("Restaurant")
            if (!place.chefs.removeIf { phoneKey(it.user.phoneNumber) == key }) notFound("Chef link")
        }
    }
    get("restaurants/{rid}/chefs") { val t = bearer(); val r = rid(); reply { place(t, r).chefs } }
    delete("restaurants/{rid}/chefs/{chefId}") {
        val t = bearer(); val r = rid(); val id = intParam("chefId")
        noContent { if (!place(t, r, ownerOnly = true).chefs.removeIf { it.id == id }) notFound("Chef") }
    }
    post("restaurants/{rid}/chefs") {
        val t = bearer(); val r = rid()
        locked { place(t, r, ownerOnly = true) }
        val fields = mutableMapOf<String, String>()
        var photo: ByteArray? = null
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FormItem) fields[part.name.orEmpty()] = part.value
            if (part is PartData.FileItem) photo = part.provider().readRemaining().readByteArray()
            part.dispose()
        }
        val phone = fields["chef_phone_number"] ?: fields["phone_number"] ?: badRequest("chef_phone_number is required.")
        if (phoneKey(phone).length < 10) badRequest("Enter a valid phone number.")
        val photoBase = "${call.request.local.scheme}://${call.request.host()}:${call.request.port()}/api/v1/chef-photos/"
        reply(HttpStatusCode.Created) {
            val place = place(t, r, ownerOnly = true)
            if (place.chefs.any { phoneKey(it.user.phoneNumber) == phoneKey(phone) }) badRequest("This chef is already added.")
            val id = newId().toInt()
            photo?.let { chefPhotos[id] = it }
            ChefRec(id, ChefUserRec(fields["chef_name"] ?: fields["name"], phone), photo?.let { "$photoBase$id" }).also { place.chefs += it }
        }
    }
    // A chef's photo as it was uploaded; images load without a token.
    get("chef-photos/{chefId}") {
        val photo = chefPhotos[intParam("chefId")] ?: notFound("Photo")
        call.respondBytes(photo, ContentType.Image.Any)
    }
    post("restaurants/{rid}/chefs/{chefId}/generate-auth-token") {
        val t = bearer(); val r = rid(); val id = intParam("chefId")
        reply {
            val chef = place(t, r, ownerOnly = true).chefs.firstOrNull { it.id == id } ?: notFound("Chef")
            buildJsonObject { put("token", issue(userFor(chef.user.phoneNumber), "CHEF").str("access")) }
        }
    }
    get("restaurants/{rid}/upi") { val t = bearer(); val r = rid(); reply { place(t, r).upiIds } }
    post("restaurants/{rid}/upi") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        val upi = body.str("upi_id")?.trim()
        if (upi == null || !Regex("""^[\w.\-]{2,}@[A-Za-z]{2,}$""").matches(upi)) badRequest("Enter a valid UPI id.")
        reply(HttpStatusCode.Created) {
            val place = place(t, r, ownerOnly = true)
            checkOwnerOtp(place, body, "UPI_ADDITION")
            if (place.upiIds.any { it.upi_id.equals(upi, true) }) badRequest("This UPI id is already added.")
            // Added as active, it switches the restaurant's others off, as the patch does.
            if (body.bool("is_enabled") ?: true) place.upiIds.forEach { it.is_enabled = false }
            UpiRec(newId().toInt(), upi, body.bool("is_enabled") ?: true, place.info.name, body.bool("is_business") ?: false)
                .also { place.upiIds += it }
        }
    }
    patch("restaurants/{rid}/upi/{upiId}") {
        val t = bearer(); val r = rid(); val id = intParam("upiId"); val body = call.body<JsonObject>()
        reply {
            val place = place(t, r, ownerOnly = true)
            val upi = place.upiIds.firstOrNull { it.id == id } ?: notFound("UPI id")
            // One UPI id is active at a time: enabling one switches the restaurant's others off.
            if (body.bool("is_enabled") == true) place.upiIds.forEach { it.is_enabled = false }
            upi.apply { body.bool("is_enabled")?.let { is_enabled = it }; body.bool("is_business")?.let { isBusiness = it } }
        }
    }
    delete("restaurants/{rid}/upi/{upiId}") {
        val t = bearer(); val r = rid(); val id = intParam("upiId"); val body = call.body<JsonObject>()
        noContent {
            val place = place(t, r, ownerOnly = true)
            val upi = place.upiIds.firstOrNull { it.id == id } ?: notFound("UPI id")
            checkOwnerOtp(place, body, "UPI_DELETION")
            place.upiIds.remove(upi)
        }
    }
}

/** UPI changes need the code sent to the owner's own phone. */
private fun Db.checkOwnerOtp(place: Place, body: JsonObject, context: String) {
    val phone = body.str("phone_number").orEmpty()
    if (phoneKey(phone) != phoneKey(user(place.ownerId).phone)) fail(HttpStatusCode.Forbidden, "The OTP must be sent to the owner's phone number")
    consumeOtp(phone, context, body.str("otp_code"))
}

private fun Db.linkedRestaurants(token: String?, linked: (Place, String) -> Boolean): JsonArray {
    val key = phoneKey(user(sessionOf(token).userId).phone)
    return JsonArray(places.values.filter { linked(it, key) }.map {
        buildJsonObject { put("id", it.info.id); put("name", it.info.name); put("english_name", it.info.englishName); put("profile_picture_url", null as String?) }
    })
}
