package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import shim.composable

/**
 * A full-width field bound to sellingPriceState, placed inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.SellingPriceFieldContent(
    sellingPriceState: MutableState<String>
) {
    // This sets only the soft keyboard layout, and any text still passes through
    // updateSellingPrice.
    val kbOpts = KeyboardOptions(keyboardType = KeyboardType.Decimal)
    TextField(
        value = sellingPriceText(sellingPriceState),
        onValueChange = { updateSellingPrice(sellingPriceState, it) },
        modifier = Modifier.fillMaxWidth(),
        label = composable(InventoryComposables.sellingPriceLabel),
        keyboardOptions = kbOpts
    )
}
