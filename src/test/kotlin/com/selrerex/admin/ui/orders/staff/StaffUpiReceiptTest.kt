/*
 * Drives the staff, UPI and receipt settings screens through Compose UI tests backed by a scripted
 * fake API, and checks both what appears on screen and which requests reach the server. Each test
 * first registers responses keyed by method and path, then opens a settings card and waits for
 * text before it interacts. Several handlers capture a mutable string that a DELETE handler
 * empties, so the reload after the action serves a different list. The recorded requests are
 * checked as one string each: method, the full path under the API prefix, a space, then the JSON
 * body.
 */
package com.selrerex.admin.ui.orders.staff

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.runComposeUiTest
import com.selrerex.admin.ui.app.TestKoin
import com.selrerex.admin.ui.viewmodels.TestApi
import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.test.assertTrue

/** The staff, UPI and receipt settings screens, opened from the Settings tab's General category. */
@OptIn(ExperimentalTestApi::class)
class StaffUpiReceiptTest {
    /**
     * Koin is started as a side effect of initialising this field, so it runs before any test body
     * or BeforeEach method touches the view models.
     */
    private val api = TestApi.also { TestKoin.ensureStarted() }

    /**
     * The phone number is a fixed prefix followed by the id, so each staff id gets a different
     * number; the salary rate and calculation type are the same for everyone.
     */
    private fun staff(id: Int, name: String) =
        """{"id":$id,"name":"$name","user":{"phone_number":"+91900000000$id"},"salary_rate":500.0,"calculation_type":"DAILY"}"""

    /**
     * The restaurant name is fixed; business defaults to false, so only callers that pass it get a
     * business entry.
     */
    private fun upi(id: Int, upiId: String, enabled: Boolean, business: Boolean = false) =
        """{"id":$id,"upi_id":"$upiId","is_enabled":$enabled,"restaurant_name":"Spice Hut","is_business":$business}"""

    @BeforeEach
    fun serveRestaurant() {
        // Runs before every test, so its responses are in place before the handlers that each test
        // registers for itself.
        api.serveSettingsRestaurant()
    }

    private fun ComposeUiTest.waitForText(text: String) {
        // fetchSemanticsNodes returns an empty list instead of failing, so this can poll for up to
        // ten seconds; substring matching lets a short phrase match a longer message.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `adds a staff member from the staff screen`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("GET restaurants/r1/staff/attendance/") { "[]" }
        // Created returns the new member, so a list that shows the name is backed by a real POST
        // response.
        api.on("POST restaurants/r1/staff/", HttpStatusCode.Created) { staff(2, "Meena") }
        openSettingsCard("Staff & Attendance")
        waitForText("Ravi")

        onNodeWithContentDescription("Add Staff").performClick()
        // Requiring a set-text action picks the editable field whose label holds this text, not a
        // plain label node with the same words.
        onNode(hasSetTextAction() and hasText("Full Name")).performTextInput("Meena")
        onNode(hasSetTextAction() and hasText("Phone (10 digits)")).performTextInput("9000000002")
        onNodeWithText("Save").performClick()

        waitForText("Meena")
        // The POST must both reach the staff path and carry the typed name in its body.
        assertTrue(api.requests.any { it.startsWith("POST /api/v1/restaurants/r1/staff/ ") && "Meena" in it })
    }

    @Test
    fun `a salary that is not a number keeps Save off`() = runComposeUiTest {
        api.on("GET restaurants/r1/staff/") { "[]" }
        api.on("GET restaurants/r1/staff/attendance/") { "[]" }
        openSettingsCard("Staff & Attendance")
        waitForText("No staff members added yet.")

        onNodeWithContentDescription("Add Staff").performClick()
        onNode(hasSetTextAction() and hasText("Full Name")).performTextInput("Meena")
        onNode(hasSetTextAction() and hasText("Phone (10 digits)")).performTextInput("9000000002")
        // Replacement, rather than input, overwrites whatever the Salary field already holds; the
        // comma makes the value not parse as a number.
        onNode(hasSetTextAction() and hasText("Salary")).performTextReplacement("12,000")

        onNodeWithText("Save").assertIsNotEnabled()
    }

