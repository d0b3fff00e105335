/*
 * Printer service for the desktop that finds no devices, writes each receipt to standard output
 * and reports success. The chosen address lives only in a field in memory.
 */
package com.selrerex.admin.di

import com.selrerex.admin.ui.viewmodels.PrinterDevice
import com.selrerex.admin.util.PrinterService

class DesktopPrinterService : PrinterService {
    private var currentAddress: String? = null

    override suspend fun getPairedBluetoothDevices(): List<PrinterDevice> = emptyList()
    override suspend fun getConnectedUsbDevices(): List<PrinterDevice> = emptyList()

    override suspend fun printReceipt(printerAddress: String, receiptText: String): Boolean {
        println("🖨️ ===== PRINTING TO MAC CONSOLE =====")
        println(receiptText)
        println("🖨️ ===================================")
        return true
    }

    /**
     * With nothing saved, or after clearing, this returns a fixed placeholder instead of null.
     */
    override suspend fun getSavedPrinterAddress(): String? = currentAddress ?: "DESKTOP_MOCK_PRINTER"
    
    override suspend fun savePrinterAddress(address: String) {
        currentAddress = address
        println("🖨️ MOCK: Saved printer address -> $address")
    }

    /**
     * This is not an override, so only callers holding the concrete type can reach it.
     */
    suspend fun clearSelectedPrinter() {
        currentAddress = null
        println("🖨️ MOCK: Cleared printer selection")
    }
}
