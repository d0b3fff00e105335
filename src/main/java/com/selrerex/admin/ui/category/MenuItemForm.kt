package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest
import shim.composable
import shim.rowContent

/**
 * Add/edit form for one menu item. A null item is add mode: onSave gets a create request; an
 * existing item gets an update request through onUpdate, and a Delete button. The offer fields
 * (discounted price, buy/get quantities) and the tax fields (GST %, inclusive, parcel charge) are
 * sent only while their section is open; a closed tax section sends GST "0.00".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MenuItemForm(
    item: MenuItem?,
    categories: List<Category>,
    defaultCategoryId: Int,
    onSave: (CreateMenuItemRequest) -> Unit,
    onUpdate: (UpdateMenuItemRequest) -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit
) {
    val nameRegex = remember { Regex("[^\\n]*") }
    val priceRegex = remember { Regex("^\\d*\\.?\\d{0,2}$") }
    val quantityRegex = remember { Regex("^\\d{0,3}$") }
    val name = remember(item) { mutableStateOf(item?.name ?: "") }
    val price = remember(item) { mutableStateOf(item?.price ?: "") }
    val discountPrice = remember(item) { mutableStateOf(item?.discountPrice ?: "") }
    val bogoBuy = remember(item) { mutableStateOf(item?.bogoBuyQuantity?.toString() ?: "") }
    val bogoGet = remember(item) { mutableStateOf(item?.bogoGetQuantity?.toString() ?: "") }
    val gst = remember(item) { mutableStateOf(item?.gstPercentage ?: "") }
    val gstInclusive = remember(item) { mutableStateOf(item?.isGstInclusive ?: false) }
    val parcelCharge = remember(item) { mutableStateOf(item?.parcelChargeAmount ?: "") }
    val parcelPerQuantity = remember(item) { mutableStateOf(item?.parcelChargePerQuantity?.toString() ?: "") }
    val isAvailable = remember(item) { mutableStateOf(item?.isAvailable ?: true) }
    val categoryId = remember(item) { mutableStateOf(defaultCategoryId) }
    val categoryMenuExpanded = remember { mutableStateOf(false) }
    // An item that already carries an offer or a tax opens with that section shown.
    val offerShown = remember(item) {
        mutableStateOf(item?.discountPrice != null || item?.bogoBuyQuantity != null || item?.bogoGetQuantity != null)
    }
    val taxShown = remember(item) { mutableStateOf(item?.gstPercentage != null || item?.parcelChargeAmount != null) }
    val submitted = remember(item) { mutableStateOf(false) }
    val isSaving = remember(item) { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(if (item != null) "Edit " + item.name else "Add New Item", style = MaterialTheme.typography.titleMedium)
        // The category picker is only offered when editing an existing item
        if (item != null && categories.isNotEmpty()) {
            ExposedDropdownMenuBox(
                expanded = categoryMenuExpanded.value,
                onExpandedChange = { categoryMenuExpanded.value = it }
            ) {
                CategoryPicker(categories, categoryId, categoryMenuExpanded)
            }
        }
        FormField(name, nameRegex, CategoryComposables.itemNameLambda, KeyboardType.Text, Modifier.fillMaxWidth())
        NameRequiredError(name, submitted)
        FormField(price, priceRegex, CategoryComposables.priceLambda, KeyboardType.Decimal, Modifier.fillMaxWidth())
        PriceRequiredError(price, submitted)

        TextButton(onClick = { offerShown.value = !offerShown.value }) { OfferHideLabel(offerShown) }
        if (offerShown.value) {
            FormField(discountPrice, priceRegex, CategoryComposables.discountedPriceLambda, KeyboardType.Decimal, Modifier.fillMaxWidth())
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FormField(bogoBuy, quantityRegex, CategoryComposables.buyQtyLambda, KeyboardType.Number, Modifier.weight(1f))
                FormField(bogoGet, quantityRegex, CategoryComposables.getQtyLambda, KeyboardType.Number, Modifier.weight(1f))
            }
        }

        TextButton(onClick = { taxShown.value = !taxShown.value }) { TaxHideLabel(taxShown) }
        if (taxShown.value) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = gst.value,
                    onValueChange = { if (priceRegex.matches(it)) gst.value = it },
                    modifier = Modifier.weight(1f),
                    label = composable(CategoryComposables.gstLambda),
                    placeholder = composable(CategoryComposables.fiveLambda),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )
                Checkbox(checked = gstInclusive.value, onCheckedChange = { gstInclusive.value = it })
                Text("Inclusive")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FormField(parcelCharge, priceRegex, CategoryComposables.parcelChargeLambda, KeyboardType.Decimal, Modifier.weight(1f))
                FormField(parcelPerQuantity, quantityRegex, CategoryComposables.perQtyLambda, KeyboardType.Number, Modifier.weight(1f))
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Available", modifier = Modifier.weight(1f))
            Switch(checked = isAvailable.value, onCheckedChange = { isAvailable.value = it })
        }
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            if (item != null) {
                OutlinedButton(
                    onClick = onDelete,
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    content = rowContent(CategoryComposables.deleteLambda)
                )
            }
            OutlinedButton(onClick = onCancel, content = rowContent(CategoryComposables.cancelLambda))
            Button(
                onClick = {
                    submitted.value = true
                    if (name.value.isBlank() || price.value.isBlank()) return@Button
                    isSaving.value = true
                    val offers = offerShown.value
                    val taxes = taxShown.value
                    val itemName = name.value.trim()
                    val discount = discountPrice.value.takeIf { offers && it.isNotBlank() }
                    val buyQuantity = if (offers) bogoBuy.value.toIntOrNull() else null
                    val getQuantity = if (offers) bogoGet.value.toIntOrNull() else null
                    val gstPercentage = if (taxes && gst.value.isNotBlank()) gst.value else "0.00"
                    val parcelAmount = parcelCharge.value.takeIf { taxes && it.isNotBlank() }
                    val parcelQuantity = if (taxes) parcelPerQuantity.value.toIntOrNull() else null
                    if (item != null) {
                        onUpdate(
                            UpdateMenuItemRequest(
                                name = itemName,
                                englishName = itemName,
                                description = item.description,
                                price = price.value,
                                discountPrice = discount,
                                isAvailable = isAvailable.value,
                                bogoBuyQuantity = buyQuantity,
                                bogoGetQuantity = getQuantity,
                                // The category is only sent when it was changed
                                category = categoryId.value.takeIf { it != defaultCategoryId },
                                parcelChargeAmount = parcelAmount,
                                parcelChargePerQuantity = parcelQuantity,
                                gstPercentage = gstPercentage,
                                isGstInclusive = gstInclusive.value
                            )
                        )
                    } else {
                        onSave(
                            CreateMenuItemRequest(
                                name = itemName,
                                englishName = itemName,
                                description = null,
                                price = price.value,
                                discountPrice = discount,
                                isAvailable = isAvailable.value,
                                bogoBuyQuantity = buyQuantity,
                                bogoGetQuantity = getQuantity,
                                parcelChargeAmount = parcelAmount,
                                parcelChargePerQuantity = parcelQuantity,
                                gstPercentage = gstPercentage,
                                isGstInclusive = gstInclusive.value
                            )
                        )
                    }
                }
            ) { SaveButtonLabel(item, isSaving) }
        }
    }
}

/** One text field of the form; text not matching [regex] is not taken. */
@Composable
private fun FormField(
    state: MutableState<String>,
    regex: Regex,
    label: Any,
    keyboardType: KeyboardType,
    modifier: Modifier
) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { if (regex.matches(it)) state.value = it },
        modifier = modifier,
        label = composable(label),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    )
}
