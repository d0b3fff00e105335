/*
 * Drives the real app UI, through its own navigation graph, against server records seeded in the
 * test, and checks three things on an owner's dashboard. A menu item's name must fit on one line,
 * the Reports day card and period revenue must follow newly paid orders, and the UPI list must
 * keep exactly one active id. Each test first seeds records inside locked and saves an owner's
 * tokens. It then renders the nav host and walks from My Restaurants into Spice Hut's dashboard.
 * Waits poll the semantics tree for up to ten seconds, and final checks read the server records
 * back under locked.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import java.util.concurrent.atomic.AtomicInteger
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import stubs.server.CategoryRec
import stubs.server.MenuItemRec
import stubs.server.OrderRec
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.UpiRec
import stubs.server.issue
import stubs.server.locked
import stubs.server.newId
import stubs.server.phoneKey
import stubs.server.str
import kotlin.test.assertEquals

/**
 * The Menu tab's item names, the Reports tab's day cards and the UPI screen's Set Active, from the
 * program's start against the API stand-in: an owner opens Spice Hut from My Restaurants.
 */
@OptIn(ExperimentalTestApi::class)
class MenuReportsUpiTest {

    companion object {
        /**
         * Counter for the phone suffixes this class signs in with. getAndIncrement gives each call
         * a new value, starting at 30000, so no two owners in a run share a number.
         */
        private val phones = AtomicInteger(30_000)

        @JvmStatic
        @BeforeAll
        fun startApp() = ApiStandIn.startApp("menu-reports-upi-home")
    }

    /**
     * ApiStandIn.resetSettings runs before each test, ahead of any records or tokens that test
     * sets up.
     */
    @BeforeEach
    fun resetSettings() = ApiStandIn.resetSettings()

    /** An owner, signed in, with Spice Hut and a second restaurant. */
    private fun ownerWithRestaurant(): Place = locked {
        // Everything in this block runs inside locked, so the user, both restaurants and the
        // tokens are set up in one step on the server side.
        val phone = "+9198765${phones.getAndIncrement()}"
        // The user record for this phone; its id is recorded as the owner of both restaurants.
        val owner = userFor(phone)
        val place = Place(RestaurantRec(newId().toString(), "Spice Hut", ownerPhoneNumber = phone), owner.id)
        places[place.info.id] = place
        // A second restaurant of the same owner. openDashboard waits for its name as the sign that
        // the list has loaded.
        RestaurantRec(newId().toString(), "Green Leaf", ownerPhoneNumber = phone).let { places[it.id] = Place(it, owner.id) }
        val tokens = issue(owner, "OWNER")
        // The tokens issued for role OWNER are saved with the phone, so the app starts as this
        // owner. The !! makes setup fail at once if either token is missing.
        TokenManager.saveTokensAndPhone(tokens.str("access")!!, tokens.str("refresh")!!, phone, "OWNER")
        place
    }

    private fun ComposeUiTest.waitForText(text: String) {
        // Matches by substring, so a node whose text only contains the given text counts.
        // waitUntil throws after 10 seconds, and waitForIdle then lets recomposition settle before
        // the next action.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        waitForIdle()
    }

