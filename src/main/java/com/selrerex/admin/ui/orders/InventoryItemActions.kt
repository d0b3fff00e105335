/*
 * Supplies the scanner button's text. It switches between "Scanning..." and "Start Scan" following
 * the view model's isScanning flag, and because uiState.value is read inside the content, the
 * label recomposes whenever that flag changes.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.selrerex.admin.ui.viewmodels.InventoryUiState
import shim.runComposable

/** Label of the button that starts listening to the external scanner. */
internal class ScannerButtonLabel(
    private val uiState: androidx.compose.runtime.State<InventoryUiState>
) : (androidx.c.b.c.`as`, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.c.`as`, composer: Composer, changed: Int) = composer.runComposable {
        Text(if (uiState.value.isScanning) "Scanning..." else "Start Scan")
    }
}
