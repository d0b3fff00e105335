/*
 * Holds one immutable snapshot of the printer screen, which the view model replaces through copy
 * on each change.
 */
package com.selrerex.admin.ui.viewmodels

data class PrinterUiState(
    val pairedDevices: List<PrinterDevice> = emptyList(),
    val usbDevices: List<PrinterDevice> = emptyList(),
    val selectedPrinterAddress: String? = null,
    val selectedPrinterName: String? = null,
    val isUsbPrinter: Boolean = false,
    val error: String? = null
)
