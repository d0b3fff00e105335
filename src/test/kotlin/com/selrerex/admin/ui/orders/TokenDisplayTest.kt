/*
 * Runs the app's own navigation graph in a desktop window to test the customer token board and the
 * pairing of a TV display. The app helper composes a NavHost with appRoutes inside this test's
 * Koin and MaterialTheme, then runs the test body on that composition. The board test saves an
 * owner login and starts directly on the token board route. The pairing test starts from
 * startDestination(), pairs with a code, and checks the role and restaurant id kept by
 * TokenManager. It then unpairs using a PIN saved in TokenManager. Each test begins by clearing
 * the saved tokens and serving the restaurant and two orders.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runDesktopComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.compose.KoinContext
import kotlin.test.assertEquals
import kotlin.test.assertNull

/** The customer token display (OrderBoardScreen) and TV display pairing, against the in-test API. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
class TokenDisplayTest : ViewModelTestBase() {

    @BeforeEach
    fun serveRestaurant() {
        // The screens' navigation and lifecycle run on the UI test's own main thread.
        Dispatchers.resetMain()
        // Clears any saved login so each test starts signed out. The pairing test needs this for
        // its start destination to offer the "Pair TV Display" choice.
        TokenManager.clearTokenAndPhone()
        api.on("GET restaurants/r1/") { Json.restaurant() }
        // Serves one unpaid order with token 5 and one paid, completed order with token 4, giving
        // the board an entry for each of its two columns.
        api.on("GET orders/") {
            "[" + Json.order("tok", token = 5) + "," + Json.order("done", token = 4, paid = true, completed = true) + "]"
        }
    }

    /**
     * Inside this helper the startDestination parameter shadows the imported startDestination()
     * function, so callers pass a route string. The window is 1600 by 1000.
     */
    private fun app(startDestination: String, test: ComposeUiTest.() -> Unit) = runDesktopComposeUiTest(1600, 1000) {
        setContent {
            KoinContext(koin) {
                MaterialTheme {
                    val navController = rememberNavController()
                    // appRoutes registers the program's real routes, so moving from pairing to the
                    // board goes through the same navigation the program uses.
                    NavHost(navController, startDestination = startDestination) { appRoutes(navController) }
                }
            }
        }
        test()
    }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `the board shows preparing and ready-for-pickup tokens`() {
        // Saves access and refresh tokens with the OWNER role, so the board opens as a signed-in
        // owner.
        TokenManager.saveTokensAndPhone("access-1", "refresh-1", "+919876543210", "OWNER")
        app(Route.CustomerTokenDisplayRoute.withRestaurantId("r1")) {
            waitForText("COLLECT NOW")
            listOf("Spice Hut", "PREPARING", "READY FOR PICKUP", "5", "COOKING...", "4").forEach { onNodeWithText(it).assertExists() }
        }
    }

    @Test
    fun `a display pairs with a code from the sign-in, starts as the token board and unpairs only with the owner's PIN`() {
        // The pairing answer carries the DISPLAY role and restaurant r1, which the assertions
        // below expect to be saved.
        api.on("POST auth/pair-display/") { """{"access":"tv-1","refresh":"tv-r","role":"DISPLAY","restaurant_id":"r1"}""" }
        app(startDestination()) {
            onNodeWithText("Pair TV Display").performClick()
            // onNode fails when more than one node matches, so the pairing dialog must offer
            // exactly one editable field.
            onNode(hasSetTextAction()).performTextInput("123456")
            onNodeWithText("Pair").performClick()
            waitForText("COLLECT NOW")
            assertEquals("""{"code":"123456"}""", api.lastBody("POST auth/pair-display/"))
            assertEquals("r1", TokenManager.getPairedRestaurantId())
            assertEquals("DISPLAY", TokenManager.getUserRole())
            // The program's next start opens this restaurant's token board.
            assertEquals(Route.CustomerTokenDisplayRoute.withRestaurantId("r1"), startDestination())

            // The PIN is saved only after pairing, so the unpair dialog checks against it. The
            // first attempt, 1111, must be rejected.
            TokenManager.savePin("4321")
            onNodeWithContentDescription("Back").performClick()
            onNode(hasSetTextAction()).performTextInput("1111")
            onNodeWithText("Verify & Logout").performClick()
            waitForText("Incorrect PIN. Please try again.")
            // The wrong PIN is cleared first, because text input appends to what the field already
            // holds.
            onNode(hasSetTextAction()).performTextClearance()
            onNode(hasSetTextAction()).performTextInput("4321")
            onNodeWithText("Verify & Logout").performClick()
            waitForText("Select your workflow to continue")
        }
        // Checked after the composition has ended: unpairing removed the saved restaurant id.
        assertNull(TokenManager.getPairedRestaurantId())
    }
}
