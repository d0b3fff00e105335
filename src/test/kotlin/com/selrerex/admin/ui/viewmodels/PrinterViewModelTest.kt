/*
 * Covers PrinterViewModel against the fake printer service from the test base. That service starts
 * with a saved USB printer and one paired device. The tests check that the view model shows these,
 * writes a chosen Bluetooth address back to printer.address, clears the selection and reports the
 * case where no USB devices are found.
 */
package com.selrerex.admin.ui.viewmodels

import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class PrinterViewModelTest : ViewModelTestBase() {

    @Test
    fun `shows the saved printer and the paired devices`() {
        // Both values load asynchronously after creation, so the state is awaited until both are
        // present.
        val state = koin.get<PrinterViewModel>().uiState.await { it.selectedPrinterAddress != null && it.pairedDevices.isNotEmpty() }

        assertEquals("Saved USB Printer", state.selectedPrinterName)
        assertEquals(listOf("Scanner BT"), state.pairedDevices.map { it.name })
    }

    @Test
    fun `choosing a Bluetooth printer saves its address`() {
        val vm = koin.get<PrinterViewModel>()

        vm.saveSelectedBluetoothPrinter(PrinterDevice("00:11:22:33:44:55", "Scanner BT"))

        val state = vm.uiState.await { it.selectedPrinterAddress == "00:11:22:33:44:55" }
        assertEquals("Saved Bluetooth Printer", state.selectedPrinterName)
        // The choice is saved through the printer service, not only into uiState.
        assertEquals("00:11:22:33:44:55", printer.address)
    }

    @Test
    fun `clearing the printer leaves none selected`() {
        val vm = koin.get<PrinterViewModel>()
        vm.uiState.await { it.selectedPrinterAddress != null }

        vm.clearSelectedPrinter()

        vm.uiState.await { it.selectedPrinterAddress == null }
        // A cleared printer is stored as an empty address, while uiState reports no selection as
        // null.
        assertEquals("", printer.address)
    }

    @Test
    fun `no USB printers connected says so`() {
        val vm = koin.get<PrinterViewModel>()

        vm.fetchUsbDevices()

        // The fake service has no USB devices, so the error text is set.
        assertEquals("No USB devices found.", vm.uiState.await { it.error == "No USB devices found." }.error)
    }
}
