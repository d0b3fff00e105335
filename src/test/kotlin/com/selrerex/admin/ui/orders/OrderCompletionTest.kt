/*
 * Follows orders end to end through the app's screens and the server records. It covers a table's
 * order built in rounds, the order screen's Back and Checkout, settling with loyalty points,
 * releasing a table, and counter orders marked Ready on the kitchen board. restaurant() seeds one
 * menu item, one table and a loyalty setup, then signs the owner in; order() adds a pending order
 * to the server. showApp renders the nav graph with LiveUpdatesOverlay over it. Table tests reach
 * T1 through openTab, then wait in awaitLiveUpdates until a pushed message shows before acting.
 * Checks read the screen, the server records under locked, and the local OrderDao fetched from
 * Koin.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.LiveUpdatesOverlay
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import com.selrerex.admin.ui.navigation.Route
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.context.GlobalContext
import stubs.server.CategoryRec
import stubs.server.LoyaltyAccount
import stubs.server.LoyaltyConfigRec
import stubs.server.MenuItemRec
import stubs.server.OrderItemRec
import stubs.server.OrderRec
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.TableRec
import stubs.server.locked
import stubs.server.newId
import stubs.server.push
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.test.assertEquals

/**
 * Orders from the program's start against the API stand-in: a table's order screen across rounds, its
 * header buttons, loyalty at Settle Bill, and orders that complete once paid and finished (kitchen
 * board, token display, table ledger, Reports).
 */
@OptIn(ExperimentalTestApi::class)
class OrderCompletionTest {

    companion object {
        /**
         * Phone suffix counter for owners, with a prefix other than MenuReportsUpiTest's. Each
         * restaurant() call takes the next value.
         */
        private val phones = AtomicInteger(30_000)
        /**
         * The guest whose loyalty account restaurant() seeds, and whom the bill test searches for.
         */
        private const val GUEST = "9876500001"

        @JvmStatic
        @BeforeAll
        fun startApp() = ApiStandIn.startApp("orders-home")
    }

    @BeforeEach
    fun resetSettings() = ApiStandIn.resetSettings()

    /** Spice Hut with Paneer Tikka (₹120), table T1, loyalty on and a guest with 500 points; its owner is signed in. */
    private fun restaurant(): Place {
        // A new owner number per call, so each test's restaurant has its own owner.
        val phone = "+9198766${phones.getAndIncrement()}"
        val place = locked {
            val info = RestaurantRec(newId().toString(), "Spice Hut", ownerPhoneNumber = phone, planType = "PAID_SUBSCRIPTION", subscriptionStatus = "ACTIVE")
            Place(info, userFor(phone).id).apply {
                categories += CategoryRec(newId().toInt(), "Starters", menuItems = mutableListOf(MenuItemRec(newId().toInt(), "Paneer Tikka", price = "120.00")))
                tables += TableRec(newId().toString(), "T1", "t1-${info.id}", info.name)
                // Both ratios are 0.10. The bill test turns 100 redeemed points into a 10.00
                // discount and 230.00 paid into 23 points; 100 is above the minPointsToRedeem of
                // 50.
                loyaltyConfig = LoyaltyConfigRec(newId(), isEnabled = true, pointsEarnRatio = "0.10", pointsRedeemRatio = "0.10", minPointsToRedeem = 50)
                // The guest's account, keyed by the GUEST number.
                loyaltyAccounts[GUEST] = LoyaltyAccount(500, 500)
                places[info.id] = this
            }
        }
        // Signed in after the records exist, outside locked.
        ApiStandIn.signIn(phone, "OWNER")
        return place
    }

    /** An order of two Paneer Tikka, for table T1 (seated) or, paid at the counter, with token 7. */
    private fun Place.order(table: Boolean): OrderRec = locked {
        // single() holds on both lists because restaurant() creates one category with one item.
        val menu = categories.single().menuItems.single()
        // A seated order is an unpaid Dine-In for T1. A counter order is already paid and has no
        // table. Both use token 7 and total 240.00, which is two items at 120.00.
        OrderRec("o-${newId()}", 7, isPaid = !table, currentStatus = status("Pending"), orderType = if (table) "Dine-In" else "Counter",
            tableIdentifier = if (table) "T1" else null, totalAmount = "240.00", restaurantId = info.id).apply {
            items += OrderItemRec(newId().toInt(), menu.id, menu.name, 2, status("Pending"), priceAtOrder = "120.00", lineTotal = 240.0)
            orders += this
            // Marks T1 occupied, to match a seated order.
            if (table) tables.single().isOccupied = true
        }
    }

