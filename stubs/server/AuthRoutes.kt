// Stands in for the program's own API server, which can't be had here: sign-in. The sign-in
// services themselves (SMS OTP, the hosted social sign-in) are plain stand-ins too: OTP codes are
// printed on this console, and a hosted sign-in ID token is taken as an opaque identity.
package stubs.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

private val random = SecureRandom()
private const val OTP_LIFETIME_MS = 5 * 60_000L

fun digits(count: Int) = (1..count).map { random.nextInt(10) }.joinToString("")
fun newToken() = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")

/** Makes a session for [user] in [role] and returns the AuthResponse body. */
fun Db.issue(user: User, role: String, restaurantId: String? = null): JsonObject {
    val session = Session(user.id, role, restaurantId)
    val access = newToken().also { sessions[it] = session }
    val refresh = newToken()
    return buildJsonObject {
        put("access", access); put("refresh", refresh); put("role", role); put("restaurant_id", restaurantId)
    }
}

/** Checks and uses up the code sent to [phone] for [context]; a wrong or stale code is refused. */
fun Db.consumeOtp(phone: String, context: String, code: String?) {
    val key = phoneKey(phone) to context
    val (expected, expiry) = otps[key] ?: badRequest("No OTP was requested for this phone number.")
    if (System.currentTimeMillis() > expiry) { otps.remove(key); badRequest("The OTP has expired. Please request a new one.") }
    if (code?.trim() != expected) badRequest("Invalid OTP.")
    otps.remove(key)
    verifiedPhones[phoneKey(phone)] = System.currentTimeMillis()
}

fun Route.authRoutes() {
    post("auth/request-otp") {
        val body = call.body<JsonObject>()
        val phone = body.str("phone_number", "contact") ?: badRequest("phone_number is required.")
        if (phoneKey(phone).length < 10) badRequest("Enter a valid phone number.")
        val context = body.str("context", "purpose") ?: "LOGIN"
        reply {
            val code = digits(4)
            otps[phoneKey(phone) to context] = code to System.currentTimeMillis() + OTP_LIFETIME_MS
            println("[sign-in stand-in] OTP for $phone ($context): $code")
            buildJsonObject { put("message", "OTP sent to $phone.") }
        }
    }

    post("auth/verify-otp") {
        val body = call.body<JsonObject>()
        val phone = body.str("phone_number", "contact") ?: badRequest("phone_number is required.")
        val context = body.str("context", "purpose") ?: "LOGIN"
        reply {
            consumeOtp(phone, context, body.str("otp_code", "otp"))
            val role = when (context) { "STAFF_LOGIN" -> "STAFF"; "CHEF_LOGIN" -> "CHEF"; else -> "OWNER" }
            val linked = when (role) {
                "STAFF" -> places.values.any { p -> p.staff.any { phoneKey(it.user.phoneNumber) == phoneKey(phone) } }
                "CHEF" -> places.values.any { p -> p.chefs.any { it.isActive && phoneKey(it.user.phoneNumber) == phoneKey(phone) } }
                else -> true
            }
            if (!linked) fail(HttpStatusCode.Forbidden, "This phone number is not registered as ${role.lowercase()} at any restaurant")
            issue(userFor(phone), role)
        }
    }

    post("auth/pair-display") {
        val code = call.body<JsonObject>().str("code")?.trim()
        reply {
            val (restaurantId, expiry) = pairingCodes.remove(code) ?: badRequest("Invalid pairing code.")
            if (System.currentTimeMillis() > expiry) badRequest("The pairing code has expired.")
            val place = places[restaurantId] ?: notFound("Restaurant")
            issue(user(place.ownerId), "DISPLAY", restaurantId)
        }
    }

    post("auth/cognito-login") { cognitoLogin() }

    post("restaurants/{rid}/display-pairing-code") {
        val token = bearer(); val rid = rid()
        reply {
            place(token, rid, ownerOnly = true)
            pairingCodes.entries.removeIf { it.value.first == rid || System.currentTimeMillis() > it.value.second }
            var code: String
            do code = digits(6) while (code in pairingCodes)
            pairingCodes[code] = rid!! to System.currentTimeMillis() + 10 * 60_000L
            buildJsonObject { put("code", code) }
        }
    }

    get("auth/user") {
        val token = bearer()
        reply {
            val session = sessionOf(token)
            val user = user(session.userId)
            val key = phoneKey(user.phone)
            buildJsonObject {
                put("id", user.id); put("phone_number", user.phone); put("email", user.email); put("name", user.name)
                put("is_owner", session.role == "OWNER")
                put("is_chef", places.values.any { p -> p.chefs.any { it.isActive && phoneKey(it.user.phoneNumber) == key } })
                put("is_staff", places.values.any { p -> p.staff.any { phoneKey(it.user.phoneNumber) == key } })
            }
        }
    }
}

/**
 * The hosted sign-in's ID token names the person. A JWT's payload gives its subject, email and
 * phone; any other string is itself the identity. A person whose identity is not yet linked to a
 * phone is asked to verify one by OTP, then sends the token again with that phone.
 */
private suspend fun RoutingContext.cognitoLogin() {
    val body = call.body<JsonObject>()
    val idToken = body.str("id_token")
        ?: badRequest("The sign-in token is required.")
    val claims = runCatching {
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(idToken.split(".")[1]))).jsonObject
    }.getOrNull()
    val identity = claims?.str("sub", "email") ?: idToken
    val phone = body.str("phone_number") ?: claims?.str("phone_number")
    reply {
        val user = socialLinks[identity]?.let { user(it) } ?: phone?.let {
            val verifiedAt = verifiedPhones[phoneKey(it)]
                ?: fail(HttpStatusCode.Forbidden, "Verify this phone number by OTP before linking it")
            if (System.currentTimeMillis() - verifiedAt > 15 * 60_000L) fail(HttpStatusCode.Forbidden, "Phone verification has expired; verify again")
            userFor(it).also { u -> socialLinks[identity] = u.id }
        }
        if (user == null) {
            buildJsonObject {
                put("needs_phone_verification", true); put("verified", false)
                put("email", claims?.str("email"))
            }
        } else {
            claims?.str("email")?.let { user.email = it }
            claims?.str("name")?.let { user.name = it }
            val tokens = issue(user, "OWNER")
            buildJsonObject {
                put("needs_phone_verification", false); put("verified", true)
                put("access", tokens.str("access")); put("refresh", tokens.str("refresh"))
                put("phone_number", user.phone); put("email", user.email)
            }
        }
    }
}
