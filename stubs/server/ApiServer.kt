// Stands in for the program's own API server ({protocol}://{host}/api/v1/ and its websocket),
// which can't be had here. Start: mvn -q -o compile exec:java -Dexec.mainClass=stubs.server.ApiServerKt -Dexec.args="8080"
// and point the program at it with CHEF_API_HOST=localhost:8080 CHEF_API_PROTOCOL=http.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.createApplicationPlugin
import io.ktor.server.application.hooks.CallFailed
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.plugins.BadRequestException
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.IgnoreTrailingSlash
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.pingPeriod
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.time.Duration.Companion.seconds

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("CHEF_API_PORT")?.toIntOrNull() ?: 8080
    println("API server stand-in on http://127.0.0.1:$port/api/v1/  (run the program with CHEF_API_HOST=localhost:$port CHEF_API_PROTOCOL=http)")
    startConsole()
    embeddedServer(Netty, port = port, host = "127.0.0.1") { apiModule() }.start(wait = true)
}

val wire = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = true; coerceInputValues = true; isLenient = true }

class ApiError(val status: HttpStatusCode, val detail: String) : Exception(detail)

/** The client shows the body's "detail"; 401 and 403 carry their number because the UI looks for it. */
fun fail(status: HttpStatusCode, detail: String): Nothing =
    throw ApiError(status, if (status.value == 401 || status.value == 403) "$detail (${status.value})" else detail)

fun notFound(what: String): Nothing = fail(HttpStatusCode.NotFound, "$what not found.")
fun badRequest(detail: String): Nothing = fail(HttpStatusCode.BadRequest, detail)

fun Application.apiModule() {
    install(IgnoreTrailingSlash)
    install(WebSockets) { pingPeriod = 30.seconds }
    install(createApplicationPlugin("ErrorBody") {
        on(CallFailed) { call, cause ->
            val (status, detail) = when (cause) {
                is ApiError -> cause.status to cause.detail
                is BadRequestException, is SerializationException, is IllegalArgumentException ->
                    HttpStatusCode.BadRequest to "Invalid request: ${(cause.cause ?: cause).message}"
                else -> HttpStatusCode.InternalServerError to "Server error: ${cause.message}"
            }
            if (status == HttpStatusCode.InternalServerError) cause.printStackTrace()
            call.respondText(wire.encodeToString(buildJsonObject { put("detail", detail) }), ContentType.Application.Json, status)
        }
    })
    routing {
        route("/api/v1") {
            authRoutes()
            restaurantRoutes()
            staffRoutes()
            orderRoutes()
            moneyRoutes()
        }
        get("/assets/webp/{key}") { call.respondBytes(placeholderImage(call.parameters["key"].orEmpty()), ContentType("image", "png")) }
        orderSocket()
    }
}

// ---------- JSON in and out ----------

suspend inline fun <reified T> ApplicationCall.body(): T = wire.decodeFromString(receiveText().ifBlank { "{}" })

suspend inline fun <reified T> RoutingContext.reply(status: HttpStatusCode = HttpStatusCode.OK, block: Db.() -> T) {
    val value = locked(block)
    call.respondText(wire.encodeToString(value), ContentType.Application.Json, status)
}

suspend fun RoutingContext.noContent(block: Db.() -> Unit) {
    locked(block)
    call.respondText("", status = HttpStatusCode.NoContent)
}

fun JsonObject.str(vararg keys: String): String? = keys.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.contentOrNull }
fun JsonObject.has(key: String) = containsKey(key)
fun JsonObject.int(key: String) = this[key]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()?.toInt()
fun JsonObject.bool(key: String) = this[key]?.jsonPrimitive?.contentOrNull?.toBooleanStrictOrNull()
fun String?.amount(): Double = this?.toDoubleOrNull() ?: 0.0

// ---------- who is calling ----------

fun RoutingContext.bearer(): String? =
    call.request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

fun Db.sessionOf(token: String?): Session =
    token?.let { sessions[it] } ?: fail(HttpStatusCode.Unauthorized, "Authentication credentials are missing, invalid or expired")

fun Db.allows(place: Place, session: Session): Boolean {
    val phone = phoneKey(user(session.userId).phone)
    return when (session.role) {
        "OWNER" -> place.ownerId == session.userId
        "STAFF" -> place.staff.any { phoneKey(it.user.phoneNumber) == phone }
        "CHEF" -> place.chefs.any { it.isActive && phoneKey(it.user.phoneNumber) == phone }
        "DISPLAY" -> session.restaurantId == place.info.id
        else -> false
    }
}

/** The restaurant named by {rid} (or [id]), after checking that the caller may use it. */
fun Db.place(token: String?, id: String?, ownerOnly: Boolean = false): Place {
    val session = sessionOf(token)
    val place = places[id] ?: notFound("Restaurant")
    if (!allows(place, session) || (ownerOnly && session.role != "OWNER"))
        fail(HttpStatusCode.Forbidden, "You do not have permission for this restaurant")
    return place
}

fun RoutingContext.rid(): String? = call.parameters["rid"]
fun RoutingContext.q(vararg names: String): String? = names.firstNotNullOfOrNull { call.request.queryParameters[it] }
fun RoutingContext.intParam(name: String): Int = call.parameters[name]?.toIntOrNull() ?: badRequest("Bad $name")
fun RoutingContext.longParam(name: String): Long = call.parameters[name]?.toLongOrNull() ?: badRequest("Bad $name")

/** Missing menu art: a plain square in a colour taken from the key, with a darker band. */
fun placeholderImage(key: String): ByteArray {
    val image = BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color.getHSBColor((key.hashCode() and 0xFFFF) / 65535f, 0.35f, 0.9f)
    g.fillRect(0, 0, 128, 128)
    g.color = g.color.darker()
    g.fillRect(0, 96, 128, 32)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
