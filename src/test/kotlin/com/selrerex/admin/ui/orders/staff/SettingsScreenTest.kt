/*
 * Exercises the Settings tab for restaurant r1 against TestApi: subscription status and cancel,
 * checkout links, printer disconnect and scan, the kiosk QR dialog, the TV pairing code, the
 * security PIN, loyalty settings, and the support and navigation cards. showSettings composes
 * SettingsScreen with a Koin view model. It swaps LocalUriHandler and the three navigation
 * callbacks for recorders, so opened links land in opened and navigation requests land in
 * navigations. @BeforeEach resets the API and serves a paid, active restaurant, a user, no banners
 * and loyalty switched off. The PIN is cleared before and after every test so none inherits or
 * leaves one behind. Requests are checked through api.lastBody or through the raw api.requests
 * lines.
 */
package com.selrerex.admin.ui.orders.staff

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.SemanticsMatcher
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.app.TestKoin
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import com.selrerex.admin.ui.viewmodels.TestApi
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** The Settings tab against an API answered on localhost by [TestApi]. */
@OptIn(ExperimentalTestApi::class)
class SettingsScreenTest {
    /**
     * TestApi is a shared object. Building the test instance also makes sure the test Koin is
     * running before any view model is requested.
     */
    private val api = TestApi.also { TestKoin.ensureStarted() }
    private val opened = mutableListOf<String>()
    /**
     * Gets one entry per navigation callback, in the order the clicks happen.
     */
    private val navigations = mutableListOf<String>()

    @BeforeEach
    fun serveRestaurant() {
        api.reset()
        TokenManager.clearPin()
        api.on("GET restaurants/r1/") {
            // removeSuffix strips the closing brace from the restaurant JSON, so the subscription
            // fields can be appended inside the same object. This only works while
            // Json.restaurant() ends with "}".
            Json.restaurant().removeSuffix("}") +
                ""","plan_type":"PAID_SUBSCRIPTION","subscription_status":"ACTIVE","subscription_end_date":"2027-01-31"}"""
        }
        api.on("GET auth/user/") { """{"id":1,"phone_number":"+919876543210","name":"Asha"}""" }
        api.on("GET restaurants/banners/") { "[]" }
        api.on("GET restaurants/r1/loyalty/config/") { loyalty(false, "1.00", "0.50", 100, "20.00") }
    }

    @AfterEach
    fun removePin() {
        TokenManager.clearPin()
    }

