// Stands in for the program's own API server, which can't be had here: staff, attendance, wages,
// and signed device check-ins.
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDate
import java.util.Base64
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@Serializable
private data class StaffInput(
    val name: String,
    @SerialName("phone_number") val phoneNumber: String,
    @SerialName("salary_rate") val salaryRate: Double = 0.0,
    @SerialName("calculation_type") val calculationType: String = "DAILY"
)

@Serializable
private data class AttendanceInput(@SerialName("staff_id") val staffId: Int, val status: String, @SerialName("hours_worked") val hoursWorked: Double = 0.0)

@Serializable
private data class BulkAttendance(val date: String, val attendances: List<AttendanceInput>)

@Serializable
private data class SplitHours(val date: String, @SerialName("staff_ids") val staffIds: List<Int>, @SerialName("total_hours") val totalHours: Double)

@Serializable
private data class CheckIn(
    @SerialName("device_id") val deviceId: String = "",
    val payload: String = "",
    val signature: String = "",
    val status: String = "PRESENT",
    @SerialName("hours_worked") val hoursWorked: Double = 8.0,
    @SerialName("location_verification_type") val locationVerificationType: String = "MANUAL",
    @SerialName("wifi_ssid") val wifiSsid: String? = null,
    @SerialName("staff_id") val staffId: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)

private val calculationTypes = setOf("DAILY", "HOURLY", "MONTHLY")

private fun StaffInput.checked(): StaffInput {
    if (name.isBlank()) badRequest("Staff name is required.")
    if (phoneKey(phoneNumber).length < 10) badRequest("Enter a valid phone number.")
    if (calculationType !in calculationTypes) badRequest("calculation_type must be one of $calculationTypes.")
    if (salaryRate < 0) badRequest("salary_rate cannot be negative.")
    return this
}

private fun date(value: String?): String = runCatching { LocalDate.parse(value!!.trim()).toString() }.getOrNull() ?: badRequest("Invalid date: $value")

/** Saves one day's attendance for one staff member, replacing what that day held. */
private fun Place.mark(staffId: Int, date: String, status: String, hours: Double): AttendanceRec {
    if (staff.none { it.id == staffId }) notFound("Staff $staffId")
    val existing = attendance.firstOrNull { it.staffId == staffId && it.date == date }
    return existing?.apply { this.status = status; hoursWorked = hours }
        ?: AttendanceRec(newId(), staffId, date, status, hours).also { attendance += it }
}

/** Days present count a half day as half; wages follow the staff member's calculation type. */
fun Place.wages(start: String, end: String): List<JsonObject> = staff.map { member ->
    val days = attendance.filter { it.staffId == member.id && it.date in start..end }
    val present = days.sumOf { when (it.status.uppercase()) { "PRESENT" -> 1.0; "HALF_DAY" -> 0.5; else -> 0.0 } }
    val hours = days.filter { it.status.uppercase() != "ABSENT" }.sumOf { it.hoursWorked }
    val pay = when (member.calculationType) {
        "HOURLY" -> hours * member.salaryRate
        "MONTHLY" -> member.salaryRate / 30.0 * present
        else -> present * member.salaryRate
    }
    buildJsonObject {
        put("staff_id", member.id); put("staff_name", member.name); put("phone_number", member.user.phoneNumber)
        put("calculation_type", member.calculationType); put("salary_rate", member.salaryRate)
        put("total_days_present", present); put("total_hours_worked", hours); put("calculated_wages", Math.round(pay * 100) / 100.0)
    }
}

private fun publicKey(pem: String) = runCatching {
    val der = Base64.getMimeDecoder().decode(pem.replace(Regex("-----[A-Z ]+-----"), "").trim())
    KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der))
}.getOrNull()

private fun verifies(publicKeyPem: String, payload: String, signature: String): Boolean = runCatching {
    val key = publicKey(publicKeyPem)!!
    val signed = runCatching { Base64.getDecoder().decode(signature.trim()) }.getOrElse { java.util.HexFormat.of().parseHex(signature.trim()) }
    Signature.getInstance("SHA256withRSA").run { initVerify(key); update(payload.toByteArray()); verify(signed) }
}.getOrDefault(false)

private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1); val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

/** The staff record of the signed-in staff member, for calls that don't name one. */
private fun Db.ownStaffId(token: String?, place: Place): Int? {
    val key = phoneKey(user(sessionOf(token).userId).phone)
    return place.staff.firstOrNull { phoneKey(it.user.phoneNumber) == key }?.id
}