    @Test
    fun `deletes a staff member from their card`() = runComposeUiTest {
        // The GET handler reads this variable on each call, so after the DELETE handler empties
        // it, the next reload returns no staff.
        var listed = "[" + staff(1, "Ravi") + "]"
        api.on("GET restaurants/r1/staff/") { listed }
        api.on("GET restaurants/r1/staff/attendance/") { "[]" }
        api.on("DELETE restaurants/r1/staff/1/", HttpStatusCode.NoContent) { listed = "[]"; "" }
        openSettingsCard("Staff & Attendance")
        waitForText("Ravi")

        // Exactly one card is listed, so the single Delete icon belongs to it.
        onNodeWithContentDescription("Delete").performClick()

        waitForText("No staff members added yet.")
    }

    @Test
    fun `sets a UPI id active from the UPI screen`() = runComposeUiTest {
        // The first ID starts enabled and the second starts disabled.
        api.on("GET restaurants/r1/upi/") { "[" + upi(1, "spice@okaxis", true) + "," + upi(2, "hut@ybl", false) + "]" }
        api.on("PATCH restaurants/r1/upi/2/") { upi(2, "hut@ybl", true) }
        openSettingsCard("UPI IDs")
        waitForText("hut@ybl")

        // onNodeWithText fails when several nodes match, so this also requires that only one card,
        // the inactive one, offers Set Active.
        onNodeWithText("Set Active").performClick()

        // Two list GETs means the first load plus a reload after the PATCH.
        waitUntil(timeoutMillis = 10_000) { api.requests.count { it.startsWith("GET /api/v1/restaurants/r1/upi/ ") } == 2 }
        // An exact match proves the PATCH body carries only the enabled flag and no other fields.
        assertTrue(api.requests.any { it == """PATCH /api/v1/restaurants/r1/upi/2/ {"is_enabled":true}""" })
    }

