/*
 * Runs an embedded Netty server on a free localhost port that answers the auth routes, the
 * restaurant routes and the order websocket with fixed JSON. This lets network and UI tests
 * exercise the real client over HTTP. The object's init block sets the api.host and api.protocol
 * properties and then starts the server; tests trigger it by calling ensureStarted from
 * @BeforeAll. OTP verification accepts only VALID_OTP and returns ACCESS_TOKEN, and the restaurant
 * list and the websocket accept only that token, so a test must sign in or save it first.
 */
package com.selrerex.admin.network

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.IgnoreTrailingSlash
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import java.net.ServerSocket

/**
 * One API server on localhost for every network test. ApiConfig resolves its host once per JVM,
 * so the server is started, and api.host/api.protocol point at it, before ApiConfig is first read.
 */
object LocalApiServer {
    const val VALID_OTP = "1234"
    const val ACCESS_TOKEN = "access-1"

    /** Authorization header seen by the last OTP request. */
    @Volatile var otpRequestAuthorization: String? = null

    /**
     * Binding port 0 has the OS choose a free port. The socket is closed at once so that Netty can
     * bind the same port.
     */
    private val port = ServerSocket(0).use { it.localPort }

    init {
        System.setProperty("api.host", "localhost:$port")
        System.setProperty("api.protocol", "http")
        embeddedServer(Netty, port = port) {
            // IgnoreTrailingSlash lets requests match these routes whether or not they end in a
            // slash.
            install(IgnoreTrailingSlash)
            install(WebSockets)
            routing {
                post("/api/v1/auth/request-otp/") {
                    // Recorded so a test can check that request-otp was sent without a bearer
                    // token; it is null when the header is absent.
                    otpRequestAuthorization = call.request.headers[HttpHeaders.Authorization]
                    // The phone number is read from the raw body with a regex that expects compact
                    // JSON with no space after the colon.
                    val phone = Regex("\"phone_number\":\"([^\"]+)\"").find(call.receiveText())?.groupValues?.get(1)
                    call.respondText("""{"message":"OTP sent to $phone"}""", ContentType.Application.Json)
                }
                post("/api/v1/auth/verify-otp/") {
                    val body = call.receiveText()
                    // The body is matched as text, so it must be compact JSON whose otp_code is
                    // exactly VALID_OTP.
                    if (body.contains("\"otp_code\":\"$VALID_OTP\"")) {
                        // The sign-in context names the role: STAFF_LOGIN, CHEF_LOGIN, else the owner.
                        val role = Regex("\"context\":\"([A-Z]+)_LOGIN\"").find(body)?.groupValues?.get(1) ?: "OWNER"
                        call.respondText(
                            """{"access_token":"$ACCESS_TOKEN","refresh_token":"refresh-1","user_role":"$role","restaurant_id":null}""",
                            ContentType.Application.Json
                        )
                    } else {
                        // A 400 with an error field; the client tests expect this text as the
                        // exception message.
                        call.respondText("""{"error":"Invalid OTP"}""", ContentType.Application.Json, HttpStatusCode.BadRequest)
                    }
                }
                get("/api/v1/restaurants/") {
                    // Only the exact bearer token issued by verify-otp is accepted. Any other
                    // value, including a missing header, gets a 401 with a detail field.
                    if (call.request.headers[HttpHeaders.Authorization] != "Bearer $ACCESS_TOKEN") {
                        call.respondText(
                            """{"detail":"Authentication credentials were not provided."}""",
                            ContentType.Application.Json,
                            HttpStatusCode.Unauthorized
                        )
                    } else {
                        call.respondText(
                            """[{"id":"r1","name":"Spice Hut","currency_code":"INR","is_active":true,"is_open":false,"seats":40}]""",
                            ContentType.Application.Json
                        )
                    }
                }
                // Registers the same one-restaurant reply for both the chef and the staff route.
                for (role in listOf("chef", "staff")) {
                    get("/api/v1/restaurants/$role/me/") {
                        call.respondText("""[{"id":"r1","name":"Spice Hut"}]""", ContentType.Application.Json)
                    }
                }
                webSocket("/ws/guest/restaurant/{restaurantId}/") {
                    // Without the matching token query parameter the handler returns at once,
                    // which ends the session without sending a frame.
                    if (call.request.queryParameters["token"] != ACCESS_TOKEN) return@webSocket
                    val restaurantId = call.parameters["restaurantId"]
                    // Sends a single order.update frame whose table_identifier echoes the
                    // restaurant id from the path, so a test can see which path was used.
                    send(Frame.Text(
                        """{"type":"order.update","order":{"id":"o-7","token_number":7,"is_paid":false,""" +
                            """"is_completed":false,"current_status":null,"order_type":"Counter","table_identifier":"$restaurantId",""" +
                            """"items":[],"created_at":"2026-12-16T10:00:00Z","total_amount":"250.00"}}"""
                    ))
                }
            }
        }.start(wait = false)
    }

    /** Touching this starts the server and sets the settings. */
    fun ensureStarted() = port
}
