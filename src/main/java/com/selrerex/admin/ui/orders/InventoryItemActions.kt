package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.ui.viewmodels.InventoryUiState
import shim.runComposable

/** The edit button of an inventory row: hands the row's item to [onClick]. */
internal class ItemClickInvoker(
    private val onClick: (InventoryItem) -> Unit,
    private val item: InventoryItem
) : () -> Unit {
    override fun invoke() = onClick(item)
}

/** The delete button of an inventory row: hands the row's item to [onAction]. */
internal class ItemActionInvoker(
    private val onAction: (InventoryItem) -> Unit,
    private val item: InventoryItem
) : () -> Unit {
    override fun invoke() = onAction(item)
}

/** Label of the button that starts listening to the external scanner. */
internal class ScannerButtonLabel(
    private val uiState: androidx.compose.runtime.State<InventoryUiState>
) : (androidx.c.b.c.`as`, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.c.`as`, composer: Composer, changed: Int) = composer.runComposable {
        Text(if (uiState.value.isScanning) "Scanning..." else "Start Scan")
    }
}
