/*
 * Tests the add-restaurant view model against the fake API: a valid form is posted and triggers
 * navigation back, and a form without a pincode fails locally with no request sent.
 */
package com.selrerex.admin.ui.viewmodels

import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class AddRestaurantViewModelTest : ViewModelTestBase() {

    @Test
    fun `saving sends the restaurant under the request's names and goes back`() {
        api.on("POST restaurants/", HttpStatusCode.Created) { Json.restaurant("r9", "Sagar") }
        val vm = koin.get<AddRestaurantViewModel>()
        vm.onNameChange("sagar")
        // Typed in lower case, this name must reach the server as title case.
        vm.onEnglishNameChange("sagar hotel")
        vm.onPincodeChange("560001")
        vm.onFssaiChange("12345678901234")

        vm.saveRestaurant()

        // navigateBack turning true is the signal that the save has finished.
        vm.uiState.await { it.navigateBack }
        val body = api.lastBody("POST restaurants/")!!
        listOf("\"english_name\":\"Sagar Hotel\"", "\"pincode\":\"560001\"", "\"fssai_number\":\"12345678901234\"")
            .forEach { kotlin.test.assertTrue(it in body, body) }
    }

    @Test
    fun `a missing pincode is refused before anything is sent`() {
        val vm = koin.get<AddRestaurantViewModel>()
        vm.onNameChange("Sagar")

        vm.saveRestaurant()

        assertEquals("Restaurant Name and Pincode are required.", vm.uiState.value.error)
        // An empty request list proves the validation ran before any network call.
        assertEquals(emptyList(), api.requests.toList())
    }
}
