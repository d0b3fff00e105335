/*
 * Builds a menu item request from the form states and passes it to one of two callbacks:
 * onMenuItemUpdated when menuItem is non-null, otherwise onMenuItemCreated. Both branches read the
 * same states under the same rules. Only the update request carries a category value, which is
 * null when readCategoryId(sortState) equals the categoryId argument (argument 3 with state 3
 * sends null, state 5 sends 5). Optional values become null when their gating flag is false, when
 * a string is blank, or when an integer does not parse. setFormHasValidationErrors is set to false
 * only after the chosen callback returns.
 */
package com.selrerex.admin.ui.category

import androidx.c.e.ac
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest

suspend fun MenuItemSaveAction(
    menuItem: MenuItem?,
    categoryId: Int,
    onMenuItemUpdated: (UpdateMenuItemRequest) -> Unit,
    onMenuItemCreated: (CreateMenuItemRequest) -> Unit,
    nameState: ac<String>,
    taxState: ac<Boolean>,
    priceState: ac<String>,
    priceOfferState: ac<String>,
    trackingState: ac<Boolean>,
    availabilityState: ac<String>,
    cookingTimeMinState: ac<Boolean>,
    cookingTimeMaxState: ac<String>,
    gstState: ac<String>,
    sortState: ac<Int>,
    parcelChargeState: ac<String>,
    parcelChargeOrderedState: ac<String>,
    parcelChargePerQuantityState: ac<Boolean>,
    formHasValidationErrors: ac<Boolean>
) {
    // The name is word-capitalized before translateText is applied, and both the capitalized and
    // the translated text go into the request.
    val text = capitalizeWords(getName(nameState))
    val translateText = translateText(text)
    // Price falls back to the literal "0.00" when isQuantityValid(taxState) is false or the price
    // string is blank. For example, "  " gives "0.00", while "12.50" is sent as is.
    // getGstPercentage is called twice, once to test the value and once to use it.
    val price = if (isQuantityValid(taxState) && !getGstPercentage(priceState).isBlank()) {
        getGstPercentage(priceState)
    } else {
        "0.00"
    }
    if (menuItem != null) {
        // Unlike the optional values below, this string is sent even when it is blank.
        val chargePerQuantity = getDescription(priceOfferState)
        // Each value gated by isPriceValid(trackingState) is null when that flag is false. When it
        // is true, a blank string still becomes null.
        val bogoBuyQuantity = if (isPriceValid(trackingState)) {
            val buyQuantity = getBogoBuyQuantity(availabilityState)
            if (!buyQuantity.isBlank()) buyQuantity else null
        } else {
            null
        }
        val available = isAvailable(cookingTimeMinState)
        // toIntOrNull turns text that is not a whole number into null. For example, "15" gives 15,
        // but "15.5" or "" gives null.
        val cookingTimeMin = if (isPriceValid(trackingState)) {
            getBogoGetQuantity(cookingTimeMaxState).toIntOrNull()
        } else {
            null
        }
        val cookingTimeMax = if (isPriceValid(trackingState)) {
            readSelectedId(gstState).toIntOrNull()
        } else {
            null
        }
        // The category is only sent when it was changed
        val categoryId = if (readCategoryId(sortState) == categoryId) null else readCategoryId(sortState)
        // Values gated by isQuantityValid(taxState) follow the same rule: null when the flag is
        // false, null for a blank string, and null for sort text that does not parse.
        val gstTypeId = if (isQuantityValid(taxState)) {
            val editedId = readEditedId(parcelChargeState)
            if (!editedId.isBlank()) editedId else null
        } else {
            null
        }
        val sortOrder = if (isQuantityValid(taxState)) {
            getParcelChargePerQuantity(parcelChargeOrderedState).toIntOrNull()
        } else {
            null
        }
        // Sent exactly as read, with no gating.
        val gstInclude = isFormValid(parcelChargePerQuantityState)
        // The arguments are positional, so their order must follow the UpdateMenuItemRequest
        // constructor. The third argument is always null.
        onMenuItemUpdated.invoke(
            UpdateMenuItemRequest(
                text,
                translateText,
                null,
                chargePerQuantity,
                bogoBuyQuantity,
                available,
                cookingTimeMin,
                cookingTimeMax,
                categoryId,
                gstTypeId,
                sortOrder,
                price,
                gstInclude
            )
        )
    } else {
        // Repeats the update branch's reads and rules, without the category value.
        val description = getDescription(priceOfferState)
        val bogoBuyQuantity2 = if (isPriceValid(trackingState)) {
            val buyQuantity = getBogoBuyQuantity(availabilityState)
            if (!buyQuantity.isBlank()) buyQuantity else null
        } else {
            null
        }
        val available2 = isAvailable(cookingTimeMinState)
        val cookingTimeMin2 = if (isPriceValid(trackingState)) {
            getBogoGetQuantity(cookingTimeMaxState).toIntOrNull()
        } else {
            null
        }
        val cookingTimeMax2 = if (isPriceValid(trackingState)) {
            readSelectedId(gstState).toIntOrNull()
        } else {
            null
        }
        val gstTypeId2 = if (isQuantityValid(taxState)) {
            val editedId = readEditedId(parcelChargeState)
            if (!editedId.isBlank()) editedId else null
        } else {
            null
        }
        val sortOrder2 = if (isQuantityValid(taxState)) {
            getParcelChargePerQuantity(parcelChargeOrderedState).toIntOrNull()
        } else {
            null
        }
        val gstInclude2 = isFormValid(parcelChargePerQuantityState)
        // Positional like the update call, with one argument fewer because no category value is
        // passed.
        onMenuItemCreated.invoke(
            CreateMenuItemRequest(
                text,
                translateText,
                null,
                description,
                bogoBuyQuantity2,
                available2,
                cookingTimeMin2,
                cookingTimeMax2,
                gstTypeId2,
                sortOrder2,
                price,
                gstInclude2
            )
        )
    }
    // Reached only after either callback returns; if translateText or a callback throws, this
    // reset is skipped.
    setFormHasValidationErrors(formHasValidationErrors, false)
}
