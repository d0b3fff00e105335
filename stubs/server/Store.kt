// Stands in for the program's own API server, which can't be had here: the records it holds in
// memory, written under the wire names the program's client reads.
package stubs.server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicLong

private val ids = AtomicLong(1)
fun newId(): Long = ids.getAndIncrement()
private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
fun now(): String = OffsetDateTime.now().format(stamp)
fun today(): String = LocalDate.now().toString()

/** Phones compare on their last ten digits, so "+919876543210" and "9876543210" are one person. */
fun phoneKey(phone: String?): String = phone.orEmpty().filter { it.isDigit() }.takeLast(10)

fun money(value: Double): String = "%.2f".format(java.util.Locale.ROOT, value)

class User(val id: Int, var phone: String, var email: String? = null, var name: String? = null)

class Session(val userId: Int, val role: String, val restaurantId: String? = null)

@Serializable
data class RestaurantRec(
    val id: String,
    var name: String,
    @SerialName("english_name") var englishName: String? = null,
    var address: String? = null,
    @SerialName("phone_number") var phoneNumber: String? = null,
    @SerialName("currency_code") val currencyCode: String = "INR",
    @SerialName("is_active") var isActive: Boolean = true,
    @SerialName("is_open") var isOpen: Boolean = true,
    @SerialName("owner_phone_number") val ownerPhoneNumber: String? = null,
    var pincode: String? = null,
    var gstin: String? = null,
    @SerialName("fssai_number") var fssaiNumber: String? = null,
    val country: String = "IN",
    var latitude: Double? = null,
    var longitude: Double? = null,
    @SerialName("geofence_radius") var geofenceRadius: Int? = null,
    @SerialName("plan_type") var planType: String? = "FREE_AD_SUPPORTED",
    @SerialName("subscription_status") var subscriptionStatus: String? = "UNPAID",
    @SerialName("subscription_end_date") var subscriptionEndDate: String? = null
)

@Serializable
data class MenuItemRec(
    val id: Int,
    var name: String = "",
    @SerialName("english_name") var englishName: String? = null,
    var description: String? = null,
    var price: String = "0.00",
    @SerialName("discount_price") var discountPrice: String? = null,
    @SerialName("is_available") var isAvailable: Boolean = true,
    @SerialName("bogo_buy_quantity") var bogoBuyQuantity: Int? = null,
    @SerialName("bogo_get_quantity") var bogoGetQuantity: Int? = null,
    @SerialName("parcel_charge_amount") var parcelChargeAmount: String? = null,
    @SerialName("parcel_charge_per_quantity") var parcelChargePerQuantity: Int? = null,
    @SerialName("gst_percentage") var gstPercentage: String? = null,
    @SerialName("is_gst_inclusive") var isGstInclusive: Boolean? = null,
    @SerialName("image_url") var imageUrl: String? = null,
    @SerialName("is_favorite") var isFavorite: Boolean = false
)

@Serializable
data class CategoryRec(
    val id: Int,
    var name: String,
    @SerialName("is_active") var isActive: Boolean = true,
    @SerialName("menu_items") val menuItems: MutableList<MenuItemRec> = mutableListOf()
)

@Serializable
data class OrderStatusRec(val id: Int, val name: String, @SerialName("order_type") val orderType: String)

@Serializable
data class OrderItemRec(
    val id: Int,
    @SerialName("menu_item") val menuItem: Int?,
    @SerialName("name_at_order") val nameAtOrder: String,
    var quantity: Int,
    var status: OrderStatusRec?,
    @SerialName("is_prepared") var isPrepared: Boolean = false,
    @SerialName("price_at_order") val priceAtOrder: String?,
    @Transient var lineTotal: Double = 0.0
)

@Serializable
data class OrderRec(
    val id: String,
    @SerialName("token_number") var tokenNumber: Int?,
    @SerialName("is_paid") var isPaid: Boolean = false,
    @SerialName("is_completed") var isCompleted: Boolean = false,
    @SerialName("current_status") var currentStatus: OrderStatusRec?,
    @SerialName("order_type") val orderType: String,
    @SerialName("table_identifier") val tableIdentifier: String?,
    val items: MutableList<OrderItemRec> = mutableListOf(),
    @SerialName("created_at") val createdAt: String = now(),
    @SerialName("total_amount") var totalAmount: String? = "0.00",
    @SerialName("points_earned") var pointsEarned: Int? = 0,
    @SerialName("points_redeemed") var pointsRedeemed: Int? = 0,
    @SerialName("loyalty_discount_amount") var loyaltyDiscountAmount: String? = "0.00",
    @SerialName("guest_user_phone") var guestUserPhone: String? = null,
    @SerialName("guest_user_email") var guestUserEmail: String? = null,
    @Transient val restaurantId: String = "",
    @Transient var paymentMethod: String? = null,
    @Transient var paidAt: String? = null
)

