/*
 * Checks that MyRestaurantsViewModel picks its list route by the role saved in TokenManager. A
 * STAFF user is served from restaurants/staff/me/. For an OWNER, restaurants/chef/me/ is the route
 * that answers with the 401, and that reply must lead to login with the token cleared.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.TokenManager
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class MyRestaurantsViewModelTest : ViewModelTestBase() {
    @Test
    fun `my restaurants lists the staff restaurants for a staff user`() {
        // The fourth argument is the role, which decides which route is called.
        TokenManager.saveTokensAndPhone("acc-1", "ref-1", "+919876543210", "STAFF")
        api.on("GET restaurants/staff/me/") { """[{"id":"r1","name":"Spice Hut"}]""" }

        val vm = koin.get<MyRestaurantsViewModel>()

        assertEquals(listOf("Spice Hut"), vm.uiState.await { it.restaurants.isNotEmpty() }.restaurants.map { it.name })
    }

    @Test
    fun `my restaurants sends an expired session to login`() {
        TokenManager.saveTokensAndPhone("acc-1", "ref-1", "+919876543210", "OWNER")
        api.on("GET restaurants/chef/me/", io.ktor.http.HttpStatusCode.Unauthorized) { """{"detail":"401 token expired"}""" }

        val vm = koin.get<MyRestaurantsViewModel>()

        // The 401 detail text says the token has expired; the view model responds by clearing the
        // tokens and setting navigateToLogin.
        vm.uiState.await { it.navigateToLogin }
        assertEquals(null, TokenManager.getToken())
    }
}
