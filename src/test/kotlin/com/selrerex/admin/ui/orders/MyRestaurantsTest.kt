/*
 * Checks the My Restaurants screen and the flows around it end to end. These cover listing,
 * opening, adding, deleting and refreshing restaurants, the PIN prompt, logging out, the language
 * choice, and where staff and chefs land. Each test signs in a fresh phone number through
 * ApiStandIn, seeds restaurants for it in the server's places map under locked, and renders the
 * nav graph with showApp. showApp registers the two dashboard routes with composables that only
 * print the restaurantId route argument. A test therefore proves where a click navigated by
 * waiting for that text. Results are checked on screen and, for saves, deletes, the PIN and the
 * language, also in the server records or TokenManager.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.read
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import com.selrerex.admin.ui.navigation.Route
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import stubs.server.BannerRec
import stubs.server.ChefRec
import stubs.server.ChefUserRec
import stubs.server.PhoneUser
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.StaffRec
import stubs.server.locked
import stubs.server.newId
import java.util.concurrent.atomic.AtomicInteger
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * My Restaurants, adding a restaurant and the chef's and staff's restaurants, from the program's
 * start against the API stand-in. Each test signs in a new person, so their restaurants are their
 * own; the restaurant dashboards are stood in for by their route arguments.
 */
@OptIn(ExperimentalTestApi::class)
class MyRestaurantsTest {

    companion object {
        /**
         * Phone suffix counter for this class, starting at 10000. Each signIn takes the next
         * value, so every test signs in a different person.
         */
        private val phones = AtomicInteger(10_000)

        /**
         * Static so JUnit can call it once before all tests; the name passed differs from the
         * other shown classes'.
         */
        @JvmStatic
        @BeforeAll
        fun startServices() = ApiStandIn.startApp("restaurants-home")
    }

    /**
     * ApiStandIn.resetSettings runs before each test.
     */
    @BeforeEach
    fun resetSettings() = ApiStandIn.resetSettings()

    /** Signs a new person in with [role] and returns their phone number. */
    private fun signIn(role: String): String =
        "+9198765${phones.getAndIncrement()}".also { ApiStandIn.signIn(it, role) }

    private fun addRestaurant(ownerPhone: String, name: String): Place = locked {
        // Each restaurant gets pincode 560001 and is stored in places under its own id. The owner
        // is the user userFor returns for the phone.
        val info = RestaurantRec(newId().toString(), name, ownerPhoneNumber = ownerPhone, pincode = "560001")
        Place(info, userFor(ownerPhone).id).also { places[info.id] = it }
    }

