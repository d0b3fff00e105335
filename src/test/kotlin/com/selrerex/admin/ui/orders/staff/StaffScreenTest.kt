/*
 * Tests the staff screen reached from the Settings tab's General category: attendance, hour
 * splitting, wage ranges, editing, device registration with a signed check-in, the geofence and
 * the staff limit. Each test serves a staff list plus the endpoint under test, opens the screen
 * with openStaff, and acts on it. It then fetches the raw request with waitForRequest and checks
 * fragments of its JSON. @BeforeEach resets TestApi through serveSettingsRestaurant and serves an
 * empty attendance list. The check-in test rebuilds the public key from the registered PEM text
 * and verifies the check-in signature with SHA256withRSA, so the key pair and the payload bytes
 * must agree.
 */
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
import com.selrerex.admin.ui.viewmodels.TestApi
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.security.KeyFactory
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import androidx.compose.ui.test.performTextReplacement
import kotlin.test.assertEquals
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import kotlin.test.assertTrue
import kotlinx.serialization.json.Json as JsonFormat

/** The staff screen's jobs (attendance, split hours, wages, edit, check-in hub, geofence, staff limit), opened from the Settings tab's General category. */
@OptIn(ExperimentalTestApi::class)
class StaffScreenTest {
    /**
     * Building the instance also makes sure the test Koin is running before openSettingsCard asks
     * it for a view model.
     */
    private val api = TestApi.also { TestKoin.ensureStarted() }

    /**
     * The phone number is a fixed prefix with the id appended, which keeps members distinct. Every
     * member has a rate of 500.0 and is DAILY unless a type is given.
     */
    private fun staff(id: Int, name: String, type: String = "DAILY") =
        """{"id":$id,"name":"$name","user":{"phone_number":"+91900000000$id"},"salary_rate":500.0,"calculation_type":"$type"}"""

    /**
     * The date comes from LocalDate.now(), so the answer refers to the same day the screen is
     * working with.
     */
    private fun attendance(staffId: Int, status: String, hours: Double) =
        """{"id":$staffId,"staff_id":$staffId,"date":"${LocalDate.now()}","status":"$status","hours_worked":$hours}"""

    @BeforeEach
    fun serveRestaurant() {
        api.serveSettingsRestaurant()
        api.on("GET restaurants/r1/staff/attendance/") { "[]" }
    }

    private fun ComposeUiTest.openStaff() = openSettingsCard("Staff & Attendance")

    private fun ComposeUiTest.waitForText(text: String) {
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Polls for up to 10 seconds, then returns the first recorded line with this prefix. Callers
     * end the prefix with a space after the path, so a longer path such as bulk-save cannot match
     * a shorter one.
     */
    private fun ComposeUiTest.waitForRequest(prefix: String): String {
        waitUntil(timeoutMillis = 10_000) { api.requests.any { it.startsWith(prefix) } }
        return api.requests.first { it.startsWith(prefix) }
    }

    @Test
    fun `marks attendance with hours and saves it`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Asha", "HOURLY") + "]" }
        api.on("POST restaurants/r1/staff/attendance/bulk-save/") { "[" + attendance(1, "PRESENT", 6.5) + "]" }
        openStaff()
        waitForText("Asha")
        onNodeWithText("Attendance").performClick()

        onNodeWithText("Present").performScrollTo().performClick()
        // Replacement overwrites whatever the hours field already shows, where plain input would
        // append to it.
        onNode(hasSetTextAction() and hasText("Hours")).performTextReplacement("6.5")
        onNodeWithText("Save Attendance").performScrollTo().performClick()