fun Route.staffRoutes() {
    get("restaurants/{rid}/staff") { val t = bearer(); val r = rid(); reply { place(t, r).staff } }
    post("restaurants/{rid}/staff") {
        val t = bearer(); val r = rid(); val body = call.body<StaffInput>().checked()
        reply(HttpStatusCode.Created) {
            val place = place(t, r, ownerOnly = true)
            if (place.staff.any { phoneKey(it.user.phoneNumber) == phoneKey(body.phoneNumber) }) badRequest("Staff with this phone number already exists.")
            StaffRec(newId().toInt(), body.name.trim(), PhoneUser(body.phoneNumber), body.salaryRate, body.calculationType).also { place.staff += it }
        }
    }
    put("restaurants/{rid}/staff/{sid}") {
        val t = bearer(); val r = rid(); val sid = intParam("sid"); val body = call.body<StaffInput>().checked()
        reply {
            val member = place(t, r, ownerOnly = true).staff.firstOrNull { it.id == sid } ?: notFound("Staff")
            member.apply { name = body.name.trim(); user = PhoneUser(body.phoneNumber); salaryRate = body.salaryRate; calculationType = body.calculationType }
        }
    }
    delete("restaurants/{rid}/staff/{sid}") {
        val t = bearer(); val r = rid(); val sid = intParam("sid")
        noContent {
            val place = place(t, r, ownerOnly = true)
            if (!place.staff.removeIf { it.id == sid }) notFound("Staff")
            place.attendance.removeIf { it.staffId == sid }; place.devices.removeIf { it.staffId == sid }
        }
    }
    get("restaurants/{rid}/staff/attendance") {
        val t = bearer(); val r = rid()
        reply { place(t, r).attendance.sortedWith(compareByDescending<AttendanceRec> { it.date }.thenBy { it.staffId }) }
    }
    post("restaurants/{rid}/staff/attendance/bulk-save") {
        val t = bearer(); val r = rid(); val body = call.body<BulkAttendance>(); val day = date(body.date)
        reply { val place = place(t, r); body.attendances.map { place.mark(it.staffId, day, it.status.uppercase(), it.hoursWorked) } }
    }
    post("restaurants/{rid}/staff/attendance/split-hours") {
        val t = bearer(); val r = rid(); val body = call.body<SplitHours>(); val day = date(body.date)
        if (body.staffIds.isEmpty()) badRequest("Choose at least one staff member.")
        if (body.totalHours < 0) badRequest("total_hours cannot be negative.")
        val share = Math.round(body.totalHours / body.staffIds.size * 100) / 100.0
        reply { val place = place(t, r); body.staffIds.distinct().map { place.mark(it, day, "PRESENT", share) } }
    }
    get("restaurants/{rid}/staff/attendance/calculate-wages") {
        val t = bearer(); val r = rid()
        val start = date(q("start", "start_date")); val end = date(q("end", "end_date"))
        reply { place(t, r).wages(start, end) }
    }
    post("restaurants/{rid}/staff/attendance/register-device") {
        val t = bearer(); val r = rid(); val body = call.body<JsonObject>()
        val deviceId = body.str("device_id") ?: badRequest("device_id is required.")
        val publicKey = body.str("public_key") ?: badRequest("public_key is required.")
        if (publicKey(publicKey) == null) badRequest("public_key is not a valid RSA public key.")
        reply(HttpStatusCode.Created) {
            val place = place(t, r)
            val staffId = body.int("staff_id") ?: ownStaffId(t, place) ?: badRequest("staff_id is required.")
            if (place.staff.none { it.id == staffId }) notFound("Staff $staffId")
            place.devices.removeIf { it.staffId == staffId }
            DeviceRec(newId(), staffId, deviceId, publicKey, body.str("device_name")).also { place.devices += it }
        }
    }
    post("restaurants/{rid}/staff/attendance/check-in") {
        val t = bearer(); val r = rid(); val body = call.body<CheckIn>()
        // The signed payload reads "checkin:<date>:<staff id or me>".
        val parts = body.payload.split(":")
        if (parts.size != 3 || parts[0] != "checkin") badRequest("Malformed check-in payload.")
        val day = date(parts[1])
        reply {
            val place = place(t, r)
            val staffId = body.staffId ?: parts[2].toIntOrNull() ?: ownStaffId(t, place) ?: badRequest("staff_id is required.")
            val device = place.devices.firstOrNull { it.staffId == staffId } ?: fail(HttpStatusCode.Forbidden, "No registered device for this staff member")
            if (!verifies(device.publicKey, body.payload, body.signature)) fail(HttpStatusCode.Forbidden, "Device signature could not be verified")
            if (body.locationVerificationType == "GPS") {
                val info = place.info
                if (info.latitude != null && info.longitude != null && info.geofenceRadius != null) {
                    if (body.latitude == null || body.longitude == null) badRequest("Location is required for a GPS check-in.")
                    val distance = metres(info.latitude!!, info.longitude!!, body.latitude, body.longitude)
                    if (distance > info.geofenceRadius!!) fail(HttpStatusCode.Forbidden, "You are ${distance.toInt()} m from the restaurant, outside its ${info.geofenceRadius} m area")
                }
            }
            place.mark(staffId, day, body.status.uppercase(), body.hoursWorked)
        }
    }
}
