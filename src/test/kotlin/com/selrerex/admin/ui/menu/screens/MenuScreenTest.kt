/*
 * Drives the Menu tab through Compose UI tests against the in-test API, whose categories route
 * returns whatever the mutable `menu` string holds at that moment, so a route handler that
 * rewrites `menu` makes the next reload show its change. Every test starts with `showMenu`, which
 * composes `MenuScreen` inside a NavHost holding the app's routes and waits until the first
 * refresh has finished. The test then clicks through the UI and checks either the request bodies
 * the API recorded or the text that appears. Main is swapped for `UnconfinedMain` before each test
 * and marked over after it. Because the screen sends its requests from coroutines rather than
 * inside the click, `sent` and `reloadedAfter` poll the recorded requests.
 */
package com.selrerex.admin.ui.menu.screens

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selrerex.admin.ui.app.appRoutes
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.test.setMain
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlin.coroutines.CoroutineContext

/**
 * Unconfined, its immediate form too, so viewModelScope keeps it after Main is reset; once the test
 * is over, a leftover coroutine stays suspended instead of resuming on a Main that is gone.
 */
private class UnconfinedMain : MainCoroutineDispatcher() {
    /**
     * Written by `endMain` on the test thread and read by whichever thread next resumes a
     * coroutine, so it is volatile.
     */
    @Volatile var over = false
    /**
     * Returning itself makes `Dispatchers.Main.immediate` behave the same way as Main.
     */
    override val immediate get() = this
    /**
     * While the test runs, no dispatch is needed, so a coroutine resumed on Main continues at once
     * on the calling thread. Once `over` is set, every resumption goes through `dispatch` instead.
     */
    override fun isDispatchNeeded(context: CoroutineContext) = over
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // After `over` the block is simply not run, which is what keeps the coroutine suspended.
        if (!over) Dispatchers.Unconfined.dispatch(context, block)
    }
}

