/*
 * Drives the orders board end to end in a desktop Compose window. Each test registers canned
 * responses on the shared in-test API, opens the board through the app's own navigation graph at
 * the orders route for restaurant r1, and waits for rendered text. It then clicks the action under
 * test and checks either the screen or the last request body the API recorded. serveRestaurant
 * runs before every test, so a signed-in owner and the restaurant lookup are ready when board
 * composes. serve can be called again mid-test to change what later order fetches return.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.app.LiveUpdatesOverlay
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import org.junit.jupiter.api.BeforeEach
import org.koin.compose.KoinContext
import org.junit.jupiter.api.Test
import io.ktor.http.HttpStatusCode
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** The kitchen board (OrdersScreen) against the in-test API; each order action through its button. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
class OrdersScreenTest : ViewModelTestBase() {

    /**
     * Runs before each test, so every board opens with an owner session already saved; the logout
     * test relies on this token being present before it checks that it was cleared.
     */
    @BeforeEach
    fun serveRestaurant() {
        // The screen's navigation and lifecycle run on the UI test's own main thread.
        Dispatchers.resetMain()
        TokenManager.saveTokensAndPhone("access-1", "refresh-1", "+919876543210", "OWNER")
        // Needed by every test because the board route is opened with restaurant id r1.
        api.on("GET restaurants/r1/") { Json.restaurant() }
    }

    /**
     * Joins the given order JSON strings into one array for GET orders/; with no arguments it
     * serves "[]", an empty board. A later call replaces what later fetches return, which the
     * refresh, retry and payment tests rely on.
     */
    private fun serve(vararg orders: String) = api.on("GET orders/") { "[" + orders.joinToString(",") + "]" }

    /** The board as the app opens it (orders route, live-updates overlay), on a wide window by default. */
    private fun board(width: Int = 1600, test: ComposeUiTest.() -> Unit) = runDesktopComposeUiTest(width, 1200) {
        // Koin, theme, navigation host and overlay are composed together so the test sees the same
        // tree the app builds for this route.
        setContent {
            // This test's Koin (each test starts its own).
            KoinContext(koin) {
                MaterialTheme {
                    val navController = rememberNavController()
                    // appRoutes registers every destination, so actions that navigate away, such
                    // as logout to sign-in or the TV token display, land on real screens inside
                    // this one host.
                    NavHost(navController, startDestination = Route.OrdersRoute.withRestaurantId("r1")) { appRoutes(navController) }
                    // Shares the host's controller; the live-update test's staff-call banner and
                    // its Dismiss button are expected over the board.
                    LiveUpdatesOverlay(navController)
                }
            }
        }
        // The test body runs only after content is set, so its first wait already observes the
        // board loading.
        test()
    }

    /**
     * Waits until exactly count nodes show the text, with an exact match. With count = 0 it waits
     * for something to disappear, and with count = 2 it tells a second Ready button from the
     * first.
     */
    private fun ComposeUiTest.waitForText(text: String, count: Int = 1) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().size == count }

    /**
     * Four orders, one for each board: a table order, a plain incoming one, a token order and a
     * paid, completed one. Waiting for #done first ensures the fetch has returned before the
     * assertExists checks, which do not wait.
     */
    @Test
    fun `table, incoming, token and completed orders each show on their board`() {
        serve(
            Json.order("tbl", table = "T1"),
            Json.order("new"),
            Json.order("tok", token = 5),
            Json.order("done", token = 4, paid = true, completed = true),
        )
        board {
            waitForText("#done")
            listOf("Spice Hut (OWNER)", "Table Orders", "Incoming Orders", "Token Orders", "Completed Orders", "#tbl", "#new", "#tok", "T1", "Token 5")
                .forEach { onNodeWithText(it).assertExists() }
        }
    }

    /**
     * At 600 px wide the boards are tabs. The incoming order shows first, and the table order
     * appears only after its tab, labelled with the active count, is clicked. The completed order
     * appears only on the Completed tab, which offers Reopen.
     */
    @Test
    fun `on a narrow window the boards are tabs and table orders open from their badge`() {
        serve(
            Json.order("tbl", table = "T1"),
            Json.order("new"),
            Json.order("done", token = 4, paid = true, completed = true),
        )
        board(width = 600) {
            waitForText("#new")
            onNodeWithText("Table Orders (1 Active)").performClick()
            waitForText("#tbl")
            onNodeWithText("Completed").performClick()
            waitForText("#done")
            onNodeWithText("Reopen").assertExists()
        }
    }

    /**
     * Item 11's Preparing button sends a PATCH, and the returned order, with the item now
     * Preparing, replaces the old one. The item then offers its own Ready beside the order's,
     * hence count = 2.
     */
    @Test
    fun `an item moves on to its next kitchen status`() {
        serve(Json.order("new", items = Json.item(11, "Masala Tea", 2)))
        api.on("PATCH order-items/11/") { Json.order("new", items = Json.item(11, "Masala Tea", 2, status = "Preparing")) }
        board {
            waitForText("#new")
            onNodeWithText("Preparing").performClick()
            // The item now offers Ready, next to the order's own Ready.
            waitForText("Ready", count = 2)
        }
        // The body carries only the new status name.
        assertEquals("""{"status":"Preparing"}""", api.lastBody("PATCH order-items/11/"))
    }

    /**
     * Ready is sent as a status id, not a name. GET order-statuses/ maps Ready for Counter orders
     * to id 3, and the PATCH body carries that 3 as current_status. The completed response moves
     * the order to where Reopen shows.
     */
    @Test
    fun `marking a token order ready moves it to the completed board`() {
        serve(Json.order("tok", token = 5))
        api.on("GET order-statuses/") { """[{"id":3,"name":"Ready","order_type":"Counter"}]""" }
        api.on("PATCH orders/tok/") { Json.order("tok", token = 5, completed = true, status = "Ready") }
        board {
            waitForText("#tok")
            onNodeWithText("Ready").performClick()
            waitForText("Reopen")
        }
        assertEquals("""{"current_status":3}""", api.lastBody("PATCH orders/tok/"))
    }

    @Test
    fun `confirming payment marks the order paid`() {
        serve(Json.order("new"))
        // The handler re-serves the orders list as paid and completed before answering, so the
        // board's next load sees the changed order.
        api.on("POST guest/orders/new/confirm-payment-staff/") {
            serve(Json.order("new", paid = true, completed = true))
            """{"message":"Paid","token":5,"new_pin":null}"""
        }
        board {
            waitForText("#new")
            onNodeWithText("Paid").performClick()
            waitForText("Reopen")
            // The Paid button is gone once the order is paid.
            waitForText("Paid", count = 0)
        }
        // Clicking Paid sends CASH as the payment method.
        assertEquals("""{"payment_method":"CASH"}""", api.lastBody("POST guest/orders/new/confirm-payment-staff/"))
    }

    /**
     * Cancel item goes to the chef-cancel endpoint for item 11, and the whole-order Cancel then
     * completes the order, shown by Reopen. The final check matches by prefix because the request
     * log holds full paths under /api/v1/.
     */
    @Test
    fun `one item and then the whole order are cancelled`() {
        serve(Json.order("new", items = Json.item(11, "Masala Tea", 2)))
        api.on("POST guest/order-items/11/chef-cancel/") { Json.order("new", items = Json.item(11, "Masala Tea", 2, status = "Cancelled")) }
        api.on("POST orders/new/cancel/") { Json.order("new", completed = true, status = "Cancelled") }
        board {
            waitForText("#new")
            onNodeWithText("Cancel item").performClick()
            waitForText("Cancelled")
            onNodeWithText("Cancel").performClick()
            waitForText("Reopen")
        }
        assertTrue(api.requests.any { it.startsWith("POST /api/v1/orders/new/cancel/") })
    }

    @Test
    fun `a completed order is reopened`() {
        serve(Json.order("done", token = 4, paid = true, completed = true))
        // The reopened order comes back without completed, so Reopen disappears and Ready is
        // offered again.
        api.on("POST orders/done/reopen/") { Json.order("done", token = 4, paid = true) }
        board {
            waitForText("Reopen")
            onNodeWithText("Reopen").performClick()
            waitForText("Reopen", count = 0)
            onNodeWithText("Ready").assertExists()
        }
    }

    /**
     * No print endpoint is registered: the receipt goes to the test printer. The wait polls its
     * list rather than assuming the click printed at once.
     */
    @Test
    fun `a receipt is printed`() {
        serve(Json.order("done", token = 4, paid = true, completed = true))
        board {
            waitForText("Print")
            onNodeWithText("Print").performClick()
            waitUntil(timeoutMillis = 10_000) { printer.printed.isNotEmpty() }
        }
        // single() also fails if more than one receipt was printed.
        assertTrue(printer.printed.single().contains("Masala Tea"))
    }

    /**
     * Clicking the order tag opens the link-phone dialog. Submitting it empty first shows the
     * required-field error; the typed number is then sent and the dialog closes.
     */
    @Test
    fun `a customer's phone is linked to the order`() {
        serve(Json.order("new"))
        api.on("POST orders/new/add-loyalty-phone/") { Json.order("new", phone = "+919800000000") }
        board {
            waitForText("#new")
            onNodeWithText("#new").performClick()
            onNodeWithText("Submit").performClick()
            waitForText("Phone number is required.")
            onNode(hasSetTextAction()).performTextInput("+919800000000")
            onNodeWithText("Submit").performClick()
            waitForText("Link Customer Phone", count = 0)
        }
        assertEquals("""{"phone":"+919800000000"}""", api.lastBody("POST orders/new/add-loyalty-phone/"))
    }

    @Test
    fun `the top bar's Refresh loads orders placed since`() {
        serve(Json.order("new"))
        board {
            waitForText("#new")
            // The orders response is swapped while the board is open, so #later can appear only
            // through the Refresh click.
            serve(Json.order("new"), Json.order("later"))
            onNodeWithContentDescription("Refresh Orders").performClick()
            waitForText("#later")
        }
    }

    @Test
    fun `a failed load shows the error banner and Retry loads the orders`() {
        // A 500 on the orders fetch; the error text is matched by substring. serve is registered
        // before Retry is clicked, and onFirst picks one Retry when several nodes carry that
        // description.
        api.on("GET orders/", HttpStatusCode.InternalServerError) { "{}" }
        board {
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Failed to load orders", substring = true).fetchSemanticsNodes().isNotEmpty() }
            serve(Json.order("new"))
            onAllNodesWithContentDescription("Retry").onFirst().performClick()
            waitForText("#new")
        }
    }

    /**
     * Logout leads to the workflow chooser; the cleared token is checked after the compose block
     * ends.
     */
    @Test
    fun `the board's menu logs out to the sign-in`() {
        serve(Json.order("new"))
        board {
            waitForText("#new")
            onNodeWithContentDescription("More").performClick()
            onNodeWithText("Logout").performClick()
            waitForText("Select your workflow to continue")
        }
        assertNull(TokenManager.getToken())
    }

    @Test
    fun `the board's menu launches the restaurant's TV token display`() {
        serve(Json.order("tok", token = 5))
        board {
            waitForText("#tok")
            onNodeWithContentDescription("More").performClick()
            onNodeWithText("Launch TV Token Display").performClick()
            // The READY FOR PICKUP heading shows that navigation reached the TV display route.
            waitForText("READY FOR PICKUP")
        }
    }

    @Test
    fun `an order from another client arrives live and is highlighted, and a staff call shows over the board`() {
        // No orders are served, and both socket frames are set before the board opens. The web
        // order can therefore arrive only through the socket, carrying the NEW highlight, and the
        // staff-call banner must leave on Dismiss.
        serve()
        api.socketFrames = listOf(
            """{"type":"new_pending_order","order":${Json.order("web")}}""",
            """{"type":"call_staff","table_name":"T4"}""",
        )
        board {
            waitForText("#web")
            onNodeWithText("NEW").assertExists()
            waitForText("🛎️ Calling: T4")
            onNodeWithText("Dismiss").performClick()
            waitForText("🛎️ Calling: T4", count = 0)
        }
    }
}
