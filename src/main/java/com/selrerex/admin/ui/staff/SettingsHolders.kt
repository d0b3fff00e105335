/*
 * Gives the Settings and PIN screens plain functions over their Compose states, and fixed
 * composable lambdas typed as ordinary function types. The state accessors own nothing: each reads
 * or writes the value of the state object it is handed, so the caller's remembered state stays the
 * single source. The holder objects build each lambda once, when the object is first initialised,
 * through label or rowLabel, and every getter hands back that same instance. The file-wide
 * Suppress covers the unchecked casts made in compiled.
 */
@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.staff

import androidx.c.b.c.`as`
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selrerex.admin.ui.viewmodels.PrinterUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState

// State accessors and composable-lambda holders of the Settings screen, as its compiled pieces call
// them (the getters and setters of its `by remember` states and its ComposableSingletons).

/** The Settings screen's states, read and written by its compiled pieces. */
internal object AccountScreens {
    fun getSelectedTab(state: MutableState<String>): String = state.value

    fun setSelectedTab(state: MutableState<String>, tab: String) {
        state.value = tab
    }

    fun isCancelling(state: MutableState<Boolean>): Boolean = state.value

    fun setCancelling(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun setShowCancelDialog(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun setErrorMessage(state: MutableState<String?>, message: String?) {
        state.value = message
    }

    fun setSuccessMessage(state: MutableState<String?>, message: String?) {
        state.value = message
    }

    fun getPrinterUiState(state: State<PrinterUiState>): PrinterUiState = state.value

    /**
     * Uses the MutableIntState's intValue, so the index is read and written as a primitive Int
     * without boxing.
     */
    fun getConnectionTypeIndex(state: MutableIntState): Int = state.intValue

    fun setConnectionTypeIndex(state: MutableIntState, index: Int) {
        state.intValue = index
    }

    fun setRefreshRequested(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun getDashboardUiState(state: State<RestaurantDashboardUiState>): RestaurantDashboardUiState = state.value
}

internal fun dashboardUiState(state: State<RestaurantDashboardUiState>): RestaurantDashboardUiState = state.value

/**
 * Takes any Boolean state, so this one setter serves whichever dialog flag it is passed.
 */
internal fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

/**
 * A composable lambda as the compiled function type: unchecked, since a Kotlin cast to a function type
 * checks the arity, which a ComposableLambda does not report as 3 (see shim/ComposableLambdaOfArity).
 */
private fun <T> compiled(content: Any): T = content as T

/**
 * Hands a no-argument composable to compiled, typed as a function of a Composer and an Int, so
 * callers can invoke it directly with those two arguments.
 */
private fun label(content: @Composable () -> Unit): (Composer, Int) -> Unit = compiled(content)

/**
 * Does the same for a composable with a RowScope receiver: the receiver becomes the first of three
 * parameters, typed as `as`.
 */
private fun rowLabel(content: @Composable RowScope.() -> Unit): (`as`, Composer, Int) -> Unit = compiled(content)

internal object AccountComposables {
    // Both lambdas are built once, when AccountComposables is first initialised, and each getter
    // below returns that stored instance rather than a new one.
    private val keepSubscription = rowLabel { Text("Keep Subscription") }
    private val upgrade = rowLabel { Text("Upgrade & Save") }

    fun getKeepSubscription(): (`as`, Composer, Int) -> Unit = keepSubscription

    fun upgradeAndSave(): (`as`, Composer, Int) -> Unit = upgrade
}

internal object SubscriptionLambdas {
    private val subscribe = rowLabel { Text("Subscribe Monthly") }
    private val cancel = rowLabel { Text("Cancel Subscription") }

    fun subscribeButtonContent(): (`as`, Composer, Int) -> Unit = subscribe

    fun cancelButtonContent(): (`as`, Composer, Int) -> Unit = cancel
}

internal object SettingsComposables {
    /**
     * Only the disconnect entry shows an icon; the rest are text. The tab labels take no row
     * receiver, while the button labels take one.
     */
    private val disconnect = label { Icon(Icons.Default.LinkOff, contentDescription = "Disconnect") }
    private val scan = rowLabel { Text("Scan for Printers") }
    private val bluetooth = label { Text("Bluetooth") }
    private val usb = label { Text("USB") }
    private val copy = rowLabel { Text("Copy") }
    private val share = rowLabel { Text("Share") }
    private val save = rowLabel { Text("Save") }
    private val close = rowLabel { Text("Close") }

    fun getDisconnectButton(): (Composer, Int) -> Unit = disconnect

    fun getScanPrinters(): (`as`, Composer, Int) -> Unit = scan

    fun getBluetoothTabLabel(): (Composer, Int) -> Unit = bluetooth

    fun getUsbTabLabel(): (Composer, Int) -> Unit = usb

    fun getCopyLabel(): (`as`, Composer, Int) -> Unit = copy

    fun getShareLabel(): (`as`, Composer, Int) -> Unit = share

    fun getSaveLabel(): (`as`, Composer, Int) -> Unit = save

    fun getCloseButton(): (`as`, Composer, Int) -> Unit = close
}

internal object DashboardComposables {
    private val dismiss = rowLabel { Text("Done") }

    fun dismissButtonContent(): (`as`, Composer, Int) -> Unit = dismiss
}

/** The PIN card's state, read by its compiled header. */
internal object PinLockScreen {
    fun isPinActive(state: MutableState<Boolean>): Boolean = state.value
}
