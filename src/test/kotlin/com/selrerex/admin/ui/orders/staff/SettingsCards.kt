/*
 * Shared helpers for the staff-area Settings tests. The first resets the shared TestApi and
 * registers the three answers the Settings tab reads for r1. The second composes SettingsScreen
 * with a dashboard view model from the global Koin and opens one card in the General category.
 * Tests call serveSettingsRestaurant before registering their own answers, because it resets the
 * API first.
 */
package com.selrerex.admin.ui.orders.staff

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import com.selrerex.admin.ui.viewmodels.TestApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** Serves restaurant r1 as the Settings tab reads it: no banners, loyalty off. */
internal fun TestApi.serveSettingsRestaurant() {
    // Runs before the registrations so the answers below are not mixed with earlier ones. Callers
    // add their own answers afterwards.
    reset()
    on("GET restaurants/r1/") { Json.restaurant() }
    on("GET restaurants/banners/") { "[]" }
    on("GET restaurants/r1/loyalty/config/") { """{"id":1,"is_enabled":false,"points_earn_ratio":"1.00","points_redeem_ratio":"0.50","min_points_to_redeem":100,"max_redemption_percentage":"20.00"}""" }
}

/** Opens restaurant r1's Settings tab and, in its General category, the card [card]. */
@OptIn(ExperimentalTestApi::class)
internal fun ComposeUiTest.openSettingsCard(card: String) {
    // Needs a started global Koin; callers run TestKoin.ensureStarted first. The view model
    // receives "r1" as its parameter.
    val viewModel = GlobalContext.get().get<RestaurantDashboardViewModel> { parametersOf("r1") }
    setContent { SettingsScreen("r1", viewModel, {}, {}, {}) }
    // Waits for the billing card's title as the sign that the tab has loaded, before switching
    // category.
    waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Billing & Subscription").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("General").performClick()
    // Scrolls first because the card may sit below the visible area, and clicking a node off
    // screen would not reach it.
    onNodeWithText(card).performScrollTo().performClick()
}
