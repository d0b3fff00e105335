/*
 * Immutable snapshot of the inventory screen: loading status, inventory and menu items, error
 * text, and barcode scanner choice, with scanner lists typed as PrinterDevice.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.network.MenuItem

/**
 * Defaults describe an idle screen with nothing loaded, no errors and no scanner chosen.
 */
data class InventoryUiState(
    val isLoading: Boolean = false,
    val items: List<InventoryItem> = emptyList(),
    val menuItems: List<MenuItem> = emptyList(),
    val error: String? = null,
    val isScanning: Boolean = false,
    val scanningError: String? = null,
    val isExternalScanner: Boolean = false,
    val selectedScannerAddress: String? = null,
    val selectedScannerName: String? = null,
    val isUsbScanner: Boolean = false,
    val pairedScanners: List<PrinterDevice> = emptyList(),
    val usbScanners: List<PrinterDevice> = emptyList()
)
