/*
 * Composes InventoryForm for "r1" inside a box of fixed size, against an in-memory `stock` list
 * that the routes read and change. GET encodes the list, POST appends the sent item as id 3, PUT
 * replaces id 1, DELETE removes id 2, and lookup returns the item whose sku equals the barcode
 * query. The box's width picks the layout: 900 dp gives a table with a Linked Menu column, 500 dp
 * a list. Tests then cover search, the low-stock filter, add, edit, delete, and three barcode
 * paths: a code scanned from the search box, the desktop mock scanner dialog, and keys typed by a
 * chosen external scanner.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.ui.viewmodels.Json as JsonText
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.BeforeEach
import org.koin.compose.KoinContext
import org.junit.jupiter.api.Test
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** The inventory screen against the API on localhost, which keeps the items it is sent. */
@OptIn(ExperimentalTestApi::class)
class InventoryFormTest : ViewModelTestBase() {

    /**
     * The sent bodies may carry keys that InventoryItem does not declare, so unknown keys are
     * ignored when decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Route handlers change the list while the test reads it; a copy-on-write list lets both sides
     * work without a ConcurrentModificationException.
     */
    private val stock = CopyOnWriteArrayList<InventoryItem>()

    @BeforeEach
    fun serveInventory() {
        // Paneer has 1.0 in stock against a minimum of 2.0, so it counts as low stock; Milk has
        // 10.0 against 5.0, so it does not. menuItemId 5 links Paneer to Paneer Tikka from the
        // categories route.
        stock += InventoryItem(id = 1, name = "Paneer", sku = "890100", stockQuantity = 1.0, minStockLevel = 2.0, costPrice = 300.0, menuItemId = 5)
        stock += InventoryItem(id = 2, name = "Milk", sku = "MLK-2", stockQuantity = 10.0, minStockLevel = 5.0, costPrice = 60.0)
        api.on("GET restaurants/r1/inventory/") { json.encodeToString(stock.toList()) }
        api.on("GET restaurants/r1/categories/") { "[" + JsonText.category(1, "Starters", JsonText.menuItem(5, "Paneer Tikka")) + "]" }
        api.on("POST restaurants/r1/inventory/", HttpStatusCode.Created) { request ->
            val item = json.decodeFromString<InventoryItem>(request.body).copy(id = 3, restaurantId = "r1")
            stock += item
            json.encodeToString(item)
        }
        api.on("PUT restaurants/r1/inventory/1/") { request ->
            val item = json.decodeFromString<InventoryItem>(request.body).copy(id = 1)
            // Ids are Long, hence 1L.
            stock.replaceAll { if (it.id == 1L) item else it }
            json.encodeToString(item)
        }
        api.on("DELETE restaurants/r1/inventory/2/", HttpStatusCode.NoContent) { stock.removeIf { it.id == 2L }; "" }
        api.on("GET restaurants/r1/inventory/lookup/") { request ->
            json.encodeToString(stock.first { it.sku == request.query["barcode"] })
        }
    }

    private fun inventory(width: Int = 900, test: ComposeUiTest.() -> Unit) = runComposeUiTest {
        // `requiredSize` forces the width whatever the test window's size, so the layout choice
        // depends only on `width`.
        setContent { KoinContext { Box(Modifier.requiredSize(width.dp, 700.dp)) { InventoryForm("r1", null) } } }
        // Milk shows in both layouts, so it marks the first load in either.
        waitForText("Milk")
        test()
    }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun ComposeUiTest.waitForNoText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /**
     * When more than one editable node carries the label, the last one is taken.
     */
    private fun ComposeUiTest.field(label: String) = onAllNodes(hasSetTextAction() and hasText(label)).onLast()

    @Test
    fun `a wide window shows the items as a table with the linked menu item`() = inventory {
        onNodeWithText("Linked Menu").assertExists()
        onNodeWithText("Paneer Tikka").assertExists()
        onNodeWithText("MLK-2").assertExists()
    }

