/*
 * Starts the whole app against the API server that ApiStandIn runs, and drives the restaurant
 * dashboard through real sign-in state. Each test seeds records under locked, saves tokens,
 * composes the app's navigation from its start destination and follows the UI to Spice Hut's
 * dashboard. startApp runs once for the class and resetSettings before each test. Every user gets
 * a fresh phone number from a shared counter, so records from earlier tests on the same server do
 * not clash. Assertions read either the screen or the seeded RestaurantRec, which the toggle test
 * sees change.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import stubs.server.ChefRec
import stubs.server.ChefUserRec
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.issue
import stubs.server.locked
import stubs.server.newId
import stubs.server.str
import kotlin.test.assertEquals

/**
 * The restaurant dashboard from the program's start against the API stand-in: an owner with two
 * restaurants opens one from My Restaurants (a chef opens the chef dashboard from their own list).
 */
@OptIn(ExperimentalTestApi::class)
class RestaurantDashboardTest {

    companion object {
        /**
         * Appended to a fixed prefix to give each user a distinct phone number; getAndIncrement
         * keeps numbers unique even across threads.
         */
        private val phones = AtomicInteger(20_000)

        @JvmStatic
        @BeforeAll
        fun startApp() = ApiStandIn.startApp("dashboard-home")
    }

    /**
     * Settings go back to the same starting state before every test, so a choice such as the
     * terminal language does not carry over.
     */
    @BeforeEach
    fun resetSettings() = ApiStandIn.resetSettings()

    /**
     * Signs in a new user with the given role and returns its phone number, so the caller can
     * attach records to that user.
     */
    private fun signIn(role: String): String =
        "+9198765${phones.getAndIncrement()}".also { ApiStandIn.signIn(it, role) }

    /** An owner with Spice Hut (plan ending at [endDate], if any) and a second restaurant. */
    private fun ownerWithRestaurants(endDate: Instant? = null): RestaurantRec = locked {
        val phone = "+9198765${phones.getAndIncrement()}"
        val owner = userFor(phone)
        // The plan end is cut to whole seconds and sent as an ISO instant. Without endDate it
        // stays null, which the tests without a banner rely on.
        val info = RestaurantRec(
            newId().toString(), "Spice Hut", ownerPhoneNumber = phone, planType = "PAID_SUBSCRIPTION",
            subscriptionStatus = "ACTIVE", subscriptionEndDate = endDate?.truncatedTo(ChronoUnit.SECONDS)?.toString()
        )
        places[info.id] = Place(info, owner.id)
        // A second restaurant on the same owner makes My Restaurants a list, which openDashboard
        // waits for before clicking Spice Hut.
        RestaurantRec(newId().toString(), "Green Leaf", ownerPhoneNumber = phone).let { places[it.id] = Place(it, owner.id) }
        val tokens = issue(owner, "OWNER")
        // The server issues tokens for this owner, and saving them locally makes the app start
        // signed in as OWNER.
        TokenManager.saveTokensAndPhone(tokens.str("access")!!, tokens.str("refresh")!!, phone, "OWNER")
        info
    }

    private fun ComposeUiTest.showApp() = setContent {
        val navController = rememberNavController()
        // startDestination() picks the first screen from the saved session, so each test begins
        // where the app would.
        NavHost(navController = navController, startDestination = startDestination()) {
            appRoutes(navController)
        }
    }

    private fun ComposeUiTest.waitForText(text: String) {
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Matches by substring, then waits for idle so the click that follows acts on a settled
        // tree.
        waitForIdle()
    }

    /** From the start: My Restaurants, then Spice Hut's dashboard. */
    private fun ComposeUiTest.openDashboard() {
        showApp()
        waitForText("Green Leaf")
        onNodeWithText("Spice Hut").performClick()
        waitForText("Menu Setup")
    }

    @Test
    fun `each tab shows its screen`() = runComposeUiTest {
        ownerWithRestaurants()
        openDashboard()
        // Each pair is a tab label and a text its screen shows. hasClickAction keeps the match to
        // the tab, not the same word elsewhere such as the Menu Setup heading. Menu comes last,
        // back to the screen the dashboard opens on.
        listOf(
            "Tables" to "Add Table", "Orders" to "Active Orders", "Counter" to "Add Category",
            "Inventory" to "Low Stock", "Till" to "No open session", "Reports" to "Expense Ledger",
            "Settings" to "Billing & Subscription", "Menu" to "Menu Setup",
        ).forEach { (tab, screenText) ->
            onNode(hasText(tab) and hasClickAction()).performClick()
            waitForText(screenText)
        }
    }

    @Test
    fun `a chef opens the chef dashboard from their restaurants`() = runComposeUiTest {
        val restaurant = ownerWithRestaurants()
        // The chef's sign-in replaces the owner's session, and the chef is then added to Spice
        // Hut's staff. The chef's list therefore shows Spice Hut, and its dashboard title carries
        // the CHEF role, with no Menu tab.
        val chefPhone = signIn("CHEF")
        locked { places.getValue(restaurant.id).chefs += ChefRec(newId().toInt(), ChefUserRec("Ravi", chefPhone)) }
        showApp()
        waitForText("Spice Hut")
        onNodeWithText("Spice Hut").performClick()
        waitForText("Spice Hut (CHEF)")

        waitForText("Active Orders")
        onNode(hasText("Menu") and hasClickAction()).assertDoesNotExist()
    }

    @Test
    fun `the owner closes and reopens the restaurant`() = runComposeUiTest {
        val restaurant = ownerWithRestaurants()
        openDashboard()

        // The switch label shows the open state; after each toggle the test reads the seeded
        // record the server changed.
        onNodeWithText("On").performClick()
        waitForText("Off")
        assertEquals(false, restaurant.isOpen)

        onNodeWithText("Off").performClick()
        waitForText("On")
        assertEquals(true, restaurant.isOpen)
    }

    @Test
    fun `an expired plan's banner leads to Settings`() = runComposeUiTest {
        ownerWithRestaurants(Instant.now().minus(1, ChronoUnit.DAYS))
        openDashboard()

        waitForText("Your subscription/trial has expired")
        onNodeWithText("Renew").performClick()

        waitForText("Billing & Subscription")
    }

    @Test
    fun `a plan ending in two days shows the days left`() = runComposeUiTest {
        // 36 hours ahead is reported as 2 days, so a day and a half left counts as two.
        ownerWithRestaurants(Instant.now().plus(36, ChronoUnit.HOURS))
        openDashboard()

        waitForText("Your subscription/trial is expiring in 2 days")
        onNodeWithText("Upgrade").assertExists()
    }

    @Test
    fun `back returns to My Restaurants`() = runComposeUiTest {
        ownerWithRestaurants()
        openDashboard()

        // The back arrow is the top bar's first button, at the window's top left.
        val buttons = onAllNodes(hasClickAction())
        // Picks the clickable node with the smallest top plus left, the one nearest the window's
        // top-left corner.
        val back = buttons.fetchSemanticsNodes().withIndex().minBy { (_, node) -> node.boundsInRoot.top + node.boundsInRoot.left }.index
        buttons[back].performClick()

        waitForText("Green Leaf")
    }

    @Test
    fun `the terminal language is chosen and kept`() = runComposeUiTest {
        ownerWithRestaurants()
        openDashboard()

        // The language chooser is found by its EN label; after Tamil is chosen the code ta is
        // saved.
        onNodeWithText("EN", substring = true).performClick()
        onNodeWithText("தமிழ்").performClick()

        waitForText("TA")
        assertEquals("ta", TokenManager.getLanguageCode())
    }
}
