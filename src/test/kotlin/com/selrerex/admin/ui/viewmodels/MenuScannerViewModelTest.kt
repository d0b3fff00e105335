/*
 * Covers MenuScannerViewModel. It uploads a menu document, and the parse reply is turned into a
 * list of items. The selected items are then saved through bulk-sync, followed by a categories
 * reload.
 */
package com.selrerex.admin.ui.viewmodels

import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class MenuScannerViewModelTest : ViewModelTestBase() {

    /**
     * Uploads a few bytes as a JPEG and returns only once the parsed items have reached uiState.
     */
    private fun scanned(): MenuScannerViewModel {
        api.on("POST restaurants/r1/parse-menu/") {
            """{"categories":[{"category_name":"Starters","items":[{"name":"Paneer Tikka","price":220.0},{"name":"Veg Roll","price":80.0}]}]}"""
        }
        val vm = koin.get<MenuScannerViewModel> { parametersOf("r1") }
        vm.parseMenuDocument("menu".encodeToByteArray(), "menu.jpg", "image/jpeg")
        vm.uiState.await { it.items.isNotEmpty() }
        return vm
    }

    @Test
    fun `a scanned menu document lists its items`() {
        val state = scanned().uiState.value

        // Numeric prices from the parse reply become strings, so 220.0 turns into "220.0".
        assertEquals(listOf("Paneer Tikka" to "220.0", "Veg Roll" to "80.0"), state.items.map { it.name to it.price })
        // Exactly one request is made, and it carries the menu_document field.
        assertTrue(api.requests.single().contains("menu_document"))
    }

    @Test
    fun `the selected items are saved under their category and the menu reloaded`() {
        val vm = scanned()
        api.on("POST restaurants/r1/menu-templates/bulk-sync/") { "{}" }
        api.on("GET restaurants/r1/categories/") { "[" + Json.category(1, "Starters", Json.menuItem(5, "Paneer Tikka")) + "]" }

        // Parsed items start out selected, so toggling the second one, Veg Roll, drops it from the
        // save. The assertion at 413 confirms this.
        vm.toggleItemSelection(vm.uiState.value.items[1].id)
        vm.saveSelectedItems()

        vm.uiState.await { it.saveSuccess }
        val body = api.lastBody("POST restaurants/r1/menu-templates/bulk-sync/")!!
        // Items are grouped under the category name they were parsed with.
        assertTrue(body.startsWith("""{"category_name":"Starters","items":[{"name":"Paneer Tikka","""), body)
        assertTrue("Veg Roll" !in body)
    }
}