    @Test
    fun `a narrow window shows the items as a list`() = inventory(width = 500) {
        onNodeWithText("SKU/Barcode: 890100").assertExists()
        assertTrue(onAllNodesWithText("Linked Menu").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `the search narrows the list by name or SKU`() = inventory {
        // Lower-case "paneer" still matches Paneer. "MLK" then matches Milk only through its SKU,
        // MLK-2.
        field("Search by Barcode / SKU").performTextInput("paneer")
        waitForNoText("Milk")
        field("Search by Barcode / SKU").performTextReplacement("MLK")
        waitForNoText("Paneer")
        onNodeWithText("Milk").assertExists()
    }

    @Test
    fun `the low stock filter keeps the items at or below their minimum`() = inventory {
        // Paneer (1.0 against 2.0) stays and Milk (10.0 against 5.0) goes.
        onNodeWithText("Low Stock").performClick()
        waitForNoText("Milk")
        onNodeWithText("Paneer").assertExists()
    }

    @Test
    fun `a new item is sent to the server and listed`() = inventory {
        // The last "Add Item" node is the button that opens the dialog.
        onAllNodesWithText("Add Item").onLast().performClick()
        waitForText("Add Inventory Item")
        field("Product Name *").performTextInput("Rice")
        field("Stock Qty *").performTextInput("25")
        field("Min Level *").performTextInput("5")
        field("Cost Price *").performTextInput("48.5")
        onNodeWithText("Save").performClick()
        waitForText("Rice")
        // The recorded request reads as the method, then the path, then the body after a space, so
        // cutting after "/inventory/ " leaves the JSON body.
        val sent = json.decodeFromString<InventoryItem>(api.requests.last { it.startsWith("POST") }.substringAfter("/inventory/ "))
        // Fields left empty are sent at their defaults, with unit "pcs" and no id.
        assertEquals(InventoryItem(name = "Rice", stockQuantity = 25.0, minStockLevel = 5.0, costPrice = 48.5, unit = "pcs"), sent)
    }

    @Test
    fun `an edited item is saved under its id`() = inventory {
        // Index 0 is the first row, Paneer (id 1), which is what the PUT route handles.
        onAllNodesWithContentDescription("Edit")[0].performClick()
        waitForText("Edit Inventory Item")
        field("Stock Qty *").performTextReplacement("40")
        onNodeWithText("Save").performClick()
        // The row shows the new quantity followed by its unit.
        waitForText("40.0 pcs")
        assertEquals(40.0, stock.first { it.id == 1L }.stockQuantity)
    }

    @Test
    fun `a deleted item leaves the server and the list`() = inventory {
        // Index 1 is Milk's row, id 2, which is what the DELETE route handles.
        onAllNodesWithContentDescription("Delete")[1].performClick()
        waitForNoText("Milk")
        assertEquals(listOf(1L), stock.map { it.id })
    }

    @Test
    fun `a barcode typed in the search box opens its item`() = inventory {
        field("Search by Barcode / SKU").performTextInput("890100")
        // Index 0 is the search box's scan button; with a code already in the box, it looks that
        // code up.
        onAllNodesWithContentDescription("Scan Barcode")[0].performClick()
        waitForText("Edit Inventory Item")
        field("Product Name *").assert(hasText("Paneer"))
    }

    @Test
    fun `a barcode entered in place of the camera fills the new item's barcode`() = inventory {
        onAllNodesWithText("Add Item").onLast().performClick()
        waitForText("Add Inventory Item")
        // The last scan button is the one in the Add dialog. On the desktop it opens the mock
        // scanner.
        onAllNodesWithContentDescription("Scan Barcode").onLast().performClick()
        waitForText("Mock Desktop Barcode Scanner")
        // Spaces are typed around the code; the search box ends up with "5551234" alone.
        field("Barcode").performTextInput(" 5551234 ")
        onNodeWithText("Simulate Scan").performClick()
        waitForNoText("Mock Desktop Barcode Scanner")
        field("Search by Barcode / SKU").assert(hasText("5551234"))
        // The scanned code went to the search box; cancel closes the Add dialog that is still
        // open.
        onNodeWithText("Cancel").performClick()
        waitForNoText("Add Inventory Item")
    }

    @Test
    fun `a barcode an external scanner types into the search box opens its item`() = inventory {
        // A keyboard-like scanner types the code into the focused box and ends it with Enter.
        field("Search by Barcode / SKU").performTextInput("890100")
        // Enter on the search box triggers the same lookup as the scan button.
        field("Search by Barcode / SKU").performKeyInput { pressKey(Key.Enter) }
        waitForText("Edit Inventory Item")
        field("Product Name *").assert(hasText("Paneer"))
    }

    @Test
    fun `a code from the chosen external scanner fills the barcode`() = inventory {
        onAllNodesWithText("Add Item").onLast().performClick()
        waitForText("Add Inventory Item")
        // External opens the device picker; choosing Scanner BT should show it as connected.
        onNodeWithText("External").performClick()
        waitForText("Scanner BT")
        onNodeWithText("Scanner BT").performClick()
        waitForText("Connected: Scanner BT")
        onNodeWithText("Start Scan").performClick()
        waitForIdle()
        // The keys go to the last root, the newest window. Four, Two, Seven and Enter come out as
        // the code "427".
        onAllNodes(isRoot()).onLast().performKeyInput {
            listOf(Key.Four, Key.Two, Key.Seven, Key.Enter).forEach { pressKey(it) }
        }
        waitForText("427")
        field("Search by Barcode / SKU").assert(hasText("427"))
    }
}
