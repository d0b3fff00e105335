/*
 * Declares suspending printer operations: remembering a printer address, listing paired Bluetooth
 * and connected USB devices, and printing receipt text with a Boolean result.
 */
package com.selrerex.admin.util

import com.selrerex.admin.ui.viewmodels.PrinterDevice

interface PrinterService {
    suspend fun getSavedPrinterAddress(): String?
    suspend fun savePrinterAddress(address: String)
    suspend fun getPairedBluetoothDevices(): List<PrinterDevice>
    suspend fun getConnectedUsbDevices(): List<PrinterDevice>
    suspend fun printReceipt(printerAddress: String, receiptText: String): Boolean
}