    /** The window as the program opens it: its routes from [start] and the live updates over them. */
    private fun ComposeUiTest.showApp(start: String = startDestination()) = setContent {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = start) { appRoutes(navController) }
        // Composed after the NavHost with the same controller, so it is drawn over whichever
        // screen is showing.
        LiveUpdatesOverlay(navController)
    }

    private fun ComposeUiTest.waitForText(text: String) {
        // Substring match with a 15-second limit, longer than the other classes' 10.
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        waitForIdle()
    }

    /**
     * The condition reads server records, so it runs under locked. waitUntil repeats it until it
     * is true or 15 seconds pass.
     */
    private fun ComposeUiTest.eventually(condition: () -> Boolean) = waitUntil(timeoutMillis = 15_000) { locked { condition() } }

    /** From the start: My Restaurants, Spice Hut's dashboard, then [tab]. */
    private fun ComposeUiTest.openTab(tab: String) {
        showApp()
        waitForText("Spice Hut")
        onNodeWithText("Spice Hut").performClick()
        waitForText("Menu Setup")
        // The tab is a clickable node with the exact tab name.
        onNode(hasText(tab) and hasClickAction()).performClick()
    }

    /**
     * Waits until the program's order socket (which stores the orders the stand-in sends) is open: a
     * staff call sent on it shows, and is dismissed.
     */
    private fun ComposeUiTest.awaitLiveUpdates(place: Place) {
        val call = buildJsonObject { put("type", "call_staff"); put("table_name", "T9") }
        // Each poll pushes the call again, so a message sent before the socket is open does not
        // stall the wait. The wait ends once the call's text shows.
        waitUntil(timeoutMillis = 15_000) {
            runBlocking { push(place.info.id, call) }
            onAllNodesWithText("Calling: T9", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Dismissed so the call is closed before the test goes on.
        onNodeWithText("Dismiss").performClick()
    }

    /** Tables tab (once the live updates are on), T1's panel. */
    private fun ComposeUiTest.openTable(place: Place) {
        openTab("Tables")
        awaitLiveUpdates(place)
        waitForText("T1")
        onNodeWithText("T1").performClick()
        waitForText("Current Order")
    }

    private fun ComposeUiTest.openOrderScreen(button: String) {
        onNodeWithText(button).performScrollTo().performClick()
        // The order screen counts as open once any node sits under the menuGrid tag.
        waitUntil(timeoutMillis = 15_000) { onAllNodes(hasAnyAncestor(hasTestTag("menuGrid"))).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun ComposeUiTest.addPaneerTikka() {
        // Restricting to the grid picks the menu tile, not another Paneer Tikka text elsewhere on
        // screen.
        onNode(hasText("Paneer Tikka") and hasAnyAncestor(hasTestTag("menuGrid"))).performClick()
        waitForIdle()
    }

    /**
     * Reads T1's active order from the app's local database through the OrderDao bound in Koin;
     * runBlocking makes the test thread wait for it.
     */
    private fun storedOrder(place: Place) = runBlocking { GlobalContext.get().get<OrderDao>().getActiveOrderForTable(place.info.id, "T1") }

    @Test
    fun `a table's placed items stay on its order screen and a smaller round is sent after them`() = runComposeUiTest {
        val place = restaurant()
        openTable(place)
        openOrderScreen("Start Staff Order")
        addPaneerTikka()
        addPaneerTikka()
        onNodeWithText("UPDATE ORDER").performClick()
        // Two taps on one item make a single line of quantity 2, so the server order has one item.
        eventually { place.orders.singleOrNull()?.items?.size == 1 }
        // The local copy must show the same single line.
        waitUntil(timeoutMillis = 15_000) { storedOrder(place)?.items?.size == 1 }
        // 2 × 120 = 240.
        waitForText("₹240.0")

        addPaneerTikka()
        // A third tap adds 120, making 360 in all.
        waitForText("₹360.0")
        onNodeWithText("UPDATE ORDER").performClick()
        eventually { place.orders.single().items.size == 2 }
        // The second round is a separate line of quantity 1 after the first line of 2, not one
        // merged line of 3.
        assertEquals(listOf(2, 1), locked { place.orders.single().items.map { it.quantity } })
    }

    @Test
    fun `a table's card and panel follow its order, placed and settled, while the Tables tab stays open`() = runComposeUiTest {
        val place = restaurant()
        openTable(place)
        // No table is occupied before the first order.
        onAllNodesWithText("Occupied").assertCountEquals(0)
        openOrderScreen("Start Staff Order")
        addPaneerTikka()
        onNodeWithText("UPDATE ORDER").performClick()
        eventually { place.orders.isNotEmpty() }
        onNodeWithText("Back").performClick()
        // Back returns to the still-open Tables tab, which must now show T1 as occupied.
        waitForText("Occupied")

        onNodeWithText("Settle Bill").performScrollTo().performClick()
        waitForText("Billing Summary")
        onNodeWithText("Confirm Settlement").performClick()
        // Release Table appearing marks the bill as settled.
        waitForText("Release Table")
    }

    @Test
    fun `the order screen's Back closes it and Checkout opens the bill`() = runComposeUiTest {
        val place = restaurant()
        place.order(table = true)
        openTable(place)
        // T1 already has an order here, so its panel offers Add Items, where an empty table
        // offered Start Staff Order.
        openOrderScreen("Add Items")
        onNodeWithText("Back").performClick()
        // The grid disappearing means the order screen has closed.
        waitUntil(timeoutMillis = 15_000) { onAllNodes(hasTestTag("menuGrid")).fetchSemanticsNodes().isEmpty() }

        openOrderScreen("Add Items")
        onNodeWithText("Checkout").performClick()
        waitForText("Billing Summary")
    }

    @Test
    fun `a guest found at Settle Bill redeems points, the subtotal stays, and the paid bill earns points per rupee`() = runComposeUiTest {
        val place = restaurant()
        val order = place.order(table = true)
        openTable(place)
        onNodeWithText("Settle Bill").performScrollTo().performClick()
        waitForText("Billing Summary")
        // The first text field takes the guest's phone; after the search, the second takes the
        // points to redeem.
        onAllNodes(hasSetTextAction())[0].performTextInput(GUEST)
        onNodeWithText("Search").performClick()
        waitForText("Available Balance")
        onAllNodes(hasSetTextAction())[1].performTextInput("100")
        onNodeWithText("Apply").performClick()
        waitForText("Loyalty Discount")
        // 240.00 less 100 points × 0.10 = 10.00 gives 230.0 in the local order.
        waitUntil(timeoutMillis = 15_000) { storedOrder(place)?.order?.totalAmount == 230.0 }
        waitForIdle()
        // The subtotal keeps the pre-discount 240.
        onNode(hasText("₹240.0") and hasAnySibling(hasText("Subtotal"))).assertExists()
        onNodeWithText("Confirm & Print").assertIsEnabled().performClick()
        eventually { order.isPaid }
        // 0.1 points per ₹1 on the ₹230 paid.
        assertEquals(listOf(100, "10.00", "230.00", 23), locked { listOf(order.pointsRedeemed, order.loyaltyDiscountAmount, order.totalAmount, order.pointsEarned) })
    }

    @Test
    fun `a settled table order completes when the table is released and shows in its ledger and the charts`() = runComposeUiTest {
        val place = restaurant()
        val order = place.order(table = true)
        openTable(place)
        onNodeWithText("Settle Bill").performScrollTo().performClick()
        waitForText("Billing Summary")
        onNodeWithText("Confirm Settlement").performClick()
        eventually { order.isPaid }
        waitForText("Release Table")
        onNodeWithText("Release Table").performScrollTo().performClick()
        // Releasing the table completes the paid order on the server.
        eventually { order.isCompleted }
        val dao = GlobalContext.get().get<OrderDao>()
        // The local database must hold it as T1's latest completed order before the ledger opens.
        waitUntil(timeoutMillis = 15_000) { runBlocking { dao.getLatestCompletedOrderForTable(place.info.id, "T1") } != null }

        onNodeWithText("View Table Ledger").performScrollTo().performClick()
        waitForText("Paneer Tikka")
        onAllNodesWithText("No completed orders yet.").assertCountEquals(0)
        // Clicks the first Close button, waits for idle, and repeats until no Close button
        // remains.
        while (onAllNodesWithText("Close").fetchSemanticsNodes().isNotEmpty()) onAllNodesWithText("Close")[0].performClick().also { waitForIdle() }
        onNode(hasText("Reports") and hasClickAction()).performClick()
        // Reports lists the item with its quantity of 2.
        waitForText("Paneer Tikka ×2")
    }

    /** Token 7, paid at the counter, marked Ready on the program's kitchen board. */
    private fun ComposeUiTest.readyCounterOrder(): OrderRec {
        val place = restaurant()
        val order = place.order(table = false)
        // Starts straight on the orders route for this restaurant, without going through My
        // Restaurants.
        showApp(Route.OrdersRoute.withRestaurantId(place.info.id))
        waitForText("Token 7")
        onNodeWithText("Ready").performClick()
        // Reopen appearing shows the board has taken the Ready mark.
        waitForText("Reopen")
        return order
    }

    @Test
    fun `a paid counter order marked Ready completes and its token shows as ready to collect`() = runDesktopComposeUiTest(1600, 1000) {
        val order = readyCounterOrder()
        // Marked Ready and already paid, the counter order completes on the server.
        eventually { order.isCompleted }

        onNodeWithContentDescription("More").performClick()
        onNodeWithText("Launch TV Token Display").performClick()
        waitForText("COLLECT NOW")
        // The token number 7 must appear on the display.
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("7").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a completed order reopened on the board is no longer completed`() = runDesktopComposeUiTest(1600, 1000) {
        val order = readyCounterOrder()
        onNodeWithText("Reopen").performClick()
        // Reopen clears completion on the server.
        eventually { !order.isCompleted }
        waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("Reopen").fetchSemanticsNodes().isEmpty() }
        // After Reopen, the order's status is back to Pending.
        assertEquals("Pending", locked { order.currentStatus?.name })
    }
}
