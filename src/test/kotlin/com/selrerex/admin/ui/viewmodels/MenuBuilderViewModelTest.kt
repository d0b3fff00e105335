/*
 * Takes one catalog item through MenuBuilderViewModel. The item is toggled on, its price is edited
 * and it is saved with bulk-sync. The test then checks the posted body and that the menu is
 * reloaded with a single categories GET.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.data.local.CatalogItem
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class MenuBuilderViewModelTest : ViewModelTestBase() {

    @Test
    fun `picked catalog items are saved with their prices and the menu reloaded`() {
        api.on("POST restaurants/r1/menu-templates/bulk-sync/") { "{}" }
        api.on("GET restaurants/r1/categories/") { "[]" }
        val vm = koin.get<MenuBuilderViewModel> { parametersOf("r1") }
        vm.toggleItem(CatalogItem("Dal Fry", 150.0, "veg"))
        // The edited text "170" replaces the catalog price of 150.0 and is sent as "170.0".
        vm.updateItemPrice("Dal Fry", "170")

        vm.saveMenuToDatabase()

        vm.uiState.await { it.isSavedSuccess }
        val body = api.lastBody("POST restaurants/r1/menu-templates/bulk-sync/")!!
        // The catalog item ends up under the "Main Course" category in the bulk-sync body.
        assertTrue(body.startsWith("""{"category_name":"Main Course","items":[{"name":"Dal Fry","""), body)
        assertTrue("\"price\":\"170.0\"" in body, body)
        // Only one GET is allowed, the categories reload after the save. The recorded form of the
        // request ends with a space after the path.
        assertEquals(listOf("GET /api/v1/restaurants/r1/categories/ "), api.requests.filter { it.startsWith("GET") })
    }
}
