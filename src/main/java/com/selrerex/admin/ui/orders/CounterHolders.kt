/*
 * Maps accessor names used across the counter screen onto the composable lambdas held in
 * CartComposables. It also supplies small getters and setters for the printer tab state and the
 * guest lookup states. The holder objects return existing CartComposables values typed as Any, so
 * callers must cast them back. The file-wide unchecked-cast suppression covers the setters that
 * write null through states typed as non-null, which is how CounterCheckoutDialog's nullable
 * error, balance and rules holders get cleared.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selrerex.admin.network.LoyaltyBalance
import com.selrerex.admin.network.LoyaltyConfig
import com.selrerex.admin.ui.viewmodels.PrinterUiState

// The Counter screen's composable-lambda holders and state accessors, as its compiled pieces call
// them. The lambdas themselves stand in CartComposables (the fullest holder); these names point at it.

internal object CounterScreenSingletons {
    /**
     * Each function returns an existing CartComposables field under another name; for example,
     * categoriesTitle gives menuTitle. Nothing is built per call.
     */
    fun categoriesTitle(): Any = CartComposables.menuTitle

    fun previewTitle(): Any = CartComposables.liveOrdersTitle

    fun printerIcon(): Any = CartComposables.printerSetupIcon

    fun addCartIcon(): Any = CartComposables.newCartIcon

    fun tabDivider(): Any = CartComposables.emptyContent

    fun emptyCartContent(): Any = CartComposables.emptyCartMessage
}

internal object CounterComposableSingletons {
    fun clearButtonContent(): Any = CartComposables.clearTextAction
}

internal object CounterScreenComposables {
    fun actionButtonContent(): Any = CartComposables.clearAction

    fun refreshButtonContent(): Any = CartComposables.scanRefreshButton
}

internal object CartButtonContent {
    fun decreaseContent(): Any = CartComposables.decreaseIconButton

    fun increaseContent(): Any = CartComposables.increaseIconButton
}

internal object CartIcons {
    /**
     * Exposes the CartComposables object itself rather than one of its fields.
     */
    val instance = CartComposables

    fun decreaseIcon(): Any = CartComposables.decreaseSmallButton

    fun increaseIcon(): Any = CartComposables.increaseSmallButton
}

internal object PrinterScreenLambdas {
    fun okButton(): Any = CartComposables.okButton

    fun bluetoothLabel(): Any = CartComposables.bluetoothLabel

    fun usbLabel(): Any = CartComposables.usbLabel
}

// The printer dialog's tab: 0 lists paired Bluetooth printers, 1 USB printers.
internal fun getPrinterIndex(state: MutableIntState): Int = state.intValue

/**
 * Writing intValue recomposes any composable that read it.
 */
internal fun setPrinterIndex(state: MutableIntState, index: Int) {
    state.intValue = index
}

internal fun toPrinterState(state: State<PrinterUiState>): PrinterUiState = state.value

// The guest lookup's states; the error, balance and rules states start empty (null).
internal fun getFlagValue(state: MutableState<Boolean>): Boolean = state.value

internal fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getTextValue(state: MutableState<String>): String = state.value

/**
 * The cast views the same state as nullable, so passing null clears the shown error.
 */
internal fun setSearchError(state: MutableState<String>, message: String?) {
    (state as MutableState<String?>).value = message
}

internal fun setLookupError(state: MutableState<String>, message: String?) {
    (state as MutableState<String?>).value = message
}

/**
 * Unlike the two error setters, this one takes a non-null balance, so it can fill the state but
 * never clear it.
 */
internal fun setLoyaltyBalance(state: MutableState<LoyaltyBalance>, balance: LoyaltyBalance) {
    state.value = balance
}

/**
 * A null config is written through the nullable view and leaves rules empty, which keeps the
 * loyalty card hidden in the checkout dialog.
 */
internal fun setLoyaltyConfig(state: MutableState<LoyaltyConfig>, config: LoyaltyConfig?) {
    (state as MutableState<LoyaltyConfig?>).value = config
}
