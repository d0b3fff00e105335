package com.selrerex.admin.ui.orders

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.selrerex.admin.ui.viewmodels.InventoryUiState
import com.selrerex.admin.ui.viewmodels.InventoryViewModel
import com.selrerex.admin.ui.viewmodels.PrinterDevice
import shim.composable
import shim.runComposable

/** The scanner picker's state readers, as ScannerListContentLambda calls them. */
internal object ScannerListSheet {
    fun getSelectedTab(tab: MutableIntState): Int = tab.intValue
    fun getUiState(state: State<InventoryUiState>): InventoryUiState = state.value
}

/** The picker's tabs: Bluetooth (paired scanners, tab 0) and USB (tab 1). */
internal class ScannerTabsContent(private val tab: MutableIntState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Tab(selected = tab.intValue == 0, onClick = { tab.intValue = 0 }, text = composable(InventoryComposables.bluetoothLabel))
        Tab(selected = tab.intValue == 1, onClick = { tab.intValue = 1 }, text = composable(InventoryComposables.usbLabel))
    }
}

/** A scanner row's click: makes that device the external scanner and closes the picker. */
internal class ScannerSelectClick(
    private val viewModel: InventoryViewModel,
    private val device: PrinterDevice,
    private val onDone: () -> Unit,
    private val tab: MutableIntState
) : () -> Unit {
    override fun invoke() {
        viewModel.selectScanner(device, isUsb = tab.intValue != 0)
        onDone()
    }
}

/** The picker's refresh button label, by the name ScannerListContentLambda calls it. */
@Suppress("ClassName")
internal object `ComposableSingletons$OrderDetailDialogsKt` {
    fun getRefreshButtonContent() = InventoryComposables.scanRefreshButton
}
