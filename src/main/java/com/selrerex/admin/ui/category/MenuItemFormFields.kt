/*
 * The field pieces of the menu item form: the offer inputs, the error lines of the required
 * fields, the category dropdown, the section toggle labels and the save button label. None of them
 * holds state of its own. Each reads or writes a MutableState that MenuItemForm remembers and
 * hands in through the slot classes of MenuItemEditorParts.kt, so a write here recomposes the form
 * and is the value MenuItemSaveAction later reads. Input is filtered in onValueChange: a new text
 * is stored only if all of it matches the regex, so a rejected keystroke leaves the field
 * unchanged.
 */
package com.selrerex.admin.ui.category

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.MenuItem
import kotlin.text.Regex
import kotlin.text.isBlank

@Composable
 fun AnimatedVisibilityScope.ItemFormFields(
    discountPriceState: MutableState<String>, priceRegex: Regex,
    buyQuantityState: MutableState<String>, quantityRegex: Regex,
    getQuantityState: MutableState<String>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                MaterialTheme.shapes.small
            )
            .padding(8.dp)
    ) {
        // priceRegex is "^\d*\.?\d{0,2}$", which allows digits, one optional dot and at most two
        // decimals. For example "12.5" is stored, but typing on to "12.505" is dropped and the
        // field keeps "12.50". The empty string matches, so the field can be cleared.
        OutlinedTextField(
            value = discountPriceState.value,
            onValueChange = { if (priceRegex.matches(it)) discountPriceState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Discounted Price") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // quantityRegex is "^\d{0,3}$", which allows up to three digits. For example "100" is
            // stored, "1000" is dropped, and the empty string clears the field.
            OutlinedTextField(
                value = buyQuantityState.value,
                onValueChange = { if (quantityRegex.matches(it)) buyQuantityState.value = it },
                modifier = Modifier.weight(1f),
                label = { Text("Buy Qty") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )

            OutlinedTextField(
                value = getQuantityState.value,
                onValueChange = { if (quantityRegex.matches(it)) getQuantityState.value = it },
                modifier = Modifier.weight(1f),
                label = { Text("Get Qty") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
            )
        }
    }
}

/**
 * The error line under the name field, which NameSupportingText supplies as the field's supporting
 * text. It reads both states, so it recomposes when either one changes.
 */
@Composable
 fun NameRequiredError(name: MutableState<String>, submitted: MutableState<Boolean>) {
    // The error stays hidden until a submit is attempted. Whitespace-only text counts as blank.
    if (name.value.isBlank() && submitted.value) {
        Text(
            "Item name is required",
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * The error line under the price field, which PriceSupportingText supplies. A non-blank text gets
 * past this check even if it is not yet a whole number.
 */
@Composable
 fun PriceRequiredError(price: MutableState<String>, submitted: MutableState<Boolean>) {
    // This only checks for blank text. The number format is enforced as the user types, by
    // priceRegex.
    if (price.value.isBlank() && submitted.value) {
        Text(
            "Valid price is required",
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * This must be called inside an ExposedDropdownMenuBox, because menuAnchor and ExposedDropdownMenu
 * come from that scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun ExposedDropdownMenuBoxScope.CategoryPicker(
    categories: List<Category>,
    selectedId: MutableState<Int>,
    expanded: MutableState<Boolean>
) {
    // If no category has selectedId, including when the list is empty, the field shows "Select
    // Category". With duplicate ids, the first match wins.
    val selected = categories.firstOrNull { it.id == selectedId.value }

    // Read-only field that anchors the dropdown
    OutlinedTextField(
        value = selected?.name ?: "Select Category",
        onValueChange = {},
        modifier = Modifier
            .menuAnchor(MenuAnchorType.PrimaryNotEditable)
            .fillMaxWidth(),
        readOnly = true,
        label = { Text("Category") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) }
    )

    // Picking a category writes its id into the caller's state and closes the menu, and the field
    // above then shows that name. A dismiss only closes the menu and keeps the current id.
    // Categories that share a name are listed once each.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        categories.forEach { category ->
            DropdownMenuItem(
                text = { Text(category.name) },
                onClick = {
                    selectedId.value = category.id
                    expanded.value = false
                }
            )
        }
    }
}

/**
 * OffersToggleContent passes the offers section's shown flag here, MenuItemForm's offerShown. So
 * true means the section is open and reads "Hide", and false reads "Add Offer".
 */
@Composable
 fun OfferHideLabel(offerHidden: MutableState<Boolean>) {
    Text(if (offerHidden.value) "Hide" else "Add Offer")
}

/**
 * This gets the tax section's shown flag, taxShown, through TaxesToggleContent. So true reads
 * "Hide" while the tax fields are open.
 */
@Composable
 fun TaxHideLabel(taxHidden: MutableState<Boolean>) {
    Text(if (taxHidden.value) "Hide" else "Add Tax")
}

/**
 * SaveButtonContent passes the edited item and the form's isSaving flag. The save task sets that
 * flag, which swaps this label for the spinner.
 */
@Composable
 fun SaveButtonLabel(item: MenuItem?, isSaving: MutableState<Boolean>) {
    // While saving, a spinner replaces the label. It is sized and coloured to fit inside a primary
    // button.
    if (isSaving.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
    } else {
        // A null item means a new item is being created.
        Text(if (item != null) "Save Changes" else "Add Item")
    }
}
