/*
 * A click handler that saves the chosen device as the Bluetooth printer when
 * getPrinterIndex(printerType) is 0, and as the USB printer for any other index.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.Z
import com.selrerex.admin.ui.viewmodels.PrinterDevice
import com.selrerex.admin.ui.viewmodels.PrinterViewModel

internal class PrinterSelectClick(
    val viewModel: PrinterViewModel,
    val device: PrinterDevice,
    val printerType: Z
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The index is read when the click happens, not when the handler is built, so a type
        // change made before the click decides which save runs.
        if (getPrinterIndex(printerType) == 0) viewModel.saveSelectedBluetoothPrinter(device) else viewModel.saveSelectedUsbPrinter(device)
    }
}
