/*
 * Tests the category view model against a menu served from a volatile string that tests overwrite
 * with what the next refresh should return. viewModel() waits until an item has loaded and syncing
 * has stopped, and item() reads the only item of the only category. Mutations are checked by the
 * body the server received, read through sent(), which polls, or by awaiting the refreshed state.
 * An offline test makes the first load fail and checks that edits are refused locally.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest
import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class CategoryViewModelTest : ViewModelTestBase() {
    /**
     * The server handler reads this from another thread while the test thread reassigns it, so it
     * is volatile.
     */
    @Volatile private var menu = "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka")) + "]"

    @BeforeEach
    fun serveMenu() {
        api.on("GET restaurants/r1/categories/") { menu }
    }

    /**
     * Waiting for a non-empty item list and no sync in progress avoids reading state from before
     * the first server load.
     */
    private fun viewModel() = koin.get<CategoryViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { s -> s.categoriesWithItems.any { it.menuItems.isNotEmpty() } && !s.isSyncing }
    }

    /**
     * single() throws unless there is exactly one category with exactly one item.
     */
    private fun CategoryViewModel.item() = uiState.value.categoriesWithItems.single().menuItems.single()

    /**
     * The MenuItem arguments are positional, so this order must track the constructor's parameter
     * order.
     */
    private fun MenuItemEntity.asMenuItem() = MenuItem(
        id, name, englishName, description, price, discountPrice, isAvailable, bogoBuyQuantity, bogoGetQuantity,
        parcelChargeAmount, parcelChargePerQuantity, gstPercentage, isGstInclusive, imageUrl, isFavorite
    )

    /** Waits for [request] to reach the server and returns its body. */
    private fun sent(request: String): String {
        eventually { api.lastBody(request) != null }
        return api.lastBody(request)!!
    }

    @Test
    fun `loads the restaurant's menu from the server`() {
        val state = viewModel().uiState.value

        assertEquals(listOf("Starters"), state.categoriesWithItems.map { it.category.name })
        assertEquals(listOf("Paneer Tikka"), state.categoriesWithItems.single().menuItems.map { it.name })
        assertFalse(state.isOffline)
    }

    @Test
    fun `a new category is sent in title case and shows after the refresh`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/categories/", HttpStatusCode.Created) { Json.category(2, "Main Course") }
        // The menu is updated before the call so the refresh after the POST returns both
        // categories.
        menu = "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka")) + "," + Json.category(2, "Main Course") + "]"

        // Padding and repeated spaces are collapsed and each word is capitalised before sending,
        // which gives the exact body asserted below.
        vm.addCategory("  main   course ")

        vm.uiState.await { it.categoriesWithItems.size == 2 }
        assertEquals("""{"name":"Main Course"}""", api.lastBody("POST restaurants/r1/categories/"))
    }

    @Test
    fun `renaming a category patches its name`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/categories/1/") { Json.category(1, "Snacks") }

        vm.renameCategory(1, "snacks")

        assertEquals("""{"name":"Snacks"}""", sent("PATCH restaurants/r1/categories/1/"))
    }

    @Test
    fun `deleting a category removes it after the refresh`() {
        val vm = viewModel()
        api.on("DELETE restaurants/r1/categories/1/", HttpStatusCode.NoContent) { "" }
        menu = "[]"

        vm.deleteCategory(1)

        vm.uiState.await { it.categoriesWithItems.isEmpty() }
    }

    @Test
    fun `a new menu item is sent to its category`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/categories/1/menuitems/", HttpStatusCode.Created) { Json.menuItem(6, "Veg Roll") }

        // A lower-case name must arrive capitalised as the first field of the body.
        vm.addMenuItem(1, CreateMenuItemRequest("veg roll", null, null, "80", null, true, null, null, null, null, null, null))

        assertTrue(sent("POST restaurants/r1/categories/1/menuitems/").startsWith("""{"name":"Veg Roll","""))
    }

    @Test
    fun `an edited menu item is patched`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/categories/1/menuitems/5/") { Json.menuItem(5, "Paneer Tikka", "150.00") }

        // Only the price is set, and the body contains only the price, so null fields are left out
        // of the PATCH.
        vm.updateMenuItem(1, 5, UpdateMenuItemRequest(null, null, null, "150.00", null, null, null, null, null, null, null, null, null))

        assertEquals("""{"price":"150.00"}""", sent("PATCH restaurants/r1/categories/1/menuitems/5/"))
    }

    @Test
    fun `deleting a menu item calls the server`() {
        val vm = viewModel()
        api.on("DELETE restaurants/r1/categories/1/menuitems/5/", HttpStatusCode.NoContent) { "" }
        // The served menu drops the item so the refresh after the DELETE shows the category empty.
        menu = "[" + Json.category(1, "Starters") + "]"

        vm.deleteMenuItem(1, 5)

        vm.uiState.await { it.categoriesWithItems.singleOrNull()?.menuItems?.isEmpty() == true }
    }

    @Test
    fun `toggling availability sends the opposite flag`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/categories/1/menuitems/5/") { Json.menuItem(5, "Paneer Tikka", available = false) }

        // The served item is available, so the toggle must send false.
        vm.toggleMenuItemAvailability(1, vm.item().asMenuItem())

        assertEquals("""{"is_available":false}""", sent("PATCH restaurants/r1/categories/1/menuitems/5/"))
    }

    @Test
    fun `a favourite is marked locally and sent to the server`() {
        val vm = viewModel()
        api.on("PATCH restaurants/r1/categories/1/menuitems/5/") { Json.menuItem(5, "Paneer Tikka", favorite = true) }
        // The served menu already marks the item as a favourite, so the refresh after the PATCH
        // keeps it marked.
        menu = "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka", favorite = true)) + "]"

        vm.toggleMenuItemFavorite(1, vm.item().asMenuItem())

        assertEquals("""{"is_favorite":true}""", sent("PATCH restaurants/r1/categories/1/menuitems/5/"))
        vm.uiState.await { s -> s.categoriesWithItems.singleOrNull()?.menuItems?.singleOrNull()?.isFavorite == true }
    }

    @Test
    fun `when the server cannot be reached the menu is read-only`() {
        // Registered after the BeforeEach handler, this 503 replaces the menu route, so the first
        // load fails and the view model goes offline.
        api.on("GET restaurants/r1/categories/", HttpStatusCode.ServiceUnavailable) { """{"detail":"Failed to connect"}""" }
        val vm = koin.get<CategoryViewModel> { parametersOf("r1") }
        vm.uiState.await { it.isOffline }

        vm.addCategory("Drinks")

        assertEquals("You are offline. Cannot add items.", vm.uiState.value.error)
        // The refusal happens before any request, so no POST is recorded.
        assertTrue(api.requests.none { it.startsWith("POST") })
    }
}
