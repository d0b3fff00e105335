@file:Suppress("UNCHECKED_CAST")

package com.selrerex.admin.ui.category

import androidx.c.b.c.`as`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest
import kotlinx.coroutines.CoroutineScope
import shim.runComposable

// The slots of the item form body MenuItemEditorContent, handing on to the form's helpers in
// MenuItemFormFields.kt, and its save task.

/** The category dropdown of an edited item: CategoryPicker. */
@OptIn(ExperimentalMaterial3Api::class)
internal class CategoryDropdownContent(
    private val categories: List<Category>,
    private val categoryIdState: MutableState<Int>,
    private val expandedState: MutableState<Boolean>
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        composer.runComposable { scope.CategoryPicker(categories, categoryIdState, expandedState) }
    }
}

/** The name field's error line: NameRequiredError. */
internal class NameSupportingText(
    private val nameState: MutableState<String>,
    private val touchedState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { NameRequiredError(nameState, touchedState) }
    }
}

/** The price field's error line: PriceRequiredError. */
internal class PriceSupportingText(
    private val priceState: MutableState<String>,
    private val touchedState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { PriceRequiredError(priceState, touchedState) }
    }
}

/** The offers header's toggle label: OfferHideLabel. */
internal class OffersToggleContent(private val shownState: MutableState<Boolean>) : (`as`, Composer, Int) -> Unit {
    override fun invoke(scope: `as`, composer: Composer, changed: Int) {
        composer.runComposable { OfferHideLabel(shownState) }
    }
}

/** The taxes header's toggle label: TaxHideLabel. */
internal class TaxesToggleContent(private val shownState: MutableState<Boolean>) : (`as`, Composer, Int) -> Unit {
    override fun invoke(scope: `as`, composer: Composer, changed: Int) {
        composer.runComposable { TaxHideLabel(shownState) }
    }
}

/** The offers section: ItemFormFields (discounted price; buy and get quantities). */
internal class OffersSectionContent(
    private val discountPriceState: MutableState<String>,
    private val priceRegex: Regex,
    private val buyQuantityState: MutableState<String>,
    private val quantityRegex: Regex,
    private val getQuantityState: MutableState<String>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.runComposable {
            scope.ItemFormFields(discountPriceState, priceRegex, buyQuantityState, quantityRegex, getQuantityState)
        }
    }
}

/** The save button's label: SaveButtonLabel. */
internal class SaveButtonContent(
    private val item: MenuItem?,
    private val savingState: MutableState<Boolean>
) : (`as`, Composer, Int) -> Unit {
    override fun invoke(scope: `as`, composer: Composer, changed: Int) {
        composer.runComposable { SaveButtonLabel(item, savingState) }
    }
}

/** The form's save, launched by the save button: MenuItemSaveAction with the form's states. */
internal class MenuItemSaveTask(
    private val item: MenuItem?,
    private val categoryId: Int,
    private val onUpdateRequest: (UpdateMenuItemRequest) -> Unit,
    private val onCreateRequest: (CreateMenuItemRequest) -> Unit,
    private val nameState: MutableState<String>,
    private val taxesShownState: MutableState<Boolean>,
    private val gstState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val offersShownState: MutableState<Boolean>,
    private val discountPriceState: MutableState<String>,
    private val availableState: MutableState<Boolean>,
    private val buyQuantityState: MutableState<String>,
    private val getQuantityState: MutableState<String>,
    private val categoryIdState: MutableState<Int>,
    private val parcelChargeState: MutableState<String>,
    private val parcelPerQuantityState: MutableState<String>,
    private val gstInclusiveState: MutableState<Boolean>,
    private val savingState: MutableState<Boolean>,
    @Suppress("unused") private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MenuItemSaveAction(
            item, categoryId, onUpdateRequest, onCreateRequest, nameState, taxesShownState, gstState, priceState,
            offersShownState, discountPriceState, availableState, buyQuantityState, getQuantityState, categoryIdState,
            parcelChargeState, parcelPerQuantityState, gstInclusiveState, savingState
        )
    }
}

/** Each word's first letter as a capital, e.g. "paneer tikka" gives "Paneer Tikka"; runs of spaces become one. */
internal fun capitalizeWords(text: String): String =
    text.trim().split(" ").filter { it.isNotBlank() }.joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }

/** The item's English name: item names are not translated here, so the name as typed is its English name. */
internal fun translateText(text: String): String = text
