/*
 * Keeps the printer screen state in one StateFlow, changed only through atomic update calls. Each
 * action launches a coroutine in viewModelScope. Fetches store device lists and an error message.
 * Save and clear actions write the stored address through PrinterService and then call
 * refreshSelectedPrinter, which reads it back and derives the selection fields.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.util.PrinterService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PrinterViewModel(
    private val printerService: PrinterService
) : ViewModel() {

    private val _uiState = MutableStateFlow(PrinterUiState())
    val uiState: StateFlow<PrinterUiState> = _uiState.asStateFlow()

    /**
     * Both loads start in separate coroutines, and each update sets different fields, so neither
     * load overwrites the other's result.
     */
    init {
        refreshSelectedPrinter()
        fetchPairedDevices()
    }

    fun refreshSelectedPrinter() {
        viewModelScope.launch {
            val savedAddress = printerService.getSavedPrinterAddress()
            if (savedAddress.isNullOrEmpty()) {
                _uiState.update { it.copy(
                    selectedPrinterAddress = null,
                    selectedPrinterName = null
                ) }
            } else {
                // Determine if it is USB or Bluetooth:
                // Bluetooth addresses contain colons, anything else is treated as a USB device id.
                val isUsb = !savedAddress.contains(":")
                
                // The name is a fixed label, not the device's own name. For example, a saved
                // 12:34:56 counts as Bluetooth and 123456 as USB.
                _uiState.update { it.copy(
                    selectedPrinterAddress = savedAddress,
                    selectedPrinterName = if (isUsb) "Saved USB Printer" else "Saved Bluetooth Printer",
                    isUsbPrinter = isUsb
                ) }
            }
        }
    }

    fun clearSelectedPrinter() {
        viewModelScope.launch {
            // refreshSelectedPrinter's isNullOrEmpty check treats this empty value as no printer,
            // so the refresh clears the address and name.
            printerService.savePrinterAddress("")
            refreshSelectedPrinter()
        }
    }

    fun fetchPairedDevices() {
        viewModelScope.launch {
            val devices = printerService.getPairedBluetoothDevices()
            // Both fetches share the error field, so whichever fetch finishes last sets the
            // message. A non-empty result also clears an error left by the other fetch.
            _uiState.update { it.copy(
                pairedDevices = devices,
                error = if (devices.isEmpty()) "No Bluetooth devices found." else null
            ) }
        }
    }

    fun saveSelectedBluetoothPrinter(device: PrinterDevice) {
        viewModelScope.launch {
            printerService.savePrinterAddress(device.id)
            refreshSelectedPrinter()
        }
    }

    fun fetchUsbDevices() {
        viewModelScope.launch {
            val devices = printerService.getConnectedUsbDevices()
            _uiState.update { it.copy(
                usbDevices = devices,
                error = if (devices.isEmpty()) "No USB devices found." else null
            ) }
        }
    }

    fun saveSelectedUsbPrinter(device: PrinterDevice) {
        viewModelScope.launch {
            // Refreshing after the save, in the same coroutine, makes the state read back the id
            // just stored.
            printerService.savePrinterAddress(device.id)
            refreshSelectedPrinter()
        }
    }
}