@Serializable
data class TableRec(
    val id: String,
    var name: String,
    @SerialName("unique_identifier") val uniqueIdentifier: String,
    @SerialName("restaurant_name") val restaurantName: String?,
    @SerialName("is_occupied") var isOccupied: Boolean = false,
    @SerialName("guest_pin") var guestPin: String? = null,
    @SerialName("created_at") val createdAt: String = now()
)

@Serializable
data class PhoneUser(@SerialName("phone_number") val phoneNumber: String)

@Serializable
data class BannerRec(val id: Long, val title: String?, @SerialName("image_url") val imageUrl: String?)

@Serializable
data class StaffRec(
    val id: Int,
    var name: String,
    var user: PhoneUser,
    @SerialName("salary_rate") var salaryRate: Double = 0.0,
    @SerialName("calculation_type") var calculationType: String = "DAILY"
)

@Serializable
data class AttendanceRec(
    val id: Long,
    @SerialName("staff_id") val staffId: Int,
    val date: String,
    var status: String,
    @SerialName("hours_worked") var hoursWorked: Double = 0.0
)

@Serializable
data class DeviceRec(
    val id: Long,
    @SerialName("staff_id") val staffId: Int,
    @SerialName("device_id") val deviceId: String,
    @SerialName("public_key") val publicKey: String,
    @SerialName("device_name") val deviceName: String? = null,
    @SerialName("registered_at") val registeredAt: String = now()
)

@Serializable
data class ChefUserRec(val name: String?, @SerialName("phone_number") val phoneNumber: String)

@Serializable
data class ChefRec(
    val id: Int,
    val user: ChefUserRec,
    @SerialName("profile_picture") val profilePicture: String? = null,
    @SerialName("is_active") var isActive: Boolean = true
)

@Serializable
data class UpiRec(
    val id: Int,
    val upi_id: String,
    var is_enabled: Boolean,
    val restaurant_name: String,
    @SerialName("is_business") var isBusiness: Boolean = false
)

@Serializable
data class ReceiptConfigRec(
    @SerialName("show_logo") val showLogo: Boolean = true,
    @SerialName("show_restaurant_name") val showRestaurantName: Boolean = true,
    @SerialName("show_address") val showAddress: Boolean = true,
    @SerialName("show_pincode") val showPincode: Boolean = true,
    @SerialName("show_phone") val showPhone: Boolean = true,
    @SerialName("show_tax_number") val showTaxNumber: Boolean = true,
    @SerialName("show_safety_number") val showSafetyNumber: Boolean = true,
    @SerialName("show_order_id") val showOrderId: Boolean = true,
    @SerialName("show_token") val showToken: Boolean = true,
    @SerialName("footer_message") val footerMessage: String = "Thank you! Visit again.",
    @SerialName("layout_type") val layoutType: String = "STANDARD"
)

@Serializable
data class CashTxRec(
    val id: Long,
    val session: Long,
    @SerialName("transaction_type") val transactionType: String,
    val amount: String,
    val description: String,
    @SerialName("created_at") val createdAt: String = now()
)

@Serializable
data class CashSessionRec(
    val id: Long,
    val restaurant: String,
    @SerialName("opened_by") val openedBy: Int,
    @SerialName("opened_by_name") val openedByName: String?,
    @SerialName("closed_by") var closedBy: Int? = null,
    @SerialName("closed_by_name") var closedByName: String? = null,
    @SerialName("opened_at") val openedAt: String = now(),
    @SerialName("closed_at") var closedAt: String? = null,
    @SerialName("opening_float") val openingFloat: String,
    @SerialName("expected_closing_amount") var expectedClosingAmount: String,
    @SerialName("actual_closing_amount") var actualClosingAmount: String? = null,
    var status: String = "OPEN",
    var notes: String? = null,
    val transactions: MutableList<CashTxRec> = mutableListOf()
)

@Serializable
data class ExpenseRec(
    val id: Long? = null,
    val restaurant: String? = null,
    val template: Long? = null,
    @SerialName("template_name") val templateName: String? = null,
    val name: String,
    val amount: String,
    val category: String,
    val date: String = today(),
    val notes: String? = null,
    @SerialName("created_at") val createdAt: String? = null
)

