/*
 * Checks that the Settings tab can drop its saved USB printer and connect a Bluetooth printer
 * found by a scan. The init block serves the restaurant and makes sure the shared test Koin is
 * running. It then loads a module that binds PrinterService to a RecordingPrinter, so the screen's
 * printer calls reach this object. The test disconnects first, because the tab starts with a saved
 * USB printer. It then scans, picks the listed device, and checks the address stored on the
 * recording printer.
 */
package com.selrerex.admin.ui.orders.staff

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.selrerex.admin.ui.app.TestKoin
import com.selrerex.admin.ui.viewmodels.Json
import com.selrerex.admin.ui.viewmodels.RecordingPrinter
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import com.selrerex.admin.ui.viewmodels.TestApi
import com.selrerex.admin.util.PrinterService
import org.junit.jupiter.api.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import kotlin.test.assertEquals

/** Connecting a printer from the Settings tab, with a printer service that has a paired Bluetooth printer. */
@OptIn(ExperimentalTestApi::class)
class SettingsPrinterTest {
    private val printer = RecordingPrinter()

    /**
     * Runs for each test instance. The order matters: loadKoinModules needs a started Koin, so
     * ensureStarted comes first.
     */
    init {
        TestApi.on("GET restaurants/r1/") { Json.restaurant() }
        TestKoin.ensureStarted()
        // Overrides the PrinterService binding, so view models created after this point get the
        // recording printer.
        loadKoinModules(module { single<PrinterService> { printer } })
    }

    @Test
    fun `a scanned Bluetooth printer connects`() = runComposeUiTest {
        val viewModel = GlobalContext.get().get<RestaurantDashboardViewModel> { parametersOf("r1") }
        setContent { SettingsScreen("r1", viewModel, {}, {}, {}) }
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Saved USB Printer").fetchSemanticsNodes().isNotEmpty() }
        // The scan button appears only once the saved USB printer is disconnected.
        onNodeWithContentDescription("Disconnect").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Scan for Printers").fetchSemanticsNodes().isNotEmpty() }

        onNodeWithText("Scan for Printers").performClick()
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Scanner BT").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Scanner BT").performClick()

        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Connected via Bluetooth").fetchSemanticsNodes().isNotEmpty() }
        // Passes only if the printer service ended up holding this Bluetooth address after the
        // device was picked.
        assertEquals("00:11:22:33:44:55", printer.address)
    }
}