    private fun ComposeUiTest.showApp() = setContent {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = startDestination()) {
            appRoutes(navController)
            // Reads restaurantId from the back stack entry. A missing argument prints as null, so
            // a test waiting for the real id fails.
            composable(Route.RestaurantDashboardRoute.route) { entry ->
                Text("Restaurant dashboard ${entry.arguments?.read { getStringOrNull("restaurantId") }}")
            }
            // Staff and chefs are expected to land here, with the same printed id.
            composable(Route.ChefDashboardRoute.route) { entry ->
                Text("Chef dashboard ${entry.arguments?.read { getStringOrNull("restaurantId") }}")
            }
        }
    }

    /** Waits for [text], then for any screen transition to end (the back stack is settled). */
    private fun ComposeUiTest.waitForText(text: String) {
        // Matches by substring, and waitUntil throws if the text has not appeared within 10
        // seconds.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        waitForIdle()
    }

    /**
     * Exact match, unlike waitForText's substring match, and with no waitForIdle afterwards.
     */
    private fun ComposeUiTest.waitForNoText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun `an owner sees their restaurants and the promotion banners`() = runComposeUiTest {
        val phone = signIn("OWNER")
        addRestaurant(phone, "Spice Hut")
        addRestaurant(phone, "Green Leaf")
        // Added straight to the server's banner list; the list screen is expected to show its
        // title.
        locked { banners += BannerRec(newId(), "Weekend offer", null) }
        showApp()
        waitForText("Spice Hut")
        waitForText("Green Leaf")
        waitForText("Weekend offer")
        // Checked only after the waits above, once the list has loaded.
        onNodeWithText("My Restaurants").assertExists()
    }

    @Test
    fun `opening a restaurant goes to its dashboard`() = runComposeUiTest {
        val place = addRestaurant(signIn("OWNER"), "Saffron House")
        showApp()
        waitForText("Saffron House")
        onNodeWithText("Saffron House").performClick()
        // This text comes from the route composable above, so it proves the click navigated with
        // this restaurant's id.
        waitForText("Restaurant dashboard ${place.info.id}")
    }

    @Test
    fun `an added restaurant is saved and listed`() = runComposeUiTest {
        val phone = signIn("OWNER")
        addRestaurant(phone, "Tandoor Point")
        showApp()
        waitForText("Tandoor Point")
        onNodeWithText("Add Restaurant").performClick()
        waitForText("Add New Restaurant")
        // Typed in lower case with three spaces. The test expects the saved name, on screen and on
        // the server, to be Curry Leaf with one space and capitalised words.
        onNode(hasSetTextAction() and hasText("Restaurant Name *")).performTextInput("curry   leaf")
        onNode(hasSetTextAction() and hasText("Pincode *")).performTextInput("560002")
        onNodeWithText("Save Restaurant").performClick()
        waitForText("Curry Leaf")
        onNodeWithText("Tandoor Point").assertExists()
        // The new record must belong to the signed-in phone, not merely exist.
        assertTrue(locked { places.values.any { it.info.name == "Curry Leaf" && it.info.ownerPhoneNumber == phone } })
    }

    @Test
    fun `an owner with no restaurant is sent to add one`() = runComposeUiTest {
        signIn("OWNER")
        showApp()
        // With no restaurants, the start lands on the add form without any click.
        waitForText("Add New Restaurant")
    }

    @Test
    fun `the PIN prompt leads to setting a PIN`() = runComposeUiTest {
        // Clears the don't-show flag before the app starts, so the Quick PIN Login prompt is
        // expected on the list screen.
        TokenManager.setDontShowPinPrompt(false)
        addRestaurant(signIn("OWNER"), "Chai Point")
        showApp()
        waitForText("Quick PIN Login")
        onNodeWithText("Set Up PIN").performClick()
        waitForText("Enter a new 4-digit PIN:")
        // onNode needs exactly one text field on screen at each PIN step. The same digits are
        // typed twice: once as the entry, once as the confirmation.
        onNode(hasSetTextAction()).performTextInput("4321")
        onNodeWithText("Continue").performClick()
        onNode(hasSetTextAction()).performTextInput("4321")
        onNodeWithText("Save PIN").performClick()
        // The confirmation text disappearing marks the dialog as closed before the stored PIN is
        // read.
        waitForNoText("Confirm your new 4-digit PIN:")
        assertEquals("4321", TokenManager.getPin())
    }

    @Test
    fun `with three restaurants adding one shows the limit message`() = runComposeUiTest {
        val phone = signIn("OWNER")
        // With three restaurants, a fourth add is refused with the limit message and the add form
        // never opens.
        listOf("Blue Bay", "Red Fort", "Sea Shell").forEach { addRestaurant(phone, it) }
        showApp()
        waitForText("Sea Shell")
        onNodeWithText("Add Restaurant").performClick()
        waitForText("Maximum restaurant limit reached.")
        onNodeWithText("Add New Restaurant").assertDoesNotExist()
    }

    @Test
    fun `a deleted restaurant leaves the list and the server`() = runComposeUiTest {
        val phone = signIn("OWNER")
        val place = addRestaurant(phone, "Harbour Grill")
        addRestaurant(phone, "Olive Tree")
        showApp()
        waitForText("Harbour Grill")
        // The first options button is taken to be Harbour Grill's, the restaurant added first.
        onAllNodesWithContentDescription("Restaurant Options")[0].performClick()
        waitForText("Delete Restaurant")
        onNodeWithText("Delete Restaurant").performClick()
        waitForText("Are you sure you want to remove Harbour Grill?")
        onNodeWithText("Delete").performClick()
        waitForNoText("Harbour Grill")
        onNodeWithText("Olive Tree").assertExists()
        // Polls the server map under locked instead of checking once, since nothing above waits
        // for the delete request to finish.
        waitUntil(timeoutMillis = 10_000) { locked { place.info.id !in places } }
    }

    @Test
    fun `refresh shows a restaurant added elsewhere`() = runComposeUiTest {
        val phone = signIn("OWNER")
        addRestaurant(phone, "Mint Cafe")
        showApp()
        waitForText("Mint Cafe")
        // Added after the list has loaded, so it should appear only once Refresh fetches the list
        // again.
        addRestaurant(phone, "Lotus Court")
        onNodeWithContentDescription("Refresh").performClick()
        waitForText("Lotus Court")
    }

    @Test
    fun `logging out returns to the sign-in`() = runComposeUiTest {
        addRestaurant(signIn("OWNER"), "Palm Grove")
        showApp()
        waitForText("Palm Grove")
        onNodeWithContentDescription("More options").performClick()
        waitForText("Logout")
        onNodeWithText("Logout").performClick()
        // All-In-One marks the sign-in screen. Once it shows, the saved token must be gone.
        waitForText("All-In-One")
        assertNull(TokenManager.getToken())
    }

    @Test
    fun `the chosen terminal language is shown and kept`() = runComposeUiTest {
        addRestaurant(signIn("OWNER"), "Royal Dine")
        showApp()
        waitForText("Royal Dine")
        // The chip shows the current language code. After the option below is picked, it must show
        // HI, and TokenManager must keep hi.
        onNodeWithText("\ud83c\udf10 EN").performClick()
        waitForText("\u0939\u093f\u0902\u0926\u0940")
        onNodeWithText("\u0939\u093f\u0902\u0926\u0940").performClick()
        waitForText("\ud83c\udf10 HI")
        assertEquals("hi", TokenManager.getLanguageCode())
    }

    @Test
    fun `a staff member sees their restaurants and opens one in the staff and chef dashboard`() = runComposeUiTest {
        // Two owners with one restaurant each. The staff record is added only to the first
        // restaurant, linked by the staff phone.
        val place = addRestaurant(signIn("OWNER"), "Bamboo Bowl")
        addRestaurant(signIn("OWNER"), "Coral Reef")
        val staffPhone = signIn("STAFF")
        locked { place.staff += StaffRec(newId().toInt(), "Ravi", PhoneUser(staffPhone)) }
        showApp()
        waitForText("Bamboo Bowl")
        // The other owner's restaurant must not be listed for this staff member.
        onNodeWithText("Coral Reef").assertDoesNotExist()
        onNodeWithText("Bamboo Bowl").performClick()
        // A staff member opens the chef dashboard route, proven by the printed id.
        waitForText("Chef dashboard ${place.info.id}")
    }

    @Test
    fun `a chef opens their restaurant in the chef dashboard`() = runComposeUiTest {
        val place = addRestaurant(signIn("OWNER"), "Masala Mill")
        val chefPhone = signIn("CHEF")
        // The chef is linked through the phone in the chef's user record.
        locked { place.chefs += ChefRec(newId().toInt(), ChefUserRec("Asha", chefPhone)) }
        showApp()
        waitForText("Masala Mill")
        onNodeWithText("Masala Mill").performClick()
        waitForText("Chef dashboard ${place.info.id}")
    }
}
