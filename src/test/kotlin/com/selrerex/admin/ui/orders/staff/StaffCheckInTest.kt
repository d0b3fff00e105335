package com.selrerex.admin.ui.orders.staff

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import com.selrerex.admin.ui.app.TestKoin
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import com.selrerex.admin.ui.viewmodels.TestApi
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlin.test.assertTrue
import kotlinx.serialization.json.Json as JsonFormat

/** The staff screen's check-in hub, geofence and staff limit, opened from the Settings tab's General category. */
@OptIn(ExperimentalTestApi::class)
class StaffCheckInTest {
    private val api = TestApi.also { TestKoin.ensureStarted() }

    private fun staff(id: Int, name: String) =
        """{"id":$id,"name":"$name","user":{"phone_number":"+91900000000$id"},"salary_rate":500.0,"calculation_type":"DAILY"}"""

    @BeforeEach
    fun serveRestaurant() {
        api.reset()
        api.on("GET restaurants/r1/") { Json.restaurant() }
        api.on("GET restaurants/banners/") { "[]" }
        api.on("GET restaurants/r1/loyalty/config/") { """{"id":1,"is_enabled":false,"points_earn_ratio":"1.00","points_redeem_ratio":"0.50","min_points_to_redeem":100,"max_redemption_percentage":"20.00"}""" }
        api.on("GET restaurants/r1/staff/attendance/") { "[]" }
    }

    private fun ComposeUiTest.openStaff() {
        val viewModel = GlobalContext.get().get<RestaurantDashboardViewModel> { parametersOf("r1") }
        setContent { SettingsScreen("r1", viewModel, {}, {}, {}) }
        waitForText("Billing & Subscription")
        onNodeWithText("General").performClick()
        onNodeWithText("Staff & Attendance").performScrollTo().performClick()
    }

    private fun ComposeUiTest.waitForText(text: String) {
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun ComposeUiTest.waitForRequest(prefix: String): String {
        waitUntil(timeoutMillis = 10_000) { api.requests.any { it.startsWith(prefix) } }
        return api.requests.first { it.startsWith(prefix) }
    }

    @Test
    fun `registers this device and checks in signed with its key`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("POST restaurants/r1/staff/attendance/register-device/", HttpStatusCode.Created) {
            """{"id":1,"staff_id":1,"device_id":"d","public_key":"k"}"""
        }
        api.on("POST restaurants/r1/staff/attendance/check-in/") { """{"staff_id":1,"date":"2026-01-01","status":"PRESENT"}""" }
        openStaff()
        waitForText("Ravi")
        onNodeWithText("Attendance").performClick()

        onNodeWithText("Register This Phone").performClick()
        val registered = JsonFormat.parseToJsonElement(waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/register-device/ ").substringAfter(' ').substringAfter(' ')).jsonObject
        onNodeWithText("Fingerprint Check-In").performClick()
        onNodeWithContentDescription("Scan Fingerprint").performClick()

        val checkIn = JsonFormat.parseToJsonElement(waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/check-in/ ").substringAfter(' ').substringAfter(' ')).jsonObject
        val pem = registered.getValue("public_key").jsonPrimitive.content
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(pem.lines().filter { "-----" !in it }.joinToString(""))))
        val verifier = Signature.getInstance("SHA256withRSA").apply { initVerify(key); update(checkIn.getValue("payload").jsonPrimitive.content.encodeToByteArray()) }
        assertTrue(verifier.verify(Base64.getDecoder().decode(checkIn.getValue("signature").jsonPrimitive.content)), checkIn.toString())
        assertTrue(checkIn.getValue("location_verification_type").jsonPrimitive.content == "WIFI", checkIn.toString())
    }

    @Test
    fun `sets the restaurant's geofence`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("PATCH restaurants/r1/") { Json.restaurant() }
        openStaff()
        waitForText("Ravi")
        onNodeWithText("Attendance").performClick()

        onNodeWithText("GPS Geofence").performClick()
        onNodeWithText("Edit").performClick()
        onNode(hasSetTextAction() and hasText("Latitude")).performTextInput("12.9715987")
        onNode(hasSetTextAction() and hasText("Longitude")).performTextInput("77.594566")
        onNode(hasSetTextAction() and hasText("Radius (meters)")).performTextInput("150")
        onNodeWithText("Save").performClick()

        val saved = waitForRequest("PATCH /api/v1/restaurants/r1/ ")
        assertTrue("\"latitude\":12.971599" in saved && "\"longitude\":77.594566" in saved && "\"geofence_radius\":150" in saved, saved)
    }

    @Test
    fun `tells the owner the staff limit is 30`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { (1..30).joinToString(",", "[", "]") { staff(it, "Staff $it") } }
        openStaff()
        waitForText("Staff members: 30")

        onNodeWithContentDescription("Add Staff").performClick()

        waitForText("maximum limit of 30 staff members")
    }
}
