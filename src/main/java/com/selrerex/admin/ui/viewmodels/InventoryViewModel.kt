/*
 * Keeps the inventory screen's data in one StateFlow, which every state-changing method edits
 * through update and copy. Construction starts loading the inventory and menu items. After that,
 * saving and deleting edit the held list from the server's replies instead of reloading it.
 * Request failures become error text in the state, and only the load at start clears that text.
 * Scanner choice and the Bluetooth and USB device lists come from the printer service.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.util.PrinterService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InventoryViewModel(
    private val restaurantId: String,
    private val apiClient: SelreRexApiClient,
    private val printerService: PrinterService
) : ViewModel() {

    private val _uiState = MutableStateFlow(InventoryUiState())
    val uiState: StateFlow<InventoryUiState> = _uiState.asStateFlow()

    init {
        loadInventory()
    }

    private fun loadInventory() {
        viewModelScope.launch {
            // Clears any old error, then runs the two requests one after the other. If either
            // throws, neither list is stored and isLoading returns to false.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val items = apiClient.getInventory(restaurantId)
                // Flattens every category's menu items into one list, so categories holding 3 and
                // 2 items give 5.
                val menuItems = apiClient.getCategories(restaurantId).flatMap { it.menuItems }
                _uiState.update { it.copy(isLoading = false, items = items, menuItems = menuItems) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to load inventory: ${e.message}") }
            }
        }
    }

    /**
     * Hands null to onResult when no item has this barcode or the lookup fails.
     */
    fun lookupBarcode(barcode: String, onResult: (InventoryItem?) -> Unit) {
        viewModelScope.launch {
            val item = try {
                apiClient.lookupBarcode(restaurantId, barcode)
            } catch (e: Exception) {
                // A failed lookup is only printed, and onResult still runs with null. The caller
                // therefore cannot tell a missing item from a failed request.
                println("InventoryViewModel: Barcode $barcode not found - ${e.message}")
                null
            }
            onResult(item)
        }
    }

    /** Adds an item without an id, updates one with an id, and puts the server's answer in the list. */
    fun saveItem(item: InventoryItem) {
        viewModelScope.launch {
            try {
                val id = item.id
                val saved = if (id == null) apiClient.createInventoryItem(restaurantId, item)
                else apiClient.updateInventoryItem(restaurantId, id, item)
                // A new item is appended at the end. An edit replaces the element with the same
                // id, and if no element matches, the list is left as it was.
                _uiState.update { state ->
                    state.copy(items = if (id == null) state.items + saved else state.items.map { if (it.id == id) saved else it })
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to save item: ${e.message}") }
            }
        }
    }

    fun deleteItem(id: Long) {
        viewModelScope.launch {
            try {
                apiClient.deleteInventoryItem(restaurantId, id)
                // The item leaves the list only after the server call succeeds; on failure the
                // list is kept.
                _uiState.update { state -> state.copy(items = state.items.filter { it.id != id }) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to delete item: ${e.message}") }
            }
        }
    }

    /** Makes [device] the external scanner whose keys the form listens to. */
    fun selectScanner(device: PrinterDevice, isUsb: Boolean) {
        // Runs at once with no request, and leaves the device lists and scanningError as they are.
        _uiState.update { it.copy(
            isExternalScanner = true,
            selectedScannerAddress = device.id,
            selectedScannerName = device.name,
            isUsbScanner = isUsb
        ) }
    }

    fun fetchPairedScanners() {
        viewModelScope.launch {
            val devices = printerService.getPairedBluetoothDevices()
            // The Bluetooth and USB fetches share scanningError, so each overwrites the other's
            // message: an empty list sets it and a non-empty one clears it.
            _uiState.update { it.copy(
                pairedScanners = devices,
                scanningError = if (devices.isEmpty()) "No Bluetooth devices found." else null
            ) }
        }
    }

    fun fetchUsbScanners() {
        viewModelScope.launch {
            val devices = printerService.getConnectedUsbDevices()
            _uiState.update { it.copy(
                usbScanners = devices,
                scanningError = if (devices.isEmpty()) "No USB devices found." else null
            ) }
        }
    }
}