/** The Menu tab against the in-test API: categories, the item form, the list toggles, the builder. */
@OptIn(ExperimentalTestApi::class)
class MenuScreenTest : ViewModelTestBase() {
    @Volatile private var menu = "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka")) + "]"

    /**
     * The test injects clicks from its own thread, and navigation's lifecycle calls check that they
     * run on Main; an unconfined Main takes every thread as its own.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val main = UnconfinedMain()

    /**
     * Main is set before `showMenu` builds the view model and the NavHost, so both pick up the
     * unconfined dispatcher.
     */
    @BeforeEach
    fun serveMenu() {
        Dispatchers.setMain(main)
        // The lambda reads `menu` on every request, so a test that changes `menu` changes what the
        // next load returns without registering the route again.
        api.on("GET restaurants/r1/categories/") { menu }
    }

    /**
     * Only the flag is flipped and Main is not reset; the next test's `serveMenu` installs the
     * same instance again.
     */
    @AfterEach
    fun endMain() { main.over = true }

    /**
     * The view model for "r1" comes from koin and is handed both to the screen and back to the
     * test, so tests can watch its `uiState`.
     */
    private fun ComposeUiTest.showMenu(): CategoryViewModel {
        val model = koin.get<CategoryViewModel> { parametersOf("r1") }
        setContent {
            // Gives the destinations registered by `appRoutes` the same koin instance the model
            // came from.
            KoinContext(koin) {
                val navController = rememberNavController()
                // "menu" is the start destination. `appRoutes` adds the other screens so buttons
                // such as Template and Categories have somewhere to navigate.
                NavHost(navController = navController, startDestination = "menu") {
                    composable("menu") { MenuScreen(model, navController) }
                    appRoutes(navController)
                }
            }
        }
        // The heading appears before the data arrives, so the wait below is still needed.
        waitForText("Menu Setup")
        // The screen refuses changes while the first refresh is still running.
        waitUntil(timeoutMillis = 10_000) {
            // The refresh counts as settled once syncing stops and either categories arrived or an
            // error was set. The error branch lets the 503 test through, where no categories ever
            // load.
            model.uiState.value.let { !it.isSyncing && (it.categoriesWithItems.isNotEmpty() || it.error != null) }
        }
        return model
    }

    /**
     * Polls the semantics tree for up to 10 s until some node shows exactly `text`.
     */
    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The opposite wait: polls for up to 10 s until no node shows exactly `text`.
     */
    private fun ComposeUiTest.waitForNoText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /**
     * Matches nodes whose semantics Role equals `role`; the item form uses it to find its
     * checkboxes.
     */
    private fun hasRole(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    /** Lets a navigation's transition finish, so the scene closes with every entry created. */
    private fun ComposeUiTest.settle() {
        // Moves the test clock forward 2 s so animations complete without real waiting.
        // `waitForIdle` then lets the last recomposition run.
        mainClock.advanceTimeBy(2_000)
        waitForIdle()
    }

    /** Waits for [request] to reach the server and returns its body. */
    private fun sent(request: String): String {
        // Polls until a body is recorded for `request`, then reads it again for the return value.
        eventually { api.lastBody(request) != null }
        return api.lastBody(request)!!
    }

    /** Waits until the menu was loaded again after [request] and the view model is done with it. */
    private fun reloadedAfter(model: CategoryViewModel, request: String) = eventually {
        // Takes a snapshot so both index searches below see the same list while requests keep
        // arriving.
        val requests = api.requests.toList()
        // Recorded requests read "METHOD /api/v1/path …", so the space is expanded. For example,
        // "PATCH restaurants/r1/categories/1/menuitems/5/" becomes "PATCH
        // /api/v1/restaurants/r1/categories/1/menuitems/5/".
        val sentAt = requests.indexOfLast { it.startsWith(request.replace(" ", " /api/v1/")) }
        // The latest categories GET must come after the latest matching request, and the model
        // must be idle. The trailing space stops item paths under categories/ from counting as a
        // reload.
        sentAt >= 0 && requests.indexOfLast { it.startsWith("GET /api/v1/restaurants/r1/categories/ ") } > sentAt &&
            !model.uiState.value.isSyncing
    }

    /**
     * Clicking an item's name opens its edit form, titled "Edit " plus the name.
     */
    private fun ComposeUiTest.openItem() {
        waitForText("Paneer Tikka")
        onNodeWithText("Paneer Tikka").performClick()
        waitForText("Edit Paneer Tikka")
    }

    /**
     * The handler replaces `menu` with both categories before answering, so the reload after the
     * POST lists Drinks.
     */
    @Test
    fun `adds a category`() = runComposeUiTest {
        api.on("POST restaurants/r1/categories/", HttpStatusCode.Created) {
            menu = "[" + Json.category(1, "Starters") + "," + Json.category(2, "Drinks") + "]"
            Json.category(2, "Drinks")
        }
        showMenu()
        onNodeWithText("Add Category").performClick()
        waitForText("Category name")
        // Typed in lower case; the expected body and the list both show "Drinks", so the name
        // reaches the server capitalised.
        onNodeWithText("Category name").performTextInput("drinks")
        onNodeWithText("Add").performClick()

        waitForText("Drinks")
        assertEquals("""{"name":"Drinks"}""", api.lastBody("POST restaurants/r1/categories/"))
    }

    @Test
    fun `renames a category`() = runComposeUiTest {
        // As in the add test, the handler changes `menu` so the reload shows the new name.
        api.on("PATCH restaurants/r1/categories/1/") {
            menu = "[" + Json.category(1, "Snacks") + "]"
            Json.category(1, "Snacks")
        }
        showMenu()
        waitForText("Starters")
        // The unmerged tree is searched because the icon's description sits inside a node that
        // merges its children.
        onNodeWithContentDescription("Rename", useUnmergedTree = true).performClick()
        // The editable node still holding "Starters" is the rename box, not the list's label.
        onNode(hasSetTextAction() and hasText("Starters")).performTextReplacement("snacks")
        onNodeWithText("Save").performClick()

        waitForText("Snacks")
        assertEquals("""{"name":"Snacks"}""", sent("PATCH restaurants/r1/categories/1/"))
    }

    @Test
    fun `deletes a category from the rename dialog`() = runComposeUiTest {
        // The empty string is the body of the 204 reply; clearing `menu` lets the reload drop the
        // category.
        api.on("DELETE restaurants/r1/categories/1/", HttpStatusCode.NoContent) { menu = "[]"; "" }
        showMenu()
        waitForText("Starters")
        onNodeWithContentDescription("Rename", useUnmergedTree = true).performClick()
        // The first Delete is in the rename dialog and opens the confirmation titled "Delete
        // Category". The second Delete confirms it.
        onNodeWithText("Delete").performClick()
        waitForText("Delete Category")
        onNodeWithText("Delete").performClick()

        waitForNoText("Starters")
    }

    @Test
    fun `a 31st category is refused with the limit message`() = runComposeUiTest {
        // Builds exactly 30 categories, named "Category 1" to "Category 30", so the next add hits
        // the limit.
        menu = (1..30).joinToString(",", "[", "]") { Json.category(it, "Category $it") }
        showMenu()
        onNodeWithText("Add Category").performClick()
        waitForText("Category name")
        onNodeWithText("Category name").performTextInput("Drinks")
        onNodeWithText("Add").performClick()

        waitForText("Category limit (30) reached. Cannot add more categories.")
        // The refusal happens in the app, so no POST of any kind may have been recorded.
        assertTrue(api.requests.none { it.startsWith("POST") })
    }

    @Test
    fun `adds an item with discount, offer, GST and parcel charge`() = runComposeUiTest {
        // The handler leaves `menu` unchanged, so the test checks the body sent and that a reload
        // followed, not the list.
        api.on("POST restaurants/r1/categories/1/menuitems/", HttpStatusCode.Created) { Json.menuItem(6, "Veg Roll") }
        val model = showMenu()
        waitForText("Paneer Tikka")
        onNodeWithText("Add Item").performClick()
        onNodeWithText("Item Name *").performTextInput("veg roll")
        onNodeWithText("Price *").performTextInput("80")
        onNodeWithText("Add Offer").performClick()
        onNodeWithText("Discounted Price").performTextInput("70")
        onNodeWithText("Buy Qty").performTextInput("2")
        onNodeWithText("Get Qty").performTextInput("1")
        onNodeWithText("Add Tax").performClick()
        onNodeWithText("GST %").performTextInput("5")
        onNodeWithText("Parcel Charge").performTextInput("10")
        onNodeWithText("Per Qty (Def: 1)").performTextInput("1")
        // The form's boxes are clicked through their semantics, as the scrolled form may clip them.
        onAllNodes(hasRole(Role.Checkbox))[0].performSemanticsAction(SemanticsActions.OnClick) // tax not extra: inclusive
        onAllNodes(hasRole(Role.Checkbox))[1].performSemanticsAction(SemanticsActions.OnClick) // not available
        // Index 1 is the form's submit button; index 0 is the list button that opened the form.
        // The button is scrolled into view before the click.
        onAllNodesWithText("Add Item")[1].performScrollTo().performClick()

        val body = sent("POST restaurants/r1/categories/1/menuitems/")
        // Every fragment must appear in the body. Prices and the GST rate are sent as strings,
        // quantities as numbers, and the two clicked boxes give is_gst_inclusive true and
        // is_available false.
        listOf(
            """"name":"Veg Roll"""", """"price":"80"""", """"discount_price":"70"""", """"is_available":false""",
            """"bogo_buy_quantity":2""", """"bogo_get_quantity":1""", """"parcel_charge_amount":"10"""",
            """"parcel_charge_per_quantity":1""", """"gst_percentage":"5"""", """"is_gst_inclusive":true"""
        ).forEach { assertTrue(it in body, body) }
        reloadedAfter(model, "POST restaurants/r1/categories/1/menuitems/")
    }

    @Test
    fun `edits an item's price`() = runComposeUiTest {
        // Returns the item with price "150"; the body check below is on what was sent.
        api.on("PATCH restaurants/r1/categories/1/menuitems/5/") { Json.menuItem(5, "Paneer Tikka", "150") }
        val model = showMenu()
        openItem()
        onNodeWithText("Price *").performTextReplacement("150")
        onNodeWithText("Save Changes").performClick()

        assertTrue(""""price":"150"""" in sent("PATCH restaurants/r1/categories/1/menuitems/5/"))
        reloadedAfter(model, "PATCH restaurants/r1/categories/1/menuitems/5/")
    }

    @Test
    fun `deletes an item from its form`() = runComposeUiTest {
        api.on("DELETE restaurants/r1/categories/1/menuitems/5/", HttpStatusCode.NoContent) {
            // Leaves Starters with no items, so the reload shows the empty-category text.
            menu = "[" + Json.category(1, "Starters") + "]"
            ""
        }
        val model = showMenu()
        openItem()
        onNodeWithText("Delete").performClick()

        waitForText("No items in this category yet.")
        reloadedAfter(model, "DELETE restaurants/r1/categories/1/menuitems/5/")
    }

    @Test
    fun `a 251st item is refused with the limit message`() = runComposeUiTest {
        // Starters holds 250 items with ids 1 to 250, which is exactly the limit.
        menu = "[" + Json.category(1, "Starters", *Array(250) { Json.menuItem(it + 1, "Item ${it + 1}") }) + "]"
        showMenu()
        waitForText("Item 1")
        onNodeWithText("Add Item").performClick()
        onNodeWithText("Item Name *").performTextInput("Veg Roll")
        onNodeWithText("Price *").performTextInput("80")
        onAllNodesWithText("Add Item")[1].performClick()

        waitForText("Menu item limit (250) reached. Cannot add more items.")
        // As with categories, the refusal must happen before any request is sent.
        assertTrue(api.requests.none { it.startsWith("POST") })
    }

    @Test
    fun `availability is toggled from the list`() = runComposeUiTest {
        api.on("PATCH restaurants/r1/categories/1/menuitems/5/") { Json.menuItem(5, "Paneer Tikka", available = false) }
        showMenu()
        waitForText("Paneer Tikka")
        // The list has one item, so its availability switch is the only toggleable node. The
        // switch sends only the changed field.
        onNode(isToggleable()).performClick()

        assertEquals("""{"is_available":false}""", sent("PATCH restaurants/r1/categories/1/menuitems/5/"))
    }

    @Test
    fun `favourite is toggled from the list`() = runComposeUiTest {
        api.on("PATCH restaurants/r1/categories/1/menuitems/5/") { Json.menuItem(5, "Paneer Tikka", favorite = true) }
        showMenu()
        waitForText("Paneer Tikka")
        // Like the availability switch, this sends a body holding only is_favorite.
        onNodeWithContentDescription("Toggle Favourite").performClick()

        assertEquals("""{"is_favorite":true}""", sent("PATCH restaurants/r1/categories/1/menuitems/5/"))
    }

    @Test
    fun `refresh loads the menu again`() = runComposeUiTest {
        showMenu()
        waitForText("Paneer Tikka")
        // `menu` changes after the first load, so Veg Roll can appear only through the refresh.
        menu = "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka"), Json.menuItem(6, "Veg Roll")) + "]"
        onNodeWithContentDescription("Refresh").performClick()

        waitForText("Veg Roll")
    }

    @Test
    fun `with the server down changes are refused`() = runComposeUiTest {
        // Overrides the categories route for this test only. `showMenu` still returns, because the
        // failed load sets an error.
        api.on("GET restaurants/r1/categories/", HttpStatusCode.ServiceUnavailable) { """{"detail":"Failed to connect"}""" }
        showMenu()
        waitForText("Offline Mode: Showing cached data")
        onNodeWithText("Add Category").performClick()

        waitForText("You're offline. Changes are disabled.")
        // The add dialog never opened, so its "Category name" field is absent.
        assertTrue(onAllNodesWithText("Category name").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `the menu builder adds the picked catalogue items in bulk`() = runComposeUiTest {
        api.on("POST restaurants/r1/menu-templates/bulk-sync/") { "{}" }
        showMenu()
        onNodeWithText("Template").performClick()
        waitForText("Quick Menu Builder")
        waitForText("Starters")
        onNodeWithText("Search items to add...").performTextInput("naan")
        onNodeWithText("Garlic Naan").performClick()
        onNodeWithText("Naan").performClick()
        // The button's label counts the picked items: two here.
        onNodeWithText("Add 2 items to menu").performClick()

        waitForText("Menu Setup")
        // Lets the navigation back to the menu finish before the body is read and the test ends.
        settle()
        val body = api.lastBody("POST restaurants/r1/menu-templates/bulk-sync/")!!
        // Both picked naans are sent in one request under the category name Breads.
        assertTrue(body.startsWith("""{"category_name":"Breads","items":[{"name":"""), body)
        assertTrue(""""name":"Garlic Naan"""" in body && """"name":"Naan"""" in body, body)
    }

    @Test
    fun `the menu scanner says it is not on the desktop`() = runComposeUiTest {
        showMenu()
        onNodeWithText("Scan Menu").performClick()

        waitForText("Menu Scanner is not supported on Desktop.")
        // Waits out the transition so the scene closes with every entry created.
        settle()
    }

    @Test
    fun `the Categories button opens the category manager`() = runComposeUiTest {
        showMenu()
        onNodeWithText("Categories").performClick()

        // The manager opens as another destination, so the test settles the transition as in the
        // other navigation tests.
        waitForText("Menu Management")
        settle()
    }
}
