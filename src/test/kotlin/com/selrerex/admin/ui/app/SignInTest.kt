/*
 * Takes each role-picker entry through phone entry and OTP against LocalApiServer, inside a
 * NavHost that uses the app's startDestination and routes. Both services are started once per
 * class, and each test begins with no stored tokens. signInByPhone holds the shared steps up to
 * typing the OTP. Each test then waits for the text its destination shows and checks what
 * TokenManager saved.
 */
package com.selrerex.admin.ui.app

import androidx.compose.material3.Text
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.read
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.network.LocalApiServer
import com.selrerex.admin.ui.navigation.Route
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

/**
 * Sign-in from the role picker, against the local API server. The screens the sign-ins lead to
 * come with their own issues; here they are stood in for by their titles.
 */
@OptIn(ExperimentalTestApi::class)
class SignInTest {

    companion object {
        @JvmStatic
        @BeforeAll
        fun startServices() {
            LocalApiServer.ensureStarted()
            TestKoin.ensureStarted()
        }
    }

    @BeforeEach
    fun signOut() {
        TokenManager.clearTokenAndPhone()
    }

    private fun ComposeUiTest.showApp() = setContent {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = startDestination()) {
            appRoutes(navController)
            composable(Route.DashboardRoute.route) { Text("Restaurant list") }
            // The chef placeholder shows the restaurantId argument, so a test can see which
            // restaurant the sign-in navigated to.
            composable(Route.ChefDashboardRoute.route) { entry ->
                Text("Chef dashboard ${entry.arguments?.read { getStringOrNull("restaurantId") }}")
            }
        }
    }

    private fun ComposeUiTest.waitForText(text: String) {
        // Waits up to 10 seconds, because the OTP calls go over HTTP, and then lets the UI settle
        // before the next step.
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        waitForIdle()
    }

    private fun ComposeUiTest.signInByPhone(role: String, otp: String) {
        showApp()
        // If more than one node carries the role's label, the first one is clicked.
        onAllNodesWithText(role)[0].performClick()
        onNodeWithText("10-Digit Phone Number").performTextInput("9876543210")
        onNodeWithText("GET OTP").performClick()
        waitForText("Enter the OTP sent to +91 9876543210")
        // The OTP field is the text field that does not already hold the phone number.
        onNode(hasSetTextAction() and !hasText("9876543210")).performTextInput(otp)
    }

    @Test
    fun `owner signs in with phone and OTP and reaches the restaurant list`() = runComposeUiTest {
        signInByPhone("All-In-One", LocalApiServer.VALID_OTP)
        waitForText("Restaurant list")
        // LocalApiServer derives the returned role from the context of the verify request, so this
        // checks the context sent for the All-In-One entry.
        assertEquals("OWNER", TokenManager.getUserRole())
    }

    @Test
    fun `a wrong OTP shows the server's error`() = runComposeUiTest {
        signInByPhone("All-In-One", "0000")
        waitForText("Invalid OTP")
        // A failed verification must leave no token behind.
        assertEquals(null, TokenManager.getToken())
    }

    @Test
    fun `staff signs in with phone and OTP and reaches the restaurant list`() = runComposeUiTest {
        signInByPhone("Captain", LocalApiServer.VALID_OTP)
        waitForText("Restaurant list")
        // STAFF shows that the Captain entry sent a STAFF_LOGIN context.
        assertEquals("STAFF", TokenManager.getUserRole())
    }

    @Test
    fun `chef signs in with phone and OTP and reaches the chef dashboard of the first restaurant`() = runComposeUiTest {
        signInByPhone("Kitchen", LocalApiServer.VALID_OTP)
        // r1 is the first, and only, restaurant in the reply from the chef me route.
        waitForText("Chef dashboard r1")
        // The stored token must be the one verify-otp issued.
        assertEquals(LocalApiServer.ACCESS_TOKEN, TokenManager.getToken())
    }
}