        // The returned line holds the method, the path and the body, so the substring checks below
        // look inside the JSON.
        val saved = waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/bulk-save/ ")
        assertTrue("\"status\":\"PRESENT\"" in saved && "\"hours_worked\":6.5" in saved, saved)
    }

    @Test
    fun `splits a group's hours`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "," + staff(2, "Meena") + "]" }
        api.on("POST restaurants/r1/staff/attendance/split-hours/") { "[" + attendance(1, "PRESENT", 4.0) + "," + attendance(2, "PRESENT", 4.0) + "]" }
        openStaff()
        waitForText("Ravi")
        onNodeWithText("Splitter").performClick()

        // The label gives 4.0 hours each because the 8.0 total is split across the two members.
        // The request must carry both ids and that total.
        onNodeWithText("Split & Save (4.0 hrs each)").performScrollTo().performClick()

        val split = waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/split-hours/ ")
        assertTrue("\"staff_ids\":[1,2]" in split && "\"total_hours\":8.0" in split, split)
    }

    @Test
    fun `calculates wages for today, this week, this month and a range`() = runComposeUiTest {
        // Collects the start and end query values of each wage request, in the order the requests
        // arrive.
        val ranges = mutableListOf<Pair<String, String>>()
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("GET restaurants/r1/staff/attendance/calculate-wages/") { request ->
            ranges += request.query["start"].orEmpty() to request.query["end"].orEmpty()
            """[{"staff_id":1,"staff_name":"Ravi","phone_number":"+919000000001","calculation_type":"DAILY","salary_rate":500.0,""" +
                """"total_days_present":10.0,"total_hours_worked":0.0,"calculated_wages":5000.0}]"""
        }
        openStaff()
        waitForText("Ravi")
        onNodeWithText("Calculator").performClick()

        onNodeWithText("Today").performClick()
        waitForText("₹5000.0")
        onNodeWithText("This Week").performClick()
        onNodeWithText("This Month").performClick()
        onNode(hasSetTextAction() and hasText("Start Date")).performTextReplacement("2026-11-01")
        onNodeWithText("Calculate Wages").performClick()

        // The four clicks each send one request: today, this week, this month, and the typed start
        // date.
        waitUntil(timeoutMillis = 10_000) { ranges.size == 4 }
        val today = LocalDate.now()
        // The end date is always today. Week start is the latest first day of the week for the
        // default locale, or today if today is that day: on a Wednesday with Monday-first weeks it
        // is two days back. Month start is day 1 of the current month.
        assertEquals(
            listOf(today, today.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek)), today.withDayOfMonth(1), LocalDate.parse("2026-11-01"))
                .map { it.toString() to today.toString() },
            ranges
        )
    }

    @Test
    fun `edits a staff member`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("PUT restaurants/r1/staff/1/") { staff(1, "Ravi Kumar") }
        openStaff()
        waitForText("Ravi")

        onNodeWithContentDescription("Edit").performClick()
        // The name field is found by its current text and replaced. The PUT body must then carry
        // the new name.
        onNode(hasSetTextAction() and hasText("Ravi")).performTextReplacement("Ravi Kumar")
        onNodeWithText("Save").performClick()

        waitForText("Ravi Kumar")
        assertTrue(api.requests.any { it.startsWith("PUT /api/v1/restaurants/r1/staff/1/ ") && "Ravi Kumar" in it })
    }

    @Test
    fun `registers a device for a staff member from their card`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("POST restaurants/r1/staff/attendance/register-device/", HttpStatusCode.Created) {
            """{"id":1,"staff_id":1,"device_id":"d","public_key":"k"}"""
        }
        openStaff()
        waitForText("Ravi")

        // Opens device registration from the member's card. The request must carry the staff id, a
        // device name and a PEM public key.
        onNodeWithContentDescription("Device").performClick()
        onNodeWithText("Register Device").performClick()

        val registered = waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/register-device/ ")
        assertTrue("\"staff_id\":1" in registered && "\"device_name\":\"Pixel 7 Pro\"" in registered && "BEGIN PUBLIC KEY" in registered, registered)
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
        // Raw lines are method, space, path, space, body. Taking the text after two spaces leaves
        // just the JSON body.
        val registered = JsonFormat.parseToJsonElement(waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/register-device/ ").substringAfter(' ').substringAfter(' ')).jsonObject
        onNodeWithText("Fingerprint Check-In").performClick()
        // The fingerprint scan triggers the check-in, which is signed with the key pair registered
        // just above.
        onNodeWithContentDescription("Scan Fingerprint").performClick()

        val checkIn = JsonFormat.parseToJsonElement(waitForRequest("POST /api/v1/restaurants/r1/staff/attendance/check-in/ ").substringAfter(' ').substringAfter(' ')).jsonObject
        val pem = registered.getValue("public_key").jsonPrimitive.content
        // Lines with dashes, the PEM header and footer, are dropped and the rest is joined and
        // decoded. The result is read as an X.509 RSA public key.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(pem.lines().filter { "-----" !in it }.joinToString(""))))
        // The signature is checked over the UTF-8 bytes of the payload string exactly as sent.
        val verifier = Signature.getInstance("SHA256withRSA").apply { initVerify(key); update(checkIn.getValue("payload").jsonPrimitive.content.encodeToByteArray()) }
        assertTrue(verifier.verify(Base64.getDecoder().decode(checkIn.getValue("signature").jsonPrimitive.content)), checkIn.toString())
        // The check-in must also report WIFI as its location check type.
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
        // Edit reveals the three fields, which start empty here, so plain input is enough.
        onNodeWithText("Edit").performClick()
        onNode(hasSetTextAction() and hasText("Latitude")).performTextInput("12.9715987")
        onNode(hasSetTextAction() and hasText("Longitude")).performTextInput("77.594566")
        onNode(hasSetTextAction() and hasText("Radius (meters)")).performTextInput("150")
        onNodeWithText("Save").performClick()

        val saved = waitForRequest("PATCH /api/v1/restaurants/r1/ ")
        // The typed latitude 12.9715987 must arrive as 12.971599, rounded to six decimals. The
        // radius goes as the whole number 150.
        assertTrue("\"latitude\":12.971599" in saved && "\"longitude\":77.594566" in saved && "\"geofence_radius\":150" in saved, saved)
    }

    @Test
    fun `tells the owner the staff limit is 30`() = runComposeUiTest {
        // Serves exactly 30 members, joined into a single JSON array.
        api.on("GET restaurants/r1/staff/") { (1..30).joinToString(",", "[", "]") { staff(it, "Staff $it") } }
        openStaff()
        waitForText("Staff members: 30")

        onNodeWithContentDescription("Add Staff").performClick()

        // At 30 members, Add Staff must show the limit message. No staff POST answer is
        // registered.
        waitForText("maximum limit of 30 staff members")
    }
}
