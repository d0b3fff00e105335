/*
 * Composes CounterScreen on its own, with a fixed Restaurant and a CategoryViewModel from koin.
 * The API routes serve two categories of one item each, an empty order list, and a counter-order
 * route that answers Created. Every test goes through `counterScreen`, which waits for the menu
 * before running the test body. `stopViewModels` then cancels the view model's scope, so none of
 * its coroutines outlive the test. Tests check cart totals, the JSON bodies recorded for the
 * counter-order routes, what the recording printer kept, and the offline queue in OrderDao.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import io.ktor.http.HttpStatusCode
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

/** The Counter tab against the API on localhost, a temp-file database and a recording printer. */
@OptIn(ExperimentalTestApi::class)
class CounterScreenTest : ViewModelTestBase() {
    /**
     * The id "r1" matches every route path below.
     */
    private val restaurant = Restaurant(
        id = "r1", name = "Spice Hut", address = "MG Road", phoneNumber = null, currencyCode = "INR",
        isActive = true, isOpen = true, ownerPhoneNumber = null, pincode = "560001", gstin = null, fssaiNumber = null
    )
    /**
     * Set by `counterScreen` at the start of each test and cancelled by `stopViewModels` after it.
     */
    private lateinit var categoryViewModel: CategoryViewModel

    @BeforeEach
    fun serveMenu() {
        // Samosa (id 11) costs 15.00 and Masala Tea (id 12) costs 20.00; the totals and bodies in
        // the tests follow from these.
        api.on("GET restaurants/r1/categories/") {
            "[" + Json.category(1, "Snacks", Json.menuItem(11, "Samosa", "15.00")) + "," +
                Json.category(2, "Drinks", Json.menuItem(12, "Masala Tea", "20.00")) + "]"
        }
        api.on("GET orders/") { "[]" }
        // The normal answer for an order. The offline test overrides it with a 503 and then
        // registers it again.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.Created) { Json.order("c1", token = 8) }
    }

