/*
 * Thin read and write helpers over the item form's Compose MutableState holders. Each getter
 * returns state.value and each setter assigns it, so a write through a setter recomposes any
 * composable that read that same holder. The functions keep no state of their own: the caller
 * passes the holder on every call, and a getter and its setter act on one value only when both get
 * the same holder. Text inputs stay as String here, including price, GST, quantities and parcel
 * charge, so these helpers never parse them.
 */
package com.selrerex.admin.ui.category

import androidx.compose.runtime.MutableState

// Reads and writes of the item form's remembered states (MenuItemForm makes them; the form body
// MenuItemEditorContent, its taxes section MenuItemFormContent and the save MenuItemSaveAction use them).

internal fun isCategoryMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * Toggling this flag opens or closes the category dropdown for every reader of the same holder.
 */
internal fun setCategoryMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * getNameText and getName have the same body, so what each returns depends only on which String
 * holder the caller passes.
 */
internal fun getNameText(state: MutableState<String>): String = state.value

internal fun getName(state: MutableState<String>): String = state.value

internal fun setName(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun isNameTouched(state: MutableState<Boolean>): Boolean = state.value

internal fun setNameTouched(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getPriceText(state: MutableState<String>): String = state.value

internal fun setPrice(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun isPriceTouched(state: MutableState<Boolean>): Boolean = state.value

internal fun setPriceTouched(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun isOffersExpanded(state: MutableState<Boolean>): Boolean = state.value

internal fun setOffersExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun isTaxesExpanded(state: MutableState<Boolean>): Boolean = state.value

internal fun setTaxesExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun isItemAvailable(state: MutableState<Boolean>): Boolean = state.value

internal fun setItemAvailable(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Same body as isItemAvailable. This file has no setter paired with this name, so writes go
 * through setItemAvailable.
 */
internal fun isAvailable(state: MutableState<Boolean>): Boolean = state.value

internal fun isSaving(state: MutableState<Boolean>): Boolean = state.value

internal fun setSaving(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Only a setter exists here for the validation-error flag, and nothing in this file reads it back.
 */
internal fun setFormHasValidationErrors(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The quantity and price validity flags are only read here, because this file offers no setters
 * for them.
 */
internal fun isQuantityValid(state: MutableState<Boolean>): Boolean = state.value

internal fun isPriceValid(state: MutableState<Boolean>): Boolean = state.value

internal fun isFormValid(state: MutableState<Boolean>): Boolean = state.value

internal fun setFormValid(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getGstPercentage(state: MutableState<String>): String = state.value

internal fun getDescription(state: MutableState<String>): String = state.value

internal fun getBogoBuyQuantity(state: MutableState<String>): String = state.value

internal fun getBogoGetQuantity(state: MutableState<String>): String = state.value

internal fun readSelectedId(state: MutableState<String>): String = state.value

/**
 * The category id is held as an Int, unlike the String ids that readSelectedId and readEditedId
 * return.
 */
internal fun readCategoryId(state: MutableState<Int>): Int = state.value

internal fun readEditedId(state: MutableState<String>): String = state.value

internal fun setEditedId(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun getParcelChargePerQuantity(state: MutableState<String>): String = state.value

internal fun setParcelChargePerQuantity(state: MutableState<String>, value: String) {
    state.value = value
}
