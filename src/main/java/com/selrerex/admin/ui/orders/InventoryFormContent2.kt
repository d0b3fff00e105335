/*
 * Lays out the inventory form as one lazy column of rows, each built from state holders the caller
 * passes in. The caller keeps ownership of every value, and the rows share those holders instead
 * of keeping copies. The column itself only reads the subtitle to decide whether its last row
 * exists.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrerex.admin.ui.viewmodels.InventoryUiState
import com.selrerex.admin.ui.viewmodels.InventoryViewModel
import shim.lazySingleItemContent

@Composable
internal fun InventoryFormContent2(
    textState:         MutableState<String>,
    isExternalScanner: MutableState<Boolean>,
    viewModel:         InventoryViewModel,
    searchText:        MutableState<String>,
    scanActive:        MutableState<Boolean>,
    uiState:           State<InventoryUiState>,
    scanning:          MutableState<Boolean>,
    primaryText:       MutableState<String>,
    secondaryText:     MutableState<String>,
    unitState:         MutableState<String>,
    costPriceState:    MutableState<String>,
    sellingPriceState: MutableState<String>,
    availableState:    MutableState<Boolean>,
    subtitleState:     MutableState<String?>
) {
    // Rows are spaced 12 dp apart, and the column is limited by a 450 dp maximum width.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().widthIn(max = 450.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item(content = lazySingleItemContent(TextFieldContent(textState = textState)))
        // The toggle and the scanner row below both receive isExternalScanner, so they read and
        // change one shared flag.
        item { ScannerToggleContent(scannerMode = isExternalScanner, viewModel = viewModel) }
        // This row's scanning parameter is isExternalScanner, and showDialog is the separate
        // scanning holder.
        item(content = lazySingleItemContent(
            InventoryScannerContent(
                searchText = searchText,
                scanning = isExternalScanner,
                scanActive = scanActive,
                uiState = uiState,
                showDialog = scanning
            )
        ))
        item(content = lazySingleItemContent(InventorySearchContent(primaryText = primaryText, secondaryText = secondaryText)))
        // Unit and cost price share one row, so both of their states go to the same item.
        item { TextFieldsContent(unitState = unitState, costPriceState = costPriceState) }
        item { SellingPriceFieldContent(sellingPriceState = sellingPriceState) }
        item { SaleAvailabilityContent(availableState = availableState) }
        // The subtitle row is only added while there is a message to show.
        if (subtitleText(subtitleState) != null) {
            item { SubtitleTextContent(subtitleState = subtitleState) }
        }
    }
}
