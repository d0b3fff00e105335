/*
 * Drives the whole app from its start destination against ApiStandIn. Each test seeds a restaurant
 * whose owner has added one chef or one staff member. It then signs in through the role choice,
 * the phone field and the one-time code, checks which tabs that role gets and logs out. Seeded
 * records and sent codes are read and written inside locked, and each test begins signed out.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.app.startDestination
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import stubs.server.ChefRec
import stubs.server.ChefUserRec
import stubs.server.PhoneUser
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.StaffRec
import stubs.server.locked
import stubs.server.newId
import stubs.server.phoneKey
import kotlin.test.assertNull

/**
 * The staff and chef dashboard from the program's start against the API stand-in: a chef the owner
 * added signs in at Kitchen, a staff member at Captain, each sees their tabs of the restaurant and
 * logs out.
 */
@OptIn(ExperimentalTestApi::class)
class RoleDashboardTest {

    /**
     * ApiStandIn is started once for the whole class under its own home name, so every test shares
     * it and adds only its own restaurant.
     */
    companion object {
        @JvmStatic
        @BeforeAll
        fun startApp() = ApiStandIn.startApp("role-dashboard-home")
    }

    /**
     * Settings and the saved token and phone are cleared before each test, so the app starts
     * signed out, as signIn expects when it looks for the role choice first.
     */
    @BeforeEach
    fun signOut() {
        ApiStandIn.resetSettings()
        TokenManager.clearTokenAndPhone()
    }

    /** Spice Hut, whose owner has added [add] (a chef or a staff member). */
    private fun restaurant(add: Place.() -> Unit) = locked {
        // The owner's user id comes from userFor with this phone. The place is stored in places
        // under the restaurant's id, carrying whatever chef or staff record add puts on it.
        val ownerPhone = "+919876500001"
        val info = RestaurantRec(newId().toString(), "Spice Hut", ownerPhoneNumber = ownerPhone)
        places[info.id] = Place(info, userFor(ownerPhone).id).apply(add)
    }

    private fun ComposeUiTest.waitForText(text: String) {
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
        waitForIdle()
    }

    /** From the start: the [role] sign-in with [phone] and the code the stand-in sent for [context]. */
    private fun ComposeUiTest.signIn(role: String, phone: String, context: String) {
        setContent {
            val navController = rememberNavController()
            NavHost(navController = navController, startDestination = startDestination()) { appRoutes(navController) }
        }
        // The role's text can appear on more than one node, so the first match is clicked.
        onAllNodesWithText(role)[0].performClick()
        onNodeWithText("10-Digit Phone Number").performTextInput(phone)
        onNodeWithText("GET OTP").performClick()
        waitForText("Enter the OTP sent to +91 $phone")
        // Codes are keyed by phoneKey of the phone paired with the sign-in context, and first of
        // the stored value is the code. getValue fails the test at once if no code was sent for
        // that pair.
        val otp = locked { otps.getValue(phoneKey(phone) to context).first }
        // The phone field still accepts text, so the code goes into the editable field that is not
        // showing the phone.
        onNode(hasSetTextAction() and !hasText(phone)).performTextInput(otp)
    }

    private fun ComposeUiTest.logOut() {
        onNodeWithContentDescription("More Options").performClick()
        onNodeWithText("Logout").performClick()
        waitForText("All-In-One")
        // Logging out must also drop the stored token, not only return to the start screen.
        assertNull(TokenManager.getToken())
    }

    @Test
    fun `a chef signs in at Kitchen, sees only Orders and logs out`() = runComposeUiTest {
        restaurant { chefs += ChefRec(newId().toInt(), ChefUserRec("Asha", "+919800000001")) }
        signIn("Kitchen", "9800000001", "CHEF_LOGIN")

        waitForText("Spice Hut (CHEF)")
        waitForText("Active Orders")
        // A chef gets the orders view with no clickable Tables tab.
        onNode(hasText("Tables") and hasClickAction()).assertDoesNotExist()
        logOut()
    }

    @Test
    fun `a staff member signs in as Captain, sees Tables and Orders and logs out`() = runComposeUiTest {
        restaurant { staff += StaffRec(newId().toInt(), "Ravi", PhoneUser("+919800000002")) }
        signIn("Captain", "9800000002", "STAFF_LOGIN")
        // A staff member first picks the restaurant from a list before its dashboard opens.
        waitForText("Spice Hut")
        onNodeWithText("Spice Hut").performClick()

        waitForText("Spice Hut (STAFF)")
        waitForText("Add Table")
        onNode(hasText("Orders") and hasClickAction()).performClick()
        waitForText("Active Orders")
        onNode(hasText("Settings") and hasClickAction()).assertDoesNotExist()
        logOut()
    }
}