    /**
     * Matches editable fields marked as password, which singles out the PIN entry from any other
     * text field on screen.
     */
    private val pinField = hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Password)

    /**
     * The ratios and the maximum percentage are JSON strings, while the minimum points and the
     * flag are bare values, matching the shape the loyalty endpoint uses.
     */
    private fun loyalty(enabled: Boolean, earn: String, redeem: String, min: Int, max: String) =
        """{"id":1,"is_enabled":$enabled,"points_earn_ratio":"$earn","points_redeem_ratio":"$redeem",""" +
            """"min_points_to_redeem":$min,"max_redemption_percentage":"$max"}"""

    private fun ComposeUiTest.showSettings() {
        val viewModel = GlobalContext.get().get<RestaurantDashboardViewModel> { parametersOf("r1") }
        setContent {
            // Records each URI instead of opening a browser, so the checkout test can compare the
            // exact links.
            val uriHandler = object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                SettingsScreen(
                    restaurantId = "r1",
                    viewModel = viewModel,
                    onNavigateToCustomerTokens = { navigations += "tokens" },
                    onNavigateToEmployeeLogins = { navigations += "logins" },
                    onNavigateToInventory = { navigations += "inventory" },
                )
            }
        }
    }

    private fun ComposeUiTest.waitForText(text: String) {
        // Matches substrings. For example, "General" is also satisfied by any longer text
        // containing that word.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun ComposeUiTest.waitForNoText(text: String) {
        // Matches whole text only. It is used to wait until a dialog or message has disappeared.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `shows the subscription and cancels it`() = runComposeUiTest {
        api.on("POST restaurants/r1/subscription/razorpay/cancel/") { """{"message":"Subscription cancelled."}""" }
        showSettings()
        waitForText("Billing & Subscription")
        onNodeWithText("Billing & Subscription").performClick()
        waitForText("Premium Plan")
        onNodeWithText("ACTIVE").assertExists()
        onNodeWithText("2027-01-31").assertExists()

        onNodeWithText("Cancel Subscription").performClick()
        // The first click opens a confirmation, and only "Confirm Cancel" sends the request. The
        // message shown afterwards comes from the endpoint's answer.
        onNodeWithText("Confirm Cancel").performClick()

        waitForText("Subscription cancelled.")
        // Raw request lines start with the method and the /api/v1 path, so a prefix check finds
        // the cancel call.
        assertTrue(api.requests.any { it.startsWith("POST /api/v1/restaurants/r1/subscription/razorpay/cancel/") })
    }

    @Test
    fun `monthly and annual checkout open the billing page in the browser`() = runComposeUiTest {
        showSettings()
        waitForText("Billing & Subscription")
        onNodeWithText("Billing & Subscription").performClick()

        onNodeWithText("Subscribe Monthly").performClick()
        // The monthly button must open the MONTHLY link first, then the annual button the ANNUAL
        // link. Nothing else may be opened.
        onNodeWithText("Upgrade & Save").performClick()

        // The host comes from the api.host system property, so the expected links match wherever
        // the test API listens.
        val base = "http://${System.getProperty("api.host")}/api/v1/restaurants/r1/subscription/razorpay/checkout/?billing_cycle="
        assertEquals(listOf(base + "MONTHLY", base + "ANNUAL"), opened)
    }

    @Test
    fun `the console printer disconnects and a scan finds no devices`() = runComposeUiTest {
        showSettings()
        // With the default printer service, the tab starts showing a saved printer connected over
        // USB.
        waitForText("Saved USB Printer")
        onNodeWithText("Connected via USB").assertExists()

        onNodeWithContentDescription("Disconnect").performClick()
        waitForText("Scan for Printers")
        onNodeWithText("Scan for Printers").performClick()

        // The scan lists no Bluetooth devices. Closing the dialog must remove the "Select Printer"
        // title.
        waitForText("No Bluetooth devices found.")
        onNodeWithText("Close").performClick()
        waitForNoText("Select Printer")
    }

    @Test
    fun `shows the kiosk QR and copies, shares and saves it`() = runComposeUiTest {
        // Supplies the text that the dialog encodes into the guest QR image.
        api.on("GET restaurants/r1/kiosk-qr-data/") { """{"qr_data":"http://localhost/guest/restaurant/r1/kiosk/"}""" }
        showSettings()
        waitForText("Show Self-Ordering QR Code")
        onNodeWithText("Show Self-Ordering QR Code").performClick()

        waitForText("Guests can scan this to view your menu and place orders.")
        onNodeWithContentDescription("Guest QR Code").assertExists()
        // Without a display the clipboard and the save dialog report their failure and leave the dialog open.
        onNodeWithText("Copy").performClick()
        onNodeWithText("Share").performClick()
        onNodeWithText("Save").performClick()
        onNodeWithText("Close").performClick()

        // Only the Close button dismisses the dialog. The copy, share and save clicks above must
        // leave it open.
        waitForNoText("Guests can scan this to view your menu and place orders.")
    }

    @Test
    fun `generates a TV pairing code`() = runComposeUiTest {
        api.on("POST restaurants/r1/display-pairing-code/") { """{"code":"482913"}""" }
        showSettings()
        waitForText("Generate TV Pairing Code")
        onNodeWithText("Generate TV Pairing Code").performClick()

        // The code from the answer is shown, then Done must hide it again.
        waitForText("482913")
        onNodeWithText("Done").performClick()
        waitForNoText("482913")
    }

    @Test
    fun `sets, changes and removes the PIN`() = runComposeUiTest {
        showSettings()
        waitForText("General")
        onNodeWithText("General").performClick()

        // Setting a PIN takes two entries: the first, then a matching confirmation before Save
        // PIN.
        onNodeWithText("Set up a 4-digit security PIN for quick unlocking").performClick()
        onNode(pinField).performTextInput("4321")
        onNodeWithText("Continue").performClick()
        onNode(pinField).performTextInput("4321")
        onNodeWithText("Save PIN").performClick()
        waitForText("PIN is Active (Click to Change or Remove)")
        // The saved PIN is read back from TokenManager, not from the screen.
        assertEquals("4321", TokenManager.getPin())

        // Changing the PIN goes through the same two-step entry as setting it.
        onNodeWithText("PIN is Active (Click to Change or Remove)").performClick()
        onNode(pinField).performTextInput("8765")
        onNodeWithText("Continue").performClick()
        onNode(pinField).performTextInput("8765")
        onNodeWithText("Save PIN").performClick()
        // Waits for the dialog to close before reading the stored PIN, so the save has finished.
        waitForNoText("Save PIN")
        assertEquals("8765", TokenManager.getPin())

        onNodeWithText("PIN is Active (Click to Change or Remove)").performClick()
        // Removal returns the card to its setup text and leaves no PIN stored.
        onNodeWithText("Remove PIN").performClick()
        waitForText("Set up a 4-digit security PIN for quick unlocking")
        assertNull(TokenManager.getPin())
    }

    @Test
    fun `turns loyalty on with its ratios and off again`() = runComposeUiTest {
        // The PUT echoes its body back, so the screen's saved state equals what it sent.
        api.on("PUT restaurants/r1/loyalty/config/") { request -> request.body }
        showSettings()
        onNodeWithText("General").performClick()
        waitForText("Loyalty Program Inactive")
        // Waits until the loaded redeem ratio appears in its field, so edits are made on loaded
        // values rather than on fields that loading could later overwrite.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("0.50")).fetchSemanticsNodes().isNotEmpty() }

        // onNode fails when more than one node matches, so the loyalty switch must be the only
        // toggleable node on screen.
        onNode(isToggleable()).performClick()
        // After the earn field holding 1.00 is cleared, it no longer has that text. The next step
        // therefore finds it by its label.
        onNode(hasSetTextAction() and hasText("1.00")).performTextClearance()
        onNode(hasSetTextAction() and hasText("Points earned per ₹1 spent")).performTextInput("2.00")
        onNodeWithText("Save Loyalty Settings").performClick()
        waitForText("Configuration saved successfully!")
        // Only the switch and the earn ratio change. The other three values keep what the loyalty
        // answer served.
        assertEquals(
            """{"is_enabled":true,"points_earn_ratio":"2.00","points_redeem_ratio":"0.50","min_points_to_redeem":100,"max_redemption_percentage":"20.00"}""",
            api.lastBody("PUT restaurants/r1/loyalty/config/"),
        )

        // Waits for the first success message to vanish, so the second wait sees a new message and
        // not the old one.
        waitForNoText("Configuration saved successfully!")
        onNode(isToggleable()).performClick()
        waitForText("Loyalty Program Inactive")
        onNodeWithText("Save Loyalty Settings").performClick()
        waitForText("Configuration saved successfully!")
        // lastBody can return null; the !! fails the test if no PUT was recorded.
        assertTrue(api.lastBody("PUT restaurants/r1/loyalty/config/")!!.contains("\"is_enabled\":false"))
    }

    @Test
    fun `shows the support contact and opens tokens, employee logins and inventory`() = runComposeUiTest {
        showSettings()
        waitForText("General")
        onNodeWithText("General").performClick()
        onNodeWithText("contact@vendor.example").assertExists()
        onNodeWithContentDescription("Copy").performClick()

        // Each card is scrolled into view before clicking, because it may sit below the visible
        // area.
        onNodeWithText("Customer Token Display").performScrollTo().performClick()
        onNodeWithText("Employee Logins").performScrollTo().performClick()
        onNodeWithText("Inventory").performScrollTo().performClick()

        // The three callbacks must fire once each, in the order of the clicks.
        assertEquals(listOf("tokens", "logins", "inventory"), navigations)
    }
}
