package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.room.RoomDatabase
import com.selrerex.admin.data.TokenManager
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.di.platformModule
import com.selrerex.admin.di.sharedModule
import com.selrerex.admin.testutil.ApiStandIn
import com.selrerex.admin.ui.navigation.Route
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import java.io.File
import java.nio.file.Files
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test
import org.koin.compose.koinInject
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import stubs.server.Place
import stubs.server.RestaurantRec
import stubs.server.issue
import stubs.server.locked
import stubs.server.newId
import kotlin.test.assertEquals
import kotlin.test.assertFalse

/**
 * The restaurant dashboard's top bar and subscription banner against the API stand-in, signed in
 * as an owner with one restaurant.
 */
@OptIn(ExperimentalTestApi::class)
class RestaurantDashboardTest {

    companion object {
        /** The API stand-in and the app's Koin modules (database on a temp file), once per test JVM. */
        @JvmStatic
        @BeforeAll
        fun startApp() {
            ApiStandIn.ensureStarted()
            val dbDir = Files.createTempDirectory("dashboard-test").toFile().apply { deleteOnExit() }
            startKoin {
                modules(sharedModule, platformModule, module {
                    single<RoomDatabase.Builder<AppDatabase>> {
                        Room.databaseBuilder<AppDatabase>(name = File(dbDir, "test.db").absolutePath)
                    }
                })
            }
        }
    }

    /** Signs in an owner with one restaurant on the stand-in and returns the restaurant. */
    private fun ownerWithRestaurant(
        planType: String = "FREE_AD_SUPPORTED",
        status: String = "UNPAID",
        endDate: Instant? = null
    ): RestaurantRec = locked {
        val owner = userFor("+91${(9_000_000_000L + newId())}")
        val tokens = issue(owner, "OWNER")
        TokenManager.saveTokensAndPhone(
            tokens["access"]!!.jsonPrimitive.content, tokens["refresh"]!!.jsonPrimitive.content, owner.phone, "OWNER"
        )
        val info = RestaurantRec(
            id = newId().toString(), name = "Spice Hut", ownerPhoneNumber = owner.phone, planType = planType,
            subscriptionStatus = status, subscriptionEndDate = endDate?.truncatedTo(ChronoUnit.SECONDS)?.toString()
        )
        places[info.id] = Place(info, owner.id)
        info
    }

    /** My Restaurants stood in for by a button; the dashboard route shows the top bar and banner. */
    private fun ComposeUiTest.showDashboard(restaurant: RestaurantRec, onUpgrade: () -> Unit = {}) {
        setContent { showRoutes(restaurant, onUpgrade) }
        onNodeWithText("My Restaurants").performClick()
        waitForText("Spice Hut")
    }

    @Composable
    private fun showRoutes(restaurant: RestaurantRec, onUpgrade: () -> Unit) {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = Route.DashboardRoute.route) {
            composable(Route.DashboardRoute.route) {
                TextButton(onClick = {
                    navController.navigate(Route.RestaurantDashboardRoute.withRestaurantId(restaurant.id))
                }) { Text("My Restaurants") }
            }
            composable(Route.RestaurantDashboardRoute.route) {
                val viewModel: RestaurantDashboardViewModel = koinInject { parametersOf(restaurant.id) }
                val uiState = viewModel.uiState.collectAsState()
                DashboardScaffoldContent(uiState, navController, viewModel)
                DashboardScreen2.subscriptionStateOf(DashboardScreen2.uiStateOf(uiState).restaurant)?.let {
                    DashboardScreen2.SubscriptionBanner(state = it, onUpgradeClick = onUpgrade)
                }
            }
        }
    }

    private fun ComposeUiTest.waitForText(text: String, substring: Boolean = false) =
        waitUntil(timeoutMillis = 10_000) {
            onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun `the owner closes and reopens the restaurant`() = runComposeUiTest {
        val restaurant = ownerWithRestaurant()
        showDashboard(restaurant)

        onNodeWithText("On").performClick()
        waitForText("Off")
        assertFalse(restaurant.isOpen)

        onNodeWithText("Off").performClick()
        waitForText("On")
        assertEquals(true, restaurant.isOpen)
    }

    @Test
    fun `back returns to My Restaurants`() = runComposeUiTest {
        showDashboard(ownerWithRestaurant())

        onAllNodes(hasClickAction())[0].performClick()

        waitForText("My Restaurants")
    }

    @Test
    fun `the terminal language is chosen and kept`() = runComposeUiTest {
        TokenManager.saveLanguageCode("en")
        showDashboard(ownerWithRestaurant())

        onNodeWithText("EN", substring = true).performClick()
        onNodeWithText("தமிழ்").performClick()

        waitForText("TA", substring = true)
        assertEquals("ta", TokenManager.getLanguageCode())
    }

    @Test
    fun `an expired plan shows the renew banner, which leads on`() = runComposeUiTest {
        var upgradeClicks = 0
        val restaurant = ownerWithRestaurant("PAID_SUBSCRIPTION", "ACTIVE", Instant.now().minus(1, ChronoUnit.DAYS))
        showDashboard(restaurant) { upgradeClicks++ }

        waitForText("Your subscription/trial has expired", substring = true)
        onNodeWithText("Renew").performClick()

        assertEquals(1, upgradeClicks)
    }

    @Test
    fun `a plan ending in two days shows the days left`() = runComposeUiTest {
        showDashboard(ownerWithRestaurant("PAID_SUBSCRIPTION", "ACTIVE", Instant.now().plus(36, ChronoUnit.HOURS)))

        waitForText("Your subscription/trial is expiring in 2 days", substring = true)
        onNodeWithText("Upgrade").assertExists()
    }
}