    @AfterEach
    fun stopViewModels() = runBlocking<Unit> {
        // `cancelAndJoin` waits until the scope's job has finished cancelling. `runBlocking<Unit>`
        // makes the function return Unit, as JUnit expects.
        listOf<ViewModel>(categoryViewModel).forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() }
    }

    private fun counterScreen(test: ComposeUiTest.() -> Unit) = runComposeUiTest {
        // The model is created inside the compose test so each test gets its own.
        categoryViewModel = koin.get { parametersOf("r1") }
        setContent { KoinContext(koin) { CounterScreen(rememberNavController(), restaurant, categoryViewModel) } }
        // The first screen of the JVM takes a while to warm up.
        waitUntil(timeoutMillis = 30_000) { onAllNodesWithText("Masala Tea").fetchSemanticsNodes().isNotEmpty() }
        // Runs the test body only once the menu is on screen.
        test()
    }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Checks once without polling; callers wrap it in `waitUntil`.
     */
    private fun ComposeUiTest.gone(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /** Taps a menu item's tile in the grid (the first node with its name). */
    private fun ComposeUiTest.addItem(name: String) {
        // Index 0 is the grid tile; once an item is in the cart, its name can appear there too.
        onAllNodesWithText(name)[0].performClick()
        waitForIdle()
    }

    private fun ComposeUiTest.placeOrder(guest: String? = null) {
        // The guest number is typed only when given; OK submits the checkout.
        onNodeWithText("PLACE ORDER").performClick()
        waitForText("Checkout")
        if (guest != null) onNodeWithText("Guest Phone Number").performTextInput(guest)
        onNodeWithText("OK").performClick()
    }

    @Test
    fun `picking a category shows only its items`() = counterScreen {
        onNodeWithText("Drinks").performClick()
        // The filter is done once Samosa from Snacks has left the screen.
        waitUntil(timeoutMillis = 10_000) { gone("Samosa") }
        onNodeWithText("Masala Tea").assertExists()
    }

    @Test
    fun `items go into the cart and their quantity changes`() = counterScreen {
        addItem("Masala Tea")
        addItem("Masala Tea")
        // Two taps on a 20.00 tea make 40.0. Decrease makes it 20.0, and two increases make it
        // 60.0.
        waitForText("₹40.0")
        onNodeWithContentDescription("Decrease").performClick()
        waitForText("₹20.0")
        onNodeWithContentDescription("Increase").performClick()
        onNodeWithContentDescription("Increase").performClick()
        waitForText("₹60.0")
    }

    @Test
    fun `clearing the cart empties it`() = counterScreen {
        addItem("Samosa")
        onNodeWithText("Clear").performClick()
        waitForText("Cart is empty. Tap items to add.")
    }

    @Test
    fun `up to three carts are kept and each keeps its items`() = counterScreen {
        addItem("Samosa")
        // Two taps after cart 1 give three carts, and then the New Cart button is gone.
        onNodeWithContentDescription("New Cart").performClick()
        onNodeWithContentDescription("New Cart").performClick()
        waitForText("Cart 3")
        assertTrue(onAllNodesWithContentDescription("New Cart").fetchSemanticsNodes().isEmpty())
        // Masala Tea goes into Cart 3, the selected cart. Cart 1 still totals 15.0 for its Samosa.
        addItem("Masala Tea")
        onNodeWithText("Cart 1").performClick()
        waitForText("₹15.0")
        onNodeWithText("Cart 3").performClick()
        waitForText("₹20.0")
    }

    @Test
    fun `placing an order with a guest phone sends it and prints the receipt`() = counterScreen {
        addItem("Masala Tea")
        placeOrder("+919800000000")
        // Printing ends the flow, so by then the order request is recorded.
        waitUntil(timeoutMillis = 10_000) { printer.printed.isNotEmpty() }
        assertEquals(
            """{"items":[{"menu_item_id":12,"quantity":1}],"guest_user_phone":"+919800000000"}""",
            api.lastBody("POST restaurants/r1/counter-order/")
        )
        assertTrue(printer.printed.single().contains("Masala Tea"))
        waitUntil(timeoutMillis = 10_000) { gone("Checkout") }
    }

    @Test
    fun `a guest found by email redeems their loyalty points`() = counterScreen {
        // The balance route reports 120 current points for the looked-up guest.
        api.on("GET restaurants/r1/loyalty/balance/") {
            """{"current_points":120,"lifetime_points_earned":300,"rules":{"is_enabled":true,"points_earn_ratio":"1.0",""" +
                """"points_redeem_ratio":"0.5","min_points_to_redeem":10,"max_redemption_percentage":"50.0"}}"""
        }
        addItem("Samosa")
        onNodeWithText("PLACE ORDER").performClick()
        waitForText("Checkout")
        // The input holds an email address, and the expected body sends it as guest_user_email.
        onNodeWithText("Guest Phone Number").performTextInput("guest@example.com")
        onNodeWithContentDescription("Search").performClick()
        waitForText("120 Points")
        // After Max, the body carries points_to_redeem 120, the guest's whole balance.
        onNodeWithText("Max").performClick()
        onNodeWithText("OK").performClick()
        waitUntil(timeoutMillis = 10_000) { printer.printed.isNotEmpty() }
        assertEquals(
            """{"items":[{"menu_item_id":11,"quantity":1}],"guest_user_email":"guest@example.com","points_to_redeem":120}""",
            api.lastBody("POST restaurants/r1/counter-order/")
        )
    }

    @Test
    fun `with the server down the order is queued offline and synced with the next order`() = counterScreen {
        // The 503 makes the order land in the local queue. batch-sync later reports id "1" as
        // synced.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.ServiceUnavailable) { """{"detail":"down"}""" }
        api.on("POST restaurants/r1/counter-order/batch-sync/") { """{"success":true,"synced_ids":["1"]}""" }
        val orderDao = koin.get<OrderDao>()
        addItem("Samosa")
        placeOrder()
        // The DAO call suspends while `waitUntil`'s condition does not, so `runBlocking` bridges
        // the two.
        waitUntil(timeoutMillis = 10_000) { runBlocking { orderDao.getUnsyncedOfflineOrders("r1") }.size == 1 }

        // Restored before the second order, which can now succeed.
        api.on("POST restaurants/r1/counter-order/", HttpStatusCode.Created) { Json.order("c1", token = 8) }
        waitUntil(timeoutMillis = 10_000) { gone("Checkout") }
        addItem("Masala Tea")
        placeOrder()
        // The queue empties once the batch sync that follows the second order has gone through.
        waitUntil(timeoutMillis = 10_000) { runBlocking { orderDao.getUnsyncedOfflineOrders("r1") }.isEmpty() }
        val synced = api.lastBody("POST restaurants/r1/counter-order/batch-sync/")!!
        // The queued Samosa order is checked by its total of 15.0 and its quantity.
        assertTrue(synced.contains("\"total_amount\":\"15.0\""))
        assertTrue(synced.contains("\"quantity\":1"), "the queued order keeps its items: $synced")
    }

    @Test
    fun `the printer dialog saves the printer picked`() = counterScreen {
        onNodeWithContentDescription("Printer Setup").performClick()
        waitForText("Scanner BT")
        onNodeWithText("Scanner BT").performClick()
        // Picking Scanner BT sets the recording printer's address, which the test waits for before
        // confirming.
        waitUntil(timeoutMillis = 10_000) { printer.address == "00:11:22:33:44:55" }
        onNodeWithText("OK").performClick()
        waitUntil(timeoutMillis = 10_000) { gone("Select Printer") }
    }

    @Test
    fun `a category is added from the counter`() = counterScreen {
        api.on("POST restaurants/r1/categories/", HttpStatusCode.Created) {
            // Registered inside the POST handler, so the reload after creation serves only
            // Desserts with Kulfi.
            api.on("GET restaurants/r1/categories/") { "[" + Json.category(3, "Desserts", Json.menuItem(13, "Kulfi")) + "]" }
            Json.category(3, "Desserts")
        }
        onNodeWithText("Add Category").performClick()
        onNodeWithText("Category Name").performTextInput("desserts")
        onNodeWithText("Save Category").performClick()
        // Kulfi can show only once the menu has been reloaded after the add.
        waitForText("Kulfi")
        assertEquals("""{"name":"Desserts"}""", api.lastBody("POST restaurants/r1/categories/"))
        onNodeWithText("Desserts").assertExists()
    }
}
