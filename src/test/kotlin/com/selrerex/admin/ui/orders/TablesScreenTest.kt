/*
 * Tests the Tables tab of restaurant r1. Before each test, api serves two tables, an open order
 * and a paid, completed order on T1, and one payment alert. tablesScreen builds the screen from
 * koin view models and starts the test once T2 is shown. Effects are checked where they land:
 * request bodies on api, rows read from TableDao and OrderDao with runBlocking, a file under a
 * temporary home, or stderr text captured by stderrOf when the headless JVM refuses a clipboard or
 * print action. Each test's view models are cancelled afterwards.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.dao.TableDao
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import io.ktor.http.HttpStatusCode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import javax.swing.SwingUtilities
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/**
 * The Tables tab against the API on localhost and a temp-file database. The test JVM has no display,
 * so copy, share and print end at the JDK's clipboard and print dialog, which refuse headless callers;
 * those tests check that the action got there by the refusal it prints.
 */
@OptIn(ExperimentalTestApi::class)
class TablesScreenTest : ViewModelTestBase() {

    @BeforeEach
    fun serveTables() {
        // The property is set before the screen is built, so clipboard and print calls are refused
        // as headless and print to stderr.
        System.setProperty("java.awt.headless", "true")
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1", occupied = true) + "," + Json.table("t2", "T2") + "]" }
        // The paid, completed order with token 12 is the one the ledger test expects. The open
        // order gives T1 its 40.0 total.
        api.on("GET orders/") {
            "[" + Json.order("open", table = "T1") + "," +
                Json.order("old", token = 12, table = "T1", paid = true, completed = true, createdAt = "2026-12-15T09:00:00Z") + "]"
        }
        // Alert id 7 is the id that gets posted back when the alert is resolved.
        api.on("GET guest/payments/unresolved-alerts/") {
            """[{"id":7,"body":"UPI credit of 40.00 from Guest","amount":"40.00","created_at":"2026-12-16T10:05:00Z"}]"""
        }
    }

    private lateinit var viewModels: List<ViewModel>

    /** The view models' work ends before the base class closes the database and the Main thread. */
    @AfterEach
    fun stopViewModels() = runBlocking {
        viewModels.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() }
    }

    /**
     * serve runs before the view models are created, so any route it replaces is already in place
     * for their first load. The test body starts once T2 is on screen.
     */
    private fun tablesScreen(serve: () -> Unit = {}, test: ComposeUiTest.() -> Unit) = runComposeUiTest {
        serve()
        val categoryViewModel = koin.get<CategoryViewModel> { parametersOf("r1") }
        val viewModel = koin.get<TablesViewModel> { parametersOf("r1") }
        viewModels = listOf(categoryViewModel, viewModel)
        setContent { KoinContext(koin) { TablesScreen("r1", categoryViewModel, viewModel) } }
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("T2").fetchSemanticsNodes().isNotEmpty() }
        test()
    }

    private fun ComposeUiTest.waitForText(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun ComposeUiTest.openTable(name: String) {
        onNodeWithText(name).performClick()
        waitForText("View Table Ledger")
    }

    /**
     * Reads the first emission of the local table flow, so checks see what was written to the
     * database and not only what the screen shows.
     */
    private fun tables() = runBlocking { koin.get<TableDao>().getTables("r1").first() }

    /** Runs [action] and returns what was printed to stderr meanwhile, once the event thread is idle. */
    private fun stderrOf(action: () -> Unit): String {
        val captured = ByteArrayOutputStream()
        val original = System.err
        // Auto-flush is on, so each print reaches the buffer at once.
        System.setErr(PrintStream(captured, true))
        try {
            action()
            // Queuing an empty task on the Swing event thread and waiting for it makes sure
            // earlier work queued there has run and printed before stderr is restored.
            SwingUtilities.invokeAndWait {}
        } finally {
            // Restored in finally so a failing action does not leave stderr captured for later
            // tests.
            System.setErr(original)
        }
        return captured.toString()
    }

    @Test
    fun `the grid lists the tables with their status and the open order's total`() = tablesScreen {
        onNodeWithText("T1").assertExists()
        onNodeWithText("Occupied").assertExists()
        onNodeWithText("Available").assertExists()
        waitForText("Total: ₹40.0")
    }

    @Test
    fun `a table dragged on the floor plan keeps its new place`() = tablesScreen {
        onNodeWithText("Floor Plan").performClick()
        waitForText("T2")
        onNodeWithTag("floorPlan").performTouchInput { down(Offset(10f, 10f)) }
        onNodeWithTag("floorPlan").performTouchInput { moveTo(Offset(300f, 200f)) }
        onNodeWithTag("floorPlan").performTouchInput { up() }
        // The pointer moves 300 − 10 = 290 across and 200 − 10 = 190 down. The wait ends once a
        // stored table has exactly that position.
        waitUntil(timeoutMillis = 10_000) { tables().any { it.posX == 290f && it.posY == 190f } }
    }

    @Test
    fun `pressing a table on the floor plan keeps it in its place and opens it`() = tablesScreen {
        onNodeWithText("Floor Plan").performClick()
        waitForText("T2")
        // A press without movement must leave the table where it is. The table opens only on
        // release.
        val place = onNodeWithText("T2").fetchSemanticsNode().positionInRoot
        onNodeWithTag("floorPlan").performTouchInput { down(Offset(40f, 30f)) }
        waitForIdle()
        assertEquals(place, onNodeWithText("T2").fetchSemanticsNode().positionInRoot)
        onNodeWithTag("floorPlan").performTouchInput { up() }
        waitForText("View Table Ledger")
    }

    @Test
    fun `adding a table posts its name and shows the table`() = tablesScreen {
        api.on("POST restaurants/r1/tables/") { Json.table("t3", "Patio") }
        api.on("GET restaurants/r1/tables/") {
            "[" + Json.table("t1", "T1", occupied = true) + "," + Json.table("t2", "T2") + "," + Json.table("t3", "Patio") + "]"
        }
        onNodeWithText("Add Table").performClick()
        onNode(hasSetTextAction()).performTextInput("Patio")
        onNodeWithText("Add").performClick()
        waitForText("Patio")
        assertEquals("""{"name":"Patio"}""", api.lastBody("POST restaurants/r1/tables/"))
    }

    @Test
    fun `renaming a table shows the new name`() = tablesScreen {
        openTable("T2")
        onNodeWithText("Rename").performClick()
        onNode(hasSetTextAction()).performTextReplacement("T2 Window")
        onNodeWithText("Save").performClick()
        waitForText("T2 Window")
    }

    @Test
    fun `deleting a table from the back of its card removes it`() = tablesScreen {
        api.on("DELETE restaurants/r1/tables/t2/", HttpStatusCode.NoContent) { "" }
        openTable("T2")
        // Once the dialog is open the name shows more than once. The last T2 is the card in the
        // dialog, whose back holds Delete.
        onAllNodesWithText("T2").onLast().performClick()
        waitForText("Delete")
        onNodeWithText("Delete").performClick()
        waitForText("Delete T2?")
        // The last Delete is the confirmation dialog's button, not the one on the card.
        onAllNodesWithText("Delete").onLast().performClick()
        // The deletion is checked in the local table rows, not on screen.
        waitUntil(timeoutMillis = 10_000) { tables().none { it.name == "T2" } }
    }

    @Test
    fun `transferring a table's order moves it to the chosen free table`() = tablesScreen {
        openTable("T1")
        onNodeWithText("Transfer Table").performClick()
        onNodeWithText("Transfer from T1").assertExists()
        // The last T2 is the free table in the transfer list. The order counts as moved once
        // OrderDao has an active order for T2.
        onAllNodesWithText("T2").onLast().performClick()
        waitUntil(timeoutMillis = 10_000) {
            runBlocking { koin.get<OrderDao>().getActiveOrderForTable("r1", "T2") } != null
        }
    }

    @Test
    fun `the QR dialog shows the table's code`() = tablesScreen {
        openTable("T1")
        onAllNodesWithText("T1").onLast().performClick()
        waitForText("Show QR")
        onNodeWithText("Show QR").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Powered by Chef orders app").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithContentDescription("Table QR Code").assertExists()
    }

    @Test
    fun `copying a table's link reaches the clipboard`() = tablesScreen {
        openTable("T1")
        onAllNodesWithText("T1").onLast().performClick()
        waitForText("Copy")
        val log = stderrOf { onNodeWithText("Copy").performClick() }
        // The clipboard refuses the headless call, so the method name in the logged error shows
        // the click reached it.
        assertTrue(log.contains("copyToClipboard"), log)
    }

    @Test
    fun `sharing a table's QR copies the branded image and offers to save it`() = tablesScreen {
        openTable("T1")
        onAllNodesWithText("T1").onLast().performClick()
        waitForText("Share")
        val log = stderrOf { onNodeWithText("Share").performClick() }
        // Share must reach both the copy and the save of the branded image.
        assertTrue(log.contains("copyBrandedQr") && log.contains("saveBrandedQr"), log)
    }

    @Test
    fun `printing a table's QR opens the print dialog`() = tablesScreen {
        openTable("T1")
        onAllNodesWithText("T1").onLast().performClick()
        waitForText("Print")
        val log = stderrOf { onNodeWithText("Print").performClick() }
        assertTrue(log.contains("printImage"), log)
    }

    @Test
    fun `downloading a table's QR PDF saves a PDF in Downloads`() = tablesScreen {
        // user.home points at a new temp folder before the click, so the PDF goes to that folder's
        // Downloads directory.
        val home = Files.createTempDirectory("home").toFile()
        System.setProperty("user.home", home.absolutePath)
        openTable("T1")
        onNodeWithText("Download PDF").performClick()
        val pdf = File(home, "Downloads/T1_qr.pdf")
        waitForText("QR PDF saved to")
        // Only the first eight bytes are read, and they must be the PDF 1.4 header.
        assertTrue(pdf.readBytes().decodeToString(0, 8).startsWith("%PDF-1.4"))
        home.deleteRecursively()
    }

    @Test
    fun `releasing a seated table without an order posts the release and frees it`() = tablesScreen({ api.on("GET orders/") { "[]" } }) {
        api.on("POST restaurants/r1/tables/t1/release/") { "{}" }
        // After the release, the table list answers with both tables free. The wait reads the
        // local rows until none is occupied.
        api.on("GET restaurants/r1/tables/") { "[" + Json.table("t1", "T1") + "," + Json.table("t2", "T2") + "]" }
        openTable("T1")
        onNodeWithText("Release Table").performClick()
        waitUntil(timeoutMillis = 10_000) { tables().none { it.isOccupied } }
    }

    @Test
    fun `the table ledger shows the table's completed orders`() = tablesScreen {
        openTable("T1")
        // The ledger button sits low in the dialog, so it is scrolled into view first.
        onNodeWithText("View Table Ledger").performScrollTo().performClick()
        waitForText("T1 - Order History")
        waitForText("Order #12")
    }

    @Test
    fun `a payment alert on a table is shown and resolved with OK`() = tablesScreen {
        api.on("POST guest/payments/resolve-alert/") { """{"status":"resolved","detail":"ok"}""" }
        waitForText("UPI credit of 40.00 from Guest")
        onNodeWithText("OK").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("P2P Payment Alert").fetchSemanticsNodes().isEmpty() }
        // The body pairs the alert's id 7 with the open order's id.
        assertEquals("""{"alert_id":7,"order_id":"open"}""", api.lastBody("POST guest/payments/resolve-alert/"))
    }
}
