package com.selrerex.admin.ui.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest

/**
 * Add/edit form for one menu item; its body is MenuItemEditorContent. A null item is add mode:
 * onSave gets a create request; an existing item gets an update request through onUpdate, and a
 * Delete button. The offer fields (discounted price, buy/get quantities) and the tax fields (GST %,
 * inclusive, parcel charge) are sent only while their section is open; a closed tax section sends
 * GST "0.00".
 */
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
    val priceRegex = remember { Regex("^\\d*\\.?\\d{0,2}$") }
    val quantityRegex = remember { Regex("^\\d{0,3}$") }
    val name = remember(item) { mutableStateOf(item?.name ?: "") }
    val nameTouched = remember(item) { mutableStateOf(false) }
    val price = remember(item) { mutableStateOf(item?.price ?: "") }
    val priceTouched = remember(item) { mutableStateOf(false) }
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
    val isSaving = remember(item) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    MenuItemEditorContent(
        item, categories, name, categoryMenuExpanded, categoryId, nameTouched, price, priceTouched, priceRegex,
        offerShown, discountPrice, bogoBuy, quantityRegex, bogoGet, taxShown, gst, gstInclusive, parcelCharge,
        parcelPerQuantity, isAvailable, onDelete, onCancel,
        saveLoading = name.value.isNotBlank() && price.value.isNotBlank(),
        isSaving, scope, defaultCategoryId, onUpdate, onSave
    ).invoke(androidx.c.b.c.t.a, currentComposer, 0)
}
