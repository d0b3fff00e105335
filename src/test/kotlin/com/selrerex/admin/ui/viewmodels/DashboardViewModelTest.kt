/*
 * Covers DashboardViewModel, which loads the restaurant list and the banners as soon as it is
 * created. For that reason the routes are registered before koin.get. The tests cover that load,
 * soft deletion with its completion callback, logout on a 401 and saving a PIN through
 * TokenManager.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.TokenManager
import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DashboardViewModelTest : ViewModelTestBase() {

    private fun serveRestaurants() {
        api.on("GET restaurants/") { "[" + Json.restaurant("r1", "Spice Hut") + "," + Json.restaurant("r2", "Dosa Point") + "]" }
        api.on("GET restaurants/banners/") { """[{"id":1,"title":"Diwali offer"}]""" }
    }

    /**
     * Waits until both lists are filled and loading has ended, so each test starts from a settled
     * state.
     */
    private fun viewModel() = koin.get<DashboardViewModel>().also { vm ->
        vm.uiState.await { it.restaurants.size == 2 && it.banners.isNotEmpty() && !it.isLoading }
    }

    @Test
    fun `loads the owner's restaurants and the banners`() {
        serveRestaurants()
        val state = viewModel().uiState.value

        assertEquals(listOf("Spice Hut", "Dosa Point"), state.restaurants.map { it.name })
        assertEquals(listOf("Diwali offer"), state.banners.map { it.title })
    }

    @Test
    fun `deleting a restaurant removes it and then calls back`() {
        serveRestaurants()
        val vm = viewModel()
        // The DELETE route is added after the initial load; its 204 reply has an empty body.
        api.on("DELETE restaurants/r2/", HttpStatusCode.NoContent) { "" }
        var done = false

        vm.softDeleteRestaurant("r2") { done = true }

        eventually { done }
        // The list shrinks to one entry only after the server accepts the delete.
        assertEquals(listOf("Spice Hut"), vm.uiState.await { it.restaurants.size == 1 }.restaurants.map { it.name })
        // Requests are recorded with the /api/v1/ prefix, even though routes are registered
        // without it.
        assertTrue(api.requests.any { it.startsWith("DELETE /api/v1/restaurants/r2/") })
    }

    @Test
    fun `an unauthorized refresh logs out`() {
        // Tokens are saved first so that the logout can be seen clearing them.
        TokenManager.saveTokensAndPhone("acc-1", "ref-1", "+919876543210", "OWNER")
        api.on("GET restaurants/", HttpStatusCode.Unauthorized) { """{"detail":"Unauthorized"}""" }

        val vm = koin.get<DashboardViewModel>()

        // A 401 on the load made at creation sets navigateToLogin and drops the saved access
        // token.
        vm.uiState.await { it.navigateToLogin }
        assertEquals(null, TokenManager.getToken())
    }

    @Test
    fun `setting a PIN stores it and the prompt choice`() {
        serveRestaurants()
        val vm = viewModel()
        var done = false

        vm.setPin("4321", true) { done = true }

        // done is checked at once, with no waiting, so setPin must call back before it returns.
        assertTrue(done)
        assertEquals("4321", TokenManager.getPin())
        assertTrue(TokenManager.getDontShowPinPrompt())
    }
}
