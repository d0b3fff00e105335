/*
 * Saves a PIN for a signed-in owner through the PIN setup dialog, then builds the app's navigation
 * graph. It checks that startDestination now picks the PIN lock, that the lock screen rejects a
 * wrong PIN, and that it opens the dashboard for the right one. The two compositions share state
 * only through TokenManager, so the first must finish saving before startDestination is read.
 */
package com.selrerex.admin.ui.app

import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.ui.dialogs.PinSetupDialog
import com.selrerex.admin.ui.navigation.Route
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class PinLockTest {

    @Test
    fun `a PIN set in the dialog locks the next start and only that PIN unlocks`() {
        // Clearing first and then saving tokens gives a known signed-in owner state.
        TokenManager.clearTokenAndPhone()
        TokenManager.saveTokensAndPhone("access-1", "refresh-1", "+919876543210", "OWNER")

        runComposeUiTest {
            setContent { PinSetupDialog(onDismiss = {}, onPinSaved = {}) }
            // The dialog asks for the PIN twice: entry, Continue, confirmation, Save PIN. onNode
            // requires exactly one match, so only one text field may be showing at each step.
            onNode(hasSetTextAction()).performTextInput("4321")
            onNodeWithText("Continue").performClick()
            onNode(hasSetTextAction()).performTextInput("4321")
            onNodeWithText("Save PIN").performClick()
            waitForIdle()
        }
        assertEquals(Route.PinLockRoute.route, startDestination())

        runComposeUiTest {
            setContent {
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = startDestination()) {
                    appRoutes(navController)
                    // The dashboard is replaced by a labelled placeholder so reaching it shows up
                    // as this text.
                    composable(Route.DashboardRoute.route) { Text("Restaurant list") }
                }
            }
            "1234".forEach { onNodeWithText(it.toString()).performClick() }
            waitUntil(timeoutMillis = 5_000) {
                onAllNodesWithText("Incorrect PIN. Please try again.").fetchSemanticsNodes().isNotEmpty()
            }
            "4321".forEach { onNodeWithText(it.toString()).performClick() }
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Restaurant list").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
