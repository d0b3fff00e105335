/*
 * Places the unit and cost price fields side by side in one full-width row, with an 8 dp gap
 * between them. Each field shows text from its own state via unitText or costPriceText. Every edit
 * goes to updateUnit or updateCostPrice.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import shim.composable

@Composable
internal fun LazyItemScope.TextFieldsContent(
    unitState: MutableState<String>,
    costPriceState: MutableState<String>
) {
    val arrangement = Arrangement.spacedBy(8.dp)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = arrangement
    ) {
        // Weights 1 and 1.2 split the width left after the gap. On a 228 dp row, 220 dp remains,
        // so the unit field gets 100 dp and cost price gets 120 dp.
        TextField(
            value = unitText(unitState),
            onValueChange = { updateUnit(unitState, it) },
            modifier = Modifier.weight(1f, true),
            label = composable(InventoryComposables.unitLabel)
        )
        // Decimal only picks the soft keyboard layout. Paste or hardware keys can still send other
        // characters to updateCostPrice.
        val kbOpts = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        // Only this field sets a keyboard type. The unit field uses the default keyboard.
        TextField(
            value = costPriceText(costPriceState),
            onValueChange = { updateCostPrice(costPriceState, it) },
            label = composable(InventoryComposables.costPriceLabel),
            keyboardOptions = kbOpts,
            modifier = Modifier.weight(1.2f, true)
        )
    }
}
