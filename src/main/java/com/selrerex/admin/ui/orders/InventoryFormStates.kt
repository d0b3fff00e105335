/*
 * Wraps each read or write of the inventory form's Compose state holders in a plain top-level
 * function, and each does nothing but get or set the holder's value. A read made through these
 * functions inside a composable still subscribes that composable to the state. keyCodeToChar turns
 * the key code of a scanner keystroke into the character to buffer, or null for keys that are not
 * part of a code.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode
import com.selrerex.admin.ui.viewmodels.InventoryUiState

// Reads and writes of the inventory form's state holders, under the names the form's pieces call
// them by (InventoryFormContent, InventoryFormContent2, the field contents and the key handlers).

internal fun readName(state: MutableState<String>): String = state.value
/**
 * updateText and writeString behave identically, and both replace the whole text.
 */
internal fun updateText(state: MutableState<String>, text: String) { state.value = text }
internal fun writeString(state: MutableState<String>, text: String) { state.value = text }
internal fun readStockText(state: MutableState<String>): String = state.value
internal fun readMinStockText(state: MutableState<String>): String = state.value
internal fun readCostText(state: MutableState<String>): String = state.value
internal fun readSellingPriceText(state: MutableState<String>): String = state.value
internal fun readBarcodeText(state: MutableState<String>): String = state.value
internal fun readUnitText(state: MutableState<String>): String = state.value
/**
 * Generic Boolean read, usable on any Boolean holder.
 */
internal fun readBoolean(state: MutableState<Boolean>): Boolean = state.value

internal fun getSearchText(state: MutableState<String>): String = state.value
internal fun setSearchText(state: MutableState<String>, text: String) { state.value = text }
internal fun getScanning(state: MutableState<Boolean>): Boolean = state.value
internal fun setShowDialog(state: MutableState<Boolean>, show: Boolean) { state.value = show }
internal fun setScanActive(state: MutableState<Boolean>, active: Boolean) { state.value = active }
/**
 * Shares its name with the DashboardUiState getUiState in this package; the parameter type selects
 * the overload.
 */
internal fun getUiState(state: State<InventoryUiState>): InventoryUiState = state.value

internal fun getPrimaryText(state: MutableState<String>): String = state.value
internal fun setPrimaryText(state: MutableState<String>, text: String) { state.value = text }
internal fun getSecondaryText(state: MutableState<String>): String = state.value
internal fun setSecondaryText(state: MutableState<String>, text: String) { state.value = text }

internal fun unitText(state: MutableState<String>): String = state.value
internal fun updateUnit(state: MutableState<String>, text: String) { state.value = text }
internal fun costPriceText(state: MutableState<String>): String = state.value
internal fun updateCostPrice(state: MutableState<String>, text: String) { state.value = text }
internal fun sellingPriceText(state: MutableState<String>): String = state.value
internal fun updateSellingPrice(state: MutableState<String>, text: String) { state.value = text }
internal fun isAvailable(state: MutableState<Boolean>): Boolean = state.value
internal fun updateAvailable(state: MutableState<Boolean>, available: Boolean) { state.value = available }
/**
 * null means no message is set.
 */
internal fun subtitleText(state: MutableState<String?>): String? = state.value

internal fun readScanState(state: MutableState<Boolean>): Boolean = state.value
/**
 * Replaces the barcode text whole rather than appending to it.
 */
internal fun writeBarcode(state: MutableState<String>, barcode: String) { state.value = barcode }

/**
 * The character a scanner's key stands for: digits, letters and the dash. [keyCode] is Key.keyCode,
 * which on desktop carries the AWT key code in its low 32 bits.
 */
internal fun keyCodeToChar(keyCode: Long): Char? {
    // AWT key codes name keys, not typed characters, so a letter key gives its upper-case code
    // regardless of Shift, and a typed "a" returns 'A'. Digit and letter codes equal their
    // characters. Numpad keys are offset from VK_NUMPAD0, so VK_NUMPAD7 gives '0' + 7, which is
    // '7'.
    val code = Key(keyCode).nativeKeyCode
    return when (code) {
        in '0'.code..'9'.code, in 'A'.code..'Z'.code -> code.toChar()
        in java.awt.event.KeyEvent.VK_NUMPAD0..java.awt.event.KeyEvent.VK_NUMPAD9 -> '0' + (code - java.awt.event.KeyEvent.VK_NUMPAD0)
        // Only the main-row minus key. The keypad minus, VK_SUBTRACT, falls outside every range
        // and returns null.
        java.awt.event.KeyEvent.VK_MINUS -> '-'
        else -> null
    }
}
