/*
 * Tests the per-table order flow for restaurant r1. The Tables screen is built from koin view
 * models and a table is clicked to open its panel. Some tests then go on from a panel button into
 * the menu grid and cart. Before each test, api answers with the table list, one open order on T1
 * and a two-category menu. Each test adds the POST routes it needs, then checks the request bodies
 * the screen sent and what printer received. The view models are kept so their work is cancelled
 * after each test.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import io.ktor.http.HttpStatusCode
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** A table's order, opened from the Tables screen, against the API on localhost. */
@OptIn(ExperimentalTestApi::class)
class TableOrderScreenTest : ViewModelTestBase() {

    @BeforeEach
    fun serve() {
        // T1 is occupied and holds the one open order; T2 is free, so its panel starts a new
        // order.
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1", occupied = true) + "," + Json.table("t2", "T2") + "]" }
        // The order is dated today in UTC so it falls in the current day, which the next ticket
        // number is counted from.
        api.on("GET orders/") { "[" + Json.order("open", token = 3, table = "T1", createdAt = "${LocalDate.now(ZoneOffset.UTC)}T10:00:00Z") + "]" }
        api.on("GET guest/payments/unresolved-alerts/") { "[]" }
        // Paneer Tikka has no favourite flag and Masala Tea has one, which the favourites test
        // relies on.
        api.on("GET restaurants/r1/categories/") {
            "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka")) + "," +
                Json.category(2, "Drinks", Json.menuItem(6, "Masala Tea", "30.00", favorite = true)) + "]"
        }
    }

    /**
     * Set by tablePanel so that stopViewModels can reach the view models each test created.
     */
    private lateinit var viewModels: List<ViewModel>

    @AfterEach
    fun stopViewModels() = runBlocking {
        // cancelAndJoin waits until each scope's coroutines have finished, so none of them keeps
        // running after the test.
        viewModels.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() }
    }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Item names can appear elsewhere on screen, so a card is matched only under the node tagged
     * menuGrid.
     */
    private fun ComposeUiTest.menuCard(name: String) = onNode(hasText(name) and hasAnyAncestor(hasTestTag("menuGrid")))

    /** Shows the Tables screen and opens [table]'s dialog, its panel. */
    private fun tablePanel(table: String, test: ComposeUiTest.() -> Unit) = runComposeUiTest {
        // Both view models take the restaurant id as a koin parameter. The same instances are
        // handed to TablesScreen so the test can cancel them afterwards.
        val categoryViewModel = koin.get<CategoryViewModel> { parametersOf("r1") }
        val viewModel = koin.get<TablesViewModel> { parametersOf("r1") }
        viewModels = listOf(categoryViewModel, viewModel)
        setContent { KoinContext(koin) { TablesScreen("r1", categoryViewModel, viewModel) } }
        // The table list loads asynchronously, so the name must appear before it can be clicked.
        waitForText(table)
        onNodeWithText(table).performClick()
        waitForText("Current Order")
        test()
    }

    /** Opens [table]'s order from its panel with the panel's [button]. */
    private fun tableOrder(table: String, button: String, test: ComposeUiTest.() -> Unit) = tablePanel(table) {
        // The button may sit below the visible part of the panel, hence the scroll before the
        // click. The order screen counts as open once the menu grid has any node.
        onNodeWithText(button).performScrollTo().performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasAnyAncestor(hasTestTag("menuGrid"))).fetchSemanticsNodes().isNotEmpty() }
        test()
    }

    @Test
    fun `the menu is browsed by category and favourites`() = tableOrder("T2", "Start Staff Order") {
        menuCard("Paneer Tikka").assertExists()
        onNodeWithText("Drinks").performClick()
        // Choosing Drinks filters the grid, so the test waits until no Starters card is left
        // before it checks Drinks.
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("Paneer Tikka") and hasAnyAncestor(hasTestTag("menuGrid"))).fetchSemanticsNodes().isEmpty() }
        menuCard("Masala Tea").assertExists()
        // Favourites keeps only flagged items: Masala Tea stays and Paneer Tikka goes.
        onNodeWithText("Favourites", substring = true).performClick()
        menuCard("Masala Tea").assertExists()
        menuCard("Paneer Tikka").assertDoesNotExist()
    }

    @Test
    fun `items added to the cart change quantity and the order goes to the kitchen`() = tableOrder("T2", "Start Staff Order") {
        // Placing the order answers 201 Created with a new order on T2.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.Created) { Json.order("o2", token = 4, table = "T2") }
        menuCard("Paneer Tikka").performClick()
        waitForText("Grand Total")
        onNode(hasContentDescriptionExactly("Increase")).performClick()
        // One more unit at 120 doubles the line to 2 × 120 = 240. Decrease brings it back to 120,
        // so a quantity of 1 is sent.
        waitForText("₹240.0")
        onNode(hasContentDescriptionExactly("Decrease")).performClick()
        waitForText("₹120.0")
        onNodeWithText("UPDATE ORDER").performClick()
        // Both the ticket print and the POST happen after the click, so both are awaited before
        // the body and the ticket are read.
        eventually { printer.printed.isNotEmpty() && api.lastBody("POST restaurants/r1/counter-order/") != null }
        assertEquals(
            """{"items":[{"menu_item_id":5,"quantity":1}],"table_identifier":"T2","order_type":"Dine-In"}""",
            api.lastBody("POST restaurants/r1/counter-order/")
        )
        assertTrue(printer.printed.single().contains("1x Paneer Tikka"))
        // The day's last token is T1's 3, so the new order's ticket carries the next one.
        assertTrue(printer.printed.single().contains("ORDER #: 4"))
    }

    private fun ComposeUiTest.openSettlement() {
        waitForText("Settle Bill")
        onNodeWithText("Settle Bill").performScrollTo().performClick()
        waitForText("Billing Summary")
    }

    @Test
    fun `the bill is settled with the chosen payment method`() = tablePanel("T1") {
        // The staff confirmation only has to answer; the test checks the payment method the screen
        // posted.
        api.on("POST guest/orders/open/confirm-payment-staff/") { """{"message":"Paid","token":5,"new_pin":null}""" }
        openSettlement()
        onNodeWithText("UPI").performClick()
        onNodeWithText("Confirm Settlement").performClick()
        eventually { api.lastBody("POST guest/orders/open/confirm-payment-staff/") != null }
        assertEquals("""{"payment_method":"UPI"}""", api.lastBody("POST guest/orders/open/confirm-payment-staff/"))
    }

    @Test
    fun `confirm and print settles the bill and prints the receipt`() = tablePanel("T1") {
        api.on("POST guest/orders/open/confirm-payment-staff/") { """{"message":"Paid","token":5,"new_pin":null}""" }
        openSettlement()
        onNodeWithText("Confirm & Print").performClick()
        eventually { printer.printed.isNotEmpty() }
        // No method is picked before Confirm & Print, so CASH is what gets sent.
        assertEquals("""{"payment_method":"CASH"}""", api.lastBody("POST guest/orders/open/confirm-payment-staff/"))
    }

    @Test
    fun `the table's order is cancelled from its panel`() = tablePanel("T1") {
        // The cancel answer returns the order completed with status Cancelled.
        api.on("POST orders/open/cancel/") { Json.order("open", table = "T1", completed = true, status = "Cancelled") }
        waitForText("Cancel Order")
        onNodeWithText("Cancel Order").performScrollTo().performClick()
        eventually { api.lastBody("POST orders/open/cancel/") != null }
    }

    @Test
    fun `a guest found by phone redeems loyalty points and the discount can be removed`() = tablePanel("T1") {
        // With 500 points on hand and a redeem ratio of 0.10, redeeming 100 points is worth 10.00,
        // which matches the discounted order below.
        api.on("GET restaurants/r1/loyalty/balance/") {
            """{"current_points":500,"lifetime_points_earned":800,"rules":{"is_enabled":true,"points_earn_ratio":"1.00",""" +
                """"points_redeem_ratio":"0.10","min_points_to_redeem":50,"max_redemption_percentage":"50.00"}}"""
        }
        // This is the same order with the total cut from 40.00 to 30.00, a 10.00 loyalty discount
        // and 100 points redeemed: 40 − 100 × 0.10 = 30.
        val discounted = Json.order("open", table = "T1").replace(""""total_amount":"40.00"""", """"total_amount":"30.00","loyalty_discount_amount":"10.00","points_redeemed":100""")
        api.on("POST orders/open/add-loyalty-phone/") { Json.order("open", table = "T1") }
        api.on("POST restaurants/r1/orders/open/apply-loyalty/") { discounted }
        api.on("POST restaurants/r1/orders/open/remove-loyalty/") { Json.order("open", table = "T1") }
        openSettlement()
        // At first only the phone field is editable. After Search the points field appears as the
        // second editable field, so each field is picked by its position.
        onAllNodes(hasSetTextAction())[0].performTextInput("9876543210")
        onNodeWithText("Search").performClick()
        waitForText("Available Balance")
        onAllNodes(hasSetTextAction())[1].performTextInput("100")
        onNodeWithText("Apply").performClick()
        waitForText("Loyalty Discount")
        assertEquals("""{"phone":"9876543210"}""", api.lastBody("POST orders/open/add-loyalty-phone/"))
        assertEquals("""{"points_to_redeem":100}""", api.lastBody("POST restaurants/r1/orders/open/apply-loyalty/"))
        onNodeWithText("₹30.0").assertExists()
        // Removing the discount answers with the order at its full 40.00, so the Loyalty Discount
        // line must disappear.
        onNodeWithText("Remove Discount").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Loyalty Discount").fetchSemanticsNodes().isEmpty() }
        // Subtotal and payable on the bill, the line and the total on the table's panel behind it.
        onAllNodesWithText("₹40.0").assertCountEquals(4)
    }

    @Test
    fun `the placed order's bill is split equally or by item`() = tableOrder("T1", "Add Items") {
        waitForText("Split Bill")
        onNodeWithText("Split Bill").performClick()
        onNodeWithText("Equal Split").performClick()
        // The split starts two ways, so each pays 40.00 / 2 = 20.00. Pressing + makes it three
        // ways, and 40.00 / 3 = 13.33.
        onNodeWithText("Each pays ₹20.00").assertExists()
        onNodeWithText("+").performClick()
        onNodeWithText("Each pays ₹13.33").assertExists()
        onNodeWithText("Split by Item").performClick()
        onNode(hasText("Selected items: ₹0.00")).assertExists()
        // With nothing ticked the selection is 0.00. Ticking the order's one toggleable item
        // selects its full 40.00.
        onNode(isToggleable()).performClick()
        onNodeWithText("Selected items: ₹40.00").assertExists()
    }

    @Test
    fun `settle bill now in the table's order opens its bill`() = tableOrder("T1", "Add Items") {
        waitForText("Settle Bill Now")
        onNodeWithText("Settle Bill Now").performClick()
        waitForText("Billing Summary")
    }

    @Test
    fun `one item of the table's order is cancelled from its panel`() = tablePanel("T1") {
        // The route's item id is computed from the order id open. mod keeps the hash between 0 and
        // 9999 even when it is negative, so the id lies between 100 and 10099.
        val itemId = 100 + "open".hashCode().mod(10_000)
        api.on("POST guest/order-items/$itemId/chef-cancel/") {
            Json.order("open", table = "T1", items = Json.item(itemId, "Masala Tea", 2, status = "Cancelled"))
        }
        waitForText("2x Masala Tea")
        // Cancel sits on the item line in the panel. The line leaves once the answer marks that
        // item Cancelled.
        onNodeWithText("Cancel").performScrollTo().performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("2x Masala Tea").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun `items added to a placed order are sent on their own`() = tableOrder("T1", "Add Items") {
        // T1 already has a placed order, so the POST must carry only the newly added Paneer Tikka,
        // not the items already sent.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.Created) { Json.order("open", table = "T1") }
        // The screen is ready once the items already placed are shown.
        waitForText("Sent to Kitchen")
        menuCard("Paneer Tikka").performClick()
        waitForText("UPDATE ORDER")
        onNodeWithText("UPDATE ORDER").performClick()
        eventually { api.lastBody("POST restaurants/r1/counter-order/") != null }
        assertEquals(
            """{"items":[{"menu_item_id":5,"quantity":1}],"table_identifier":"T1","order_type":"Dine-In"}""",
            api.lastBody("POST restaurants/r1/counter-order/")
        )
    }
}