    @Test
    fun `adds a business UPI id with the OTP`() = runComposeUiTest {
        api.on("GET restaurants/r1/upi/") { "[" + upi(1, "spice@okaxis", true) + "]" }
        api.on("POST auth/request-otp/") { """{"message":"sent"}""" }
        api.on("POST restaurants/r1/upi/", HttpStatusCode.Created) { upi(2, "new@upi", true) }
        openSettingsCard("UPI IDs")
        waitForText("spice@okaxis")

        onNodeWithContentDescription("Add UPI").performClick()
        onNode(hasSetTextAction() and hasText("UPI ID (e.g., user@bank)")).performTextInput("new@upi")
        // This picks the second checkbox-role node on the add form by its position; the final
        // assertion shows that it must set is_business.
        onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))[1].performClick()
        onNodeWithText("Request OTP").performClick()
        // The substring wait only passes once the OTP request has succeeded and its message is
        // shown.
        waitForText("An OTP has been sent")
        onNode(hasSetTextAction() and hasText("4-Digit OTP")).performTextInput("1234")
        onNodeWithText("Verify & Add").performClick()

        waitUntil(timeoutMillis = 10_000) { api.requests.any { it.startsWith("POST /api/v1/restaurants/r1/upi/ ") } }
        val added = api.requests.first { it.startsWith("POST /api/v1/restaurants/r1/upi/ ") }
        // The OTP and the business flag must both travel in the same POST body.
        assertTrue("\"otp_code\":\"1234\"" in added && "\"is_business\":true" in added, added)
    }

    @Test
    fun `switches a UPI id to business`() = runComposeUiTest {
        api.on("GET restaurants/r1/upi/") { "[" + upi(1, "spice@okaxis", true) + "]" }
        api.on("PATCH restaurants/r1/upi/1/") { upi(1, "spice@okaxis", true, business = true) }
        openSettingsCard("UPI IDs")
        waitForText("spice@okaxis")

        // With one UPI entry, only one toggleable node has a sibling that mentions Business.
        onNode(isToggleable() and hasAnySibling(hasText("Business", substring = true))).performClick()

        waitUntil(timeoutMillis = 10_000) { api.requests.any { it.startsWith("PATCH /api/v1/restaurants/r1/upi/1/ ") } }
        // The request list goes into the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(api.requests.any { it == """PATCH /api/v1/restaurants/r1/upi/1/ {"is_business":true}""" }, api.requests.toString())
    }

    @Test
    fun `deletes a UPI id with the OTP`() = runComposeUiTest {
        var listed = "[" + upi(1, "spice@okaxis", true) + "]"
        api.on("GET restaurants/r1/upi/") { listed }
        api.on("POST auth/request-otp/") { """{"message":"sent"}""" }
        api.on("DELETE restaurants/r1/upi/1/", HttpStatusCode.NoContent) { listed = "[]"; "" }
        openSettingsCard("UPI IDs")
        waitForText("spice@okaxis")

        // This Delete is a text button, unlike the icon found by content description on the staff
        // screen.
        onNodeWithText("Delete").performClick()
        waitForText("OTP Code")
        onNode(hasSetTextAction() and hasText("OTP Code")).performTextInput("1234")
        onNodeWithText("Verify & Delete").performClick()

        waitForText("No UPI IDs have been added yet.")
        // The OTP must travel in the DELETE body, and the empty-state text proves the list
        // reloaded after deletion.
        assertTrue(api.requests.any { it.startsWith("DELETE /api/v1/restaurants/r1/upi/1/ ") && "\"otp_code\":\"1234\"" in it }, api.requests.toString())
    }

    @Test
    fun `a sixth UPI id is refused with the limit message`() = runComposeUiTest {
        // This serves five IDs, of which only the first is enabled.
        api.on("GET restaurants/r1/upi/") { (1..5).joinToString(",", "[", "]") { upi(it, "id$it@upi", it == 1) } }
        openSettingsCard("UPI IDs")
        waitForText("id5@upi")

        // No POST handler is registered, so the limit message must come from the screen before any
        // form is sent.
        onNodeWithContentDescription("Add UPI").performClick()

        waitForText("Maximum limit of 5 UPI IDs reached.")
    }

    @Test
    fun `customizes the receipt's lines and footer, previews them and saves them`() = runComposeUiTest {
        // All flags start true except the logo, with the default layout and a known footer.
        val config = """{"show_logo":false,"show_restaurant_name":true,"show_address":true,"show_pincode":true,""" +
            """"show_phone":true,"show_tax_number":true,"show_safety_number":true,"show_order_id":true,"show_token":true,""" +
            """"footer_message":"Come again","layout_type":"DEFAULT"}"""
        api.on("GET restaurants/r1/receipt-config/") { config }
        // The PATCH echoes its own request body, so the screen gets back exactly what it saved.
        api.on("PATCH restaurants/r1/receipt-config/") { it.body }
        openSettingsCard("Receipt Settings")
        waitForText("Come again")
        onNodeWithText("PHONE: +911234567890").assertExists()

        // The switches and the footer field below are only driven after the custom layout is
        // chosen.
        onNodeWithText("Customized layout").performClick()
        // The section switches, in order: logo, name, address, pincode, phone, ...
        onAllNodes(isToggleable() and hasAnySibling(hasText("Show Phone Number")))[4].performScrollTo().performClick()
        // The footer field is found by its current text and cleared; it is then found again by its
        // label, because its text is gone.
        onNode(hasSetTextAction() and hasText("Come again")).performScrollTo().performTextClearance()
        onNode(hasSetTextAction() and hasText("Footer Message")).performTextInput("Thanks for dining")
        // This uses waitUntil's default timeout: the preview must drop the phone line once that
        // switch is off.
        waitUntil { onAllNodesWithText("PHONE: +911234567890").fetchSemanticsNodes().isEmpty() }
        // Two nodes hold the new footer, the text field and the preview, so the preview tracks the
        // field as it is edited.
        assertTrue(onAllNodesWithText("Thanks for dining").fetchSemanticsNodes().size == 2, "the preview follows the footer")
        onNodeWithText("Save").performScrollTo().performClick()

        waitUntil(timeoutMillis = 10_000) { api.requests.any { it.startsWith("PATCH /api/v1/restaurants/r1/receipt-config/") } }
        val saved = api.requests.first { it.startsWith("PATCH /api/v1/restaurants/r1/receipt-config/") }
        // The saved body must carry the switched-off phone, the customised layout and the new
        // footer together.
        assertTrue("\"show_phone\":false" in saved && "\"layout_type\":\"CUSTOMIZED\"" in saved && "Thanks for dining" in saved, saved)
    }
}