    /** From the start: My Restaurants, then Spice Hut's dashboard on its Menu tab. */
    private fun ComposeUiTest.openDashboard() {
        // Renders the app's own routes from its real start destination, so the run takes the same
        // path the program does.
        setContent {
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = startDestination()) {
                appRoutes(navController)
            }
        }
        waitForText("Green Leaf")
        onNodeWithText("Spice Hut").performClick()
        // This text marks that the dashboard has opened on its Menu tab.
        waitForText("Menu Setup")
    }

    /**
     * Requires a click action as well as the exact text, so a clickable tab is chosen rather than
     * a plain label. onNode fails if more than one node matches.
     */
    private fun ComposeUiTest.openTab(tab: String) = onNode(hasText(tab) and hasClickAction()).performClick()

    /** A paid order of [total] placed today, as another till would place it. */
    private fun Place.paidOrder(total: String) = locked {
        // Added straight to the server records, so the app sees it only after it fetches again.
        // The total is a decimal string.
        orders += OrderRec(newId().toString(), 1, isPaid = true, currentStatus = statuses[3], orderType = "COUNTER", tableIdentifier = null, totalAmount = total)
    }

    /** 800 by 600 is the size the program's window opens at (Main.kt gives it no size). */
    @Test
    fun `a menu item's name shows on one line at the window's usual width`() = runDesktopComposeUiTest(800, 600) {
        val place = ownerWithRestaurant()
        // A single category with a single item is all the Menu tab needs to show the name.
        locked { place.categories += CategoryRec(newId().toInt(), "Curries", menuItems = mutableListOf(MenuItemRec(newId().toInt(), "Dal Makhani", price = "180.00"))) }
        openDashboard()
        waitForText("Dal Makhani")

        val layouts = mutableListOf<TextLayoutResult>()
        // The unmerged tree is searched so the Text node itself is found, not a parent that merges
        // it. The GetTextLayoutResult action appends that text's layout to the list.
        onNodeWithText("Dal Makhani", useUnmergedTree = true).fetchSemanticsNode()
            .config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        // single() fails unless exactly one layout came back. A line count of 1 means the name did
        // not wrap at 800 wide.
        assertEquals(1, layouts.single().lineCount)
    }

    @Test
    fun `the day cards and the period's revenue show the orders placed since, on opening Reports and on pressing Today`() = runComposeUiTest {
        val place = ownerWithRestaurant()
        openDashboard()
        openTab("Reports")
        // With no orders yet, both the day card and the revenue read ₹0.00.
        waitForTodayCard("₹0.00")
        waitForRevenue("₹0.00")

        // This order is added while Reports is already open. Switching to Menu and back is what
        // makes the tab show ₹250.00.
        place.paidOrder("250.00")
        openTab("Menu")
        waitForText("Menu Setup")
        openTab("Reports")
        waitForTodayCard("₹250.00")
        waitForRevenue("₹250.00")

        // A second paid order of 100.00 raises today's sales to 250 + 100 = 350. Here the refresh
        // comes from pressing Today, and only the day card is checked.
        place.paidOrder("100.00")
        onNodeWithText("Today").performClick()
        waitForTodayCard("₹350.00")
    }

    /**
     * Both texts must sit on one node, as on a merged card, so a Today label on its own node does
     * not satisfy the wait.
     */
    private fun ComposeUiTest.waitForTodayCard(sales: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("Today") and hasText(sales)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The amount must be on a node beside a Total Revenue label, so the day card's equal amount
     * does not count.
     */
    private fun ComposeUiTest.waitForRevenue(amount: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText(amount) and hasAnySibling(hasText("Total Revenue"))).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `a UPI id added as active leaves it the only active one`() = runComposeUiTest {
        val place = ownerWithRestaurant()
        // The existing id starts active.
        val old = locked { UpiRec(newId().toInt(), "spice@okaxis", true, "Spice Hut").also { place.upiIds += it } }
        openUpiScreen()
        waitForText("spice@okaxis")

        onNodeWithContentDescription("Add UPI").performClick()
        // Each text field is found by its label text together with a set-text action.
        onNode(hasSetTextAction() and hasText("UPI ID (e.g., user@bank)")).performTextInput("hut@ybl")
        onNodeWithText("Request OTP").performClick()
        waitForText("An OTP has been sent")
        // The code is read from the server's OTP map, keyed by the owner's phone key and
        // UPI_ADDITION, taking the first of the stored pair. getValue throws if there is no entry,
        // which the wait for the sent message above guards against.
        val otp = locked { otps.getValue(phoneKey(user(place.ownerId).phone) to "UPI_ADDITION").first }
        onNode(hasSetTextAction() and hasText("4-Digit OTP")).performTextInput(otp)
        onNodeWithText("Verify & Add").performClick()

        waitForText("hut@ybl")
        // A single Set Active button means a single inactive id, which should be the old one.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Set Active").fetchSemanticsNodes().size == 1 }
        // The list holds the old id first and the new one second, so false then true means the new
        // id is the only active one.
        assertEquals(listOf(false, true), locked { place.upiIds.map { it.is_enabled } })
    }

    private fun ComposeUiTest.openUpiScreen() {
        openDashboard()
        openTab("Settings")
        waitForText("Billing & Subscription")
        onNodeWithText("General").performClick()
        // performScrollTo brings UPI IDs on screen before the click.
        onNodeWithText("UPI IDs").performScrollTo().performClick()
    }

    @Test
    fun `Set Active leaves the chosen UPI id the only active one`() = runComposeUiTest {
        val place = ownerWithRestaurant()
        // Destructures the two seeded records: the old id active and the new id inactive, both
        // appended to the place's list.
        val (old, new) = locked {
            listOf(UpiRec(newId().toInt(), "spice@okaxis", true, "Spice Hut"), UpiRec(newId().toInt(), "hut@ybl", false, "Spice Hut"))
                .also { place.upiIds += it }
        }
        openUpiScreen()
        waitForText("hut@ybl")

        // With one inactive id there is one Set Active button, on the new id's card.
        onNodeWithText("Set Active").performClick()

        // The one Set Active button moves to the card of the id that was active.
        waitUntil(timeoutMillis = 10_000) {
            val setActive = onAllNodesWithText("Set Active").fetchSemanticsNodes()
            // A smaller top means the button sits above the new id's text, on the earlier card,
            // which belongs to the old id.
            setActive.size == 1 && setActive[0].boundsInRoot.top < onNodeWithText("hut@ybl").fetchSemanticsNode().boundsInRoot.top
        }
        // Read back from the server records under locked.
        assertEquals(false to true, locked { old.is_enabled to new.is_enabled })
    }
}