@Serializable
data class TemplateRec(
    val id: Long? = null,
    val restaurant: String? = null,
    val name: String,
    @SerialName("default_amount") val defaultAmount: String,
    val category: String,
    @SerialName("is_active") val isActive: Boolean = true,
    @SerialName("created_at") val createdAt: String? = null
)

@Serializable
data class InventoryRec(
    val id: Long? = null,
    @SerialName("restaurant_id") val restaurantId: String? = null,
    val name: String,
    val sku: String? = null,
    @SerialName("stock_quantity") val stockQuantity: Double,
    @SerialName("min_stock_level") val minStockLevel: Double,
    @SerialName("cost_price") val costPrice: Double,
    @SerialName("selling_price") val sellingPrice: Double? = null,
    val unit: String = "pcs",
    @SerialName("is_sellable") val isSellable: Boolean = false,
    @SerialName("menu_item_id") val menuItemId: Long? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null
)

@Serializable
data class LoyaltyConfigRec(
    val id: Long? = null,
    @SerialName("is_enabled") val isEnabled: Boolean = false,
    @SerialName("points_earn_ratio") val pointsEarnRatio: String = "0.10",
    @SerialName("points_redeem_ratio") val pointsRedeemRatio: String = "1.00",
    @SerialName("min_points_to_redeem") val minPointsToRedeem: Int = 10,
    @SerialName("max_redemption_percentage") val maxRedemptionPercentage: String = "50.00"
)

class LoyaltyAccount(var currentPoints: Int = 0, var lifetimePointsEarned: Int = 0)

@Serializable
data class PaymentAlertRec(
    val id: Long,
    val body: String,
    val amount: String,
    val utr: String? = null,
    @SerialName("created_at") val createdAt: String = now(),
    @Transient val restaurantId: String = ""
)

/** All that one restaurant holds. */
class Place(val info: RestaurantRec, val ownerId: Int) {
    val categories = mutableListOf<CategoryRec>()
    val statuses = listOf("Pending", "Preparing", "Ready", "Completed", "Cancelled")
        .map { OrderStatusRec(newId().toInt(), it, "ALL") }
    val orders = mutableListOf<OrderRec>()
    val tables = mutableListOf<TableRec>()
    val staff = mutableListOf<StaffRec>()
    val attendance = mutableListOf<AttendanceRec>()
    val devices = mutableListOf<DeviceRec>()
    val chefs = mutableListOf<ChefRec>()
    val upiIds = mutableListOf<UpiRec>()
    var receiptConfig = ReceiptConfigRec()
    val cashSessions = mutableListOf<CashSessionRec>()
    val expenses = mutableListOf<ExpenseRec>()
    val templates = mutableListOf<TemplateRec>()
    val inventory = mutableListOf<InventoryRec>()
    var loyaltyConfig = LoyaltyConfigRec(id = newId())
    val loyaltyAccounts = mutableMapOf<String, LoyaltyAccount>()
    val paymentAlerts = mutableListOf<PaymentAlertRec>()

    fun status(name: String) = statuses.first { it.name == name }
    fun menuItem(id: Int) = categories.flatMap { it.menuItems }.firstOrNull { it.id == id }
}

/** The whole in-memory state. Handlers change it only while holding its lock (see [locked]). */
object Db {
    val users = mutableListOf<User>()
    val sessions = mutableMapOf<String, Session>()
    val places = linkedMapOf<String, Place>()
    /** (phone key, context) to code and expiry. */
    val otps = mutableMapOf<Pair<String, String>, Pair<String, Long>>()
    /** Phone key to the time its OTP was last verified; cognito-login links only such phones. */
    val verifiedPhones = mutableMapOf<String, Long>()
    /** Hosted sign-in identity (token subject) to user id. */
    val socialLinks = mutableMapOf<String, Int>()
    /** Display pairing code to restaurant id and expiry. */
    val pairingCodes = mutableMapOf<String, Pair<String, Long>>()
    /** Promotion banners shown to owners; the console's 'banner' command adds one. */
    val banners = mutableListOf<BannerRec>()

    fun user(id: Int) = users.first { it.id == id }
    fun userByPhone(phone: String) = users.firstOrNull { phoneKey(it.phone) == phoneKey(phone) && phoneKey(phone).isNotEmpty() }
    fun userFor(phone: String) = userByPhone(phone) ?: User(newId().toInt(), phone).also { users += it }
    fun order(id: String) = places.values.firstNotNullOfOrNull { p -> p.orders.firstOrNull { it.id == id } }
    fun place(order: OrderRec) = places.getValue(order.restaurantId)
}

inline fun <T> locked(block: Db.() -> T): T = synchronized(Db) { Db.block() }
