/*
 * Builds the add-or-edit form for one menu item as a callable that takes outerScope, composer and
 * a changed mask. The constructor captures the caller's ac holders, the item and category list,
 * and the callbacks. invoke lays out several parts in order: a title, an optional category picker,
 * name and price fields, two header rows that each toggle a section below them, an availability
 * row, and an action row with cancel and save. Each child content object gets the holders it
 * needs. Pressing save writes a flag through setSaving on offerHiddenState and launches
 * MenuItemSaveTask on scope with all holders and both request callbacks. The save button's enabled
 * value drops to false while that flag reads true.
 */
package com.selrerex.admin.ui.category

import androidx.b.O
import androidx.c.b.ad
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.b.c.t
import androidx.c.d.T
import androidx.c.d.Z
import androidx.c.d.aO
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.r
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.r.c.n
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.network.UpdateMenuItemRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every ac holder is passed to children or to the save task as the same instance, with nothing
 * copied here, so a write made anywhere is seen by every reader. saveLoading and stage are plain
 * values fixed per instance. stage is only forwarded to save. saveLoading only feeds saveEnabled.
 */
internal class MenuItemEditorContent(
    private val item: MenuItem?,
    private val categories: List<Category>,
    private val nameState: ac<String>,
    private val availableState: ac<Boolean>,
    private val countState: ac<Int>,
    private val priceValidState: ac<Boolean>,
    private val discountPriceState: ac<String>,
    private val quantityValidState: ac<Boolean>,
    private val nameRegex: Regex,
    private val discountValidState: ac<Boolean>,
    private val bogoBuyState: ac<String>,
    private val bogoGetState: ac<String>,
    private val priceRegex: Regex,
    private val parcelAmountState: ac<String>,
    private val parcelEnabledState: ac<Boolean>,
    private val parcelPerQtyState: ac<String>,
    private val formValidState: ac<Boolean>,
    private val gstState: ac<String>,
    private val descriptionState: ac<String>,
    private val gstInclusiveState: ac<Boolean>,
    private val onUpdated: Function0<Unit>,
    private val onCreated: Function0<Unit>,
    private val saveLoading: Boolean,
    private val offerHiddenState: ac<Boolean>,
    private val scope: CoroutineScope,
    private val stage: Int,
    private val onUpdateRequest: Function1<UpdateMenuItemRequest, Unit>,
    private val onCreateRequest: Function1<CreateMenuItemRequest, Unit>
) : Function3<s, k, Int, Unit> {

    /**
     * Each composer.b call with a numeric key is matched by a composer.h call, eight pairs in all.
     * Each composer.n call is matched by a composer.p call, six pairs in all. Any new branch must
     * keep both kinds of pair matched on every path.
     */
    override fun invoke(outerScope: s, composer: k, changed: Int) {
        // Nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.c()) {
            // 0x51 keeps bits 0, 4 and 6 of changed. changed = 16 gives 16, so the skip path is
            // taken if composer.c() is also true. changed = 17 gives 17, so the form is always
            // emitted. On the skip path composer.m() is the only call.
            composer.m()
        } else {
            // The modifier, policy, key hash, locals and materialized modifier are all computed
            // before the node is opened, because the bb.a and composer.a calls below write them
            // into it.
            val columnModifier = ad.a(ag.a(l_2.b, androidx.c.f.s.d.c(16.0f)), ad.a(0, composer, 0, 1), false, null, false,
                    14)
            val columnPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val columnKeyHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = g.a.a()
            // Emit the layout node of the outer column
            if (composer.a() !is d_2) {
                O.c()
            }
            // The same sequence repeats for every row below. composer.n() opens the node. If
            // composer.b() is true the node is created from the factory, otherwise composer.o() is
            // called. Then policy, locals, key hash and materialized modifier are written in that
            // order.
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val setColumnKeyHash = g.a.f()
            // The key hash is stored on the pass where composer.b() is true, or when the value
            // read back by composer.r() differs. An unchanged hash is therefore not written again
            // on later passes.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash as Any)
                composer.a(columnKeyHash as Any, setColumnKeyHash)
            }
            bb.a(composer, columnMaterialized, g.a.c())
            val columnScope: s = t.a
            // For an item whose name is "Tea" this gives "Edit Tea". A null item gives the add
            // title.
            val title = if (item != null) "Edit " + item.name else "Add New Item"
            bG.a(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    at.b(composer, at.b).g(), composer, 0, 0, 65534)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            // This group opens before the if and closes after it, so it exists in both add and
            // edit mode. Moving composer.h() into the branch would leave it open when the branch
            // is skipped.
            composer.b(-436566563)
            // The category picker is only offered when editing an existing item
            if (item != null && categories.isNotEmpty()) {
                // The menu's open flag is read through isCategoryMenuExpanded on availableState.
                // CategoryDropdownContent receives that same holder along with categories and
                // countState.
                val categoryMenuExpanded = isCategoryMenuExpanded(availableState)
                composer.b(-436561903)
                val cachedExpandedChange = composer.r()
                // The lambda is only built when the value from composer.r() equals k.a.a(). It is
                // then stored with composer.a. Later passes cast and reuse the stored lambda, so
                // it keeps the availableState captured on the first pass.
                val onExpandedChange = if (cachedExpandedChange == k.a.a()) {
                    val created: (Boolean) -> Unit = { expanded -> toggleCategoryMenu(availableState, expanded) }
                    composer.a(created)
                    created
                } else {
                    cachedExpandedChange as (Boolean) -> Unit
                }
                composer.h()
                Z.a(categoryMenuExpanded, onExpandedChange, null,
                        androidx.c.e.d.c.a(-962116763, true, CategoryDropdownContent(categories, countState, availableState),
                        composer, 54) as Function3<Any?, k, Int, Unit>, composer, 3120, 4)
                // This gap is inside the branch. In add mode, or with an empty categories list,
                // both the picker and this gap are left out.
                androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            }
            composer.h()
            val nameText = getNameText(nameState)
            // The error needs blank text and the touched flag read from priceValidState. A new
            // form with an empty name shows no error until its first edit. A text of only spaces
            // after an edit gives isBlank true and flag true, so the error shows.
            val nameError = getNameText(nameState).isBlank() && isNameTouched(priceValidState)
            val nameModifier = av.a(l_2.b, 0.0f, 1)
            composer.b(-436516115)
            // Unlike the category lambda, this one is also rebuilt when composer.b(nameState)
            // returns true. A different nameState instance therefore gets a new closure instead of
            // the stored one.
            val nameStateChanged = composer.b(nameState)
            val cachedNameChange = composer.r()
            val onNameChange = if (nameStateChanged || cachedNameChange == k.a.a()) {
                val created: (String) -> Unit = { value -> updateName(nameState, priceValidState, value) }
                composer.a(created)
                created
            } else {
                cachedNameChange as (String) -> Unit
            }
            composer.h()
            // NameSupportingText receives nameState and priceValidState, the same two holders that
            // drive nameError.
            aO.a(nameText, onNameChange, nameModifier, false, false, null, CategoryComposables.itemNameLambda, null, null,
                    null, null, null,
                    androidx.c.e.d.c.a(1270267887, true, NameSupportingText(nameState, priceValidState), composer,
                    54) as Function2<k, Int, Unit>, nameError, null, null, null, true, 0, 0, null, null, null, composer,
                    1573248, 12583296, 0, 8245176)
            // Same rule as the name field: blank text plus the touched flag, which for this field
            // is read from quantityValidState.
            val priceText = getPriceText(discountPriceState)
            val priceError = getPriceText(discountPriceState).isBlank() && isPriceTouched(quantityValidState)
            val priceKeyboardOptions = androidx.c.b.i.u(0, null, n.h(), 0, null, null, null, 123)
            val priceModifier = av.a(l_2.b, 0.0f, 1)
            // This lambda is never stored in the composer, so a new one is built on each pass. It
            // checks input against nameRegex, not priceRegex.
            val onPriceChange: (String) -> Unit = { value ->
                updatePrice(nameRegex, discountPriceState, quantityValidState, value)
            }
            // PriceSupportingText gets discountPriceState and quantityValidState, matching the
            // pair behind priceError.
            aO.a(priceText, onPriceChange, priceModifier, false, false, null, CategoryComposables.priceLambda, null,
                    null, null, null, null,
                    androidx.c.e.d.c.a(-515001960, true, PriceSupportingText(discountPriceState, quantityValidState),
                    composer, 54) as Function2<k, Int, Unit>, priceError, null, priceKeyboardOptions, null, true, 0, 0,
                    null, null, null, composer, 1573248, 12779904, 0, 8212408)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            T.a(null, 0.0f, 0L, composer, 0, 7)
            val offersRowModifier = av.a(l_2.b, 0.0f, 1)
            val offersRowPolicy = aq.a(androidx.c.b.c.d.g() as androidx.c.b.c.d.e, androidx.c.f.b_2.a.k(), composer, 54)
            val offersRowKeyHash = O.d(composer, 0)
            val offersRowLocals = composer.s()
            val offersRowMaterialized = i_2.a(composer, offersRowModifier)
            val offersRowFactory = g.a.a()
            // Emit the layout node of the offers header row
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(offersRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, offersRowPolicy, g.a.e())
            bb.a(composer, offersRowLocals, g.a.d())
            val setOffersRowKeyHash = g.a.f()
            if (composer.b() || composer.r() != offersRowKeyHash) {
                composer.a(offersRowKeyHash as Any)
                composer.a(offersRowKeyHash as Any, setOffersRowKeyHash)
            }
            bb.a(composer, offersRowMaterialized, g.a.c())
            bG.a("Offers & Discounts", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    at.b(composer, at.b).h(), composer, 6, 0, 65534)
            composer.b(-1139726532)
            // Cached the same way as the category lambda, so the closure captured on the first
            // pass keeps being used.
            val cachedOffersToggle = composer.r()
            val onOffersToggle = if (cachedOffersToggle == k.a.a()) {
                val created: () -> Unit = { toggleOffers(discountValidState) }
                composer.a(created as Any)
                created
            } else {
                cachedOffersToggle as () -> Unit
            }
            composer.h()
            androidx.c.d.k.c(onOffersToggle, null, false, null, null, null, null, null, null,
                    androidx.c.e.d.c.a(1576331125, true, OffersToggleContent(discountValidState), composer,
                    54) as Function3<Any?, k, Int, Unit>, composer, 805306374, 510)
            // Closes the offers header row. The section emitted next goes into the outer column
            // through columnScope, not into this row.
            composer.p()
            // The header's toggle and this call both use discountValidState. Flipping it from the
            // header is what switches the flag passed here with OffersSectionContent. That content
            // gets both regexes plus the bogo and parcel amount holders.
            androidx.c.a.g.a(columnScope, isOffersExpanded(discountValidState), null, null, null, null,
                    androidx.c.e.d.c.a(271342494, true,
                    OffersSectionContent(bogoBuyState, nameRegex, bogoGetState, priceRegex, parcelAmountState), composer,
                    54) as Function3<Any?, k, Int, Unit>, composer, 1572870, 30)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            T.a(null, 0.0f, 0L, composer, 0, 7)
            val taxesRowModifier = av.a(l_2.b, 0.0f, 1)
            val taxesRowPolicy = aq.a(androidx.c.b.c.d.g() as androidx.c.b.c.d.e, androidx.c.f.b_2.a.k(), composer, 54)
            val taxesRowKeyHash = O.d(composer, 0)
            val taxesRowLocals = composer.s()
            val taxesRowMaterialized = i_2.a(composer, taxesRowModifier)
            val taxesRowFactory = g.a.a()
            // Emit the layout node of the taxes header row
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(taxesRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, taxesRowPolicy, g.a.e())
            bb.a(composer, taxesRowLocals, g.a.d())
            val setTaxesRowKeyHash = g.a.f()
            if (composer.b() || composer.r() != taxesRowKeyHash) {
                composer.a(taxesRowKeyHash as Any)
                composer.a(taxesRowKeyHash as Any, setTaxesRowKeyHash)
            }
            bb.a(composer, taxesRowMaterialized, g.a.c())
            bG.a("Taxes & Charges", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    at.b(composer, at.b).h(), composer, 6, 0, 65534)
            composer.b(-1139646664)
            val cachedTaxesToggle = composer.r()
            // Same caching as the offers toggle. Here parcelEnabledState holds the flag that
            // toggleTaxes flips.
            val onTaxesToggle = if (cachedTaxesToggle == k.a.a()) {
                val created: () -> Unit = { toggleTaxes(parcelEnabledState) }
                composer.a(created as Any)
                created
            } else {
                cachedTaxesToggle as () -> Unit
            }
            composer.h()
            androidx.c.d.k.c(onTaxesToggle, null, false, null, null, null, null, null, null,
                    androidx.c.e.d.c.a(1553993630, true, TaxesToggleContent(parcelEnabledState), composer,
                    54) as Function3<Any?, k, Int, Unit>, composer, 805306374, 510)
            composer.p()
            // Visibility follows isTaxesExpanded(parcelEnabledState), the flag the taxes header
            // flips. MenuItemFormContent receives parcelPerQtyState, formValidState, gstState,
            // descriptionState and both regexes.
            androidx.c.a.g.a(columnScope, isTaxesExpanded(parcelEnabledState), null, null, null, null,
                    androidx.c.e.d.c.a(1590369671, true,
                    MenuItemFormContent(parcelPerQtyState, nameRegex, formValidState, gstState, descriptionState,
                    priceRegex), composer, 54) as Function3<Any?, k, Int, Unit>, composer, 1572870, 30)
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            val availabilityAlignment = androidx.c.f.b_2.a.k()
            val availabilityModifier = l_2.b
            // Unlike the full-width header rows, this row uses l_2.b as its modifier as is.
            val availabilityPolicy = aq.a(androidx.c.b.c.d.a(), availabilityAlignment, composer, 48)
            val availabilityKeyHash = O.d(composer, 0)
            val availabilityLocals = composer.s()
            val availabilityMaterialized = i_2.a(composer, availabilityModifier)
            val availabilityFactory = g.a.a()
            // Emit the layout node of the availability row
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(availabilityFactory)
            } else {
                composer.o()
            }
            bb.a(composer, availabilityPolicy, g.a.e())
            bb.a(composer, availabilityLocals, g.a.d())
            val setAvailabilityKeyHash = g.a.f()
            if (composer.b() || composer.r() != availabilityKeyHash) {
                composer.a(availabilityKeyHash as Any)
                composer.a(availabilityKeyHash as Any, setAvailabilityKeyHash)
            }
            bb.a(composer, availabilityMaterialized, g.a.c())
            // The availability flag is read and written through gstInclusiveState. Its lambda is
            // rebuilt when composer.b(gstInclusiveState) returns true, like the name lambda.
            val itemAvailable = isItemAvailable(gstInclusiveState)
            composer.b(-1139543224)
            val availabilityStateChanged = composer.b(gstInclusiveState)
            val cachedAvailabilityChange = composer.r()
            val onAvailabilityChange = if (availabilityStateChanged || cachedAvailabilityChange == k.a.a()) {
                val created: (Boolean) -> Unit = { value -> updateAvailability(gstInclusiveState, value) }
                composer.a(created)
                created
            } else {
                cachedAvailabilityChange as (Boolean) -> Unit
            }
            composer.h()
            r.a(itemAvailable, onAvailabilityChange, null, false, null, null, composer, 0, 60)
            // The label passes null where the header rows pass a style from at.b.
            bG.a("Item is Available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070)
            // Closes the availability row before the 16.0f gap, so the gap lands in the outer
            // column.
            composer.p()
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)
            val actionsRowModifier = av.a(l_2.b, 0.0f, 1)
            // This row's node stays open through the inner buttons row below and is closed by the
            // second of the last three composer.p() calls.
            val actionsRowPolicy = aq.a(androidx.c.b.c.d.g() as androidx.c.b.c.d.e, androidx.c.f.b_2.a.j(), composer, 6)
            val actionsRowKeyHash = O.d(composer, 0)
            val actionsRowLocals = composer.s()
            val actionsRowMaterialized = i_2.a(composer, actionsRowModifier)
            val actionsRowFactory = g.a.a()
            // Emit the layout node of the actions row
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(actionsRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, actionsRowPolicy, g.a.e())
            bb.a(composer, actionsRowLocals, g.a.d())
            val setActionsRowKeyHash = g.a.f()
            if (composer.b() || composer.r() != actionsRowKeyHash) {
                composer.a(actionsRowKeyHash as Any)
                composer.a(actionsRowKeyHash as Any, setActionsRowKeyHash)
            }
            bb.a(composer, actionsRowMaterialized, g.a.c())
            val rowScope: `as` = androidx.c.b.c.at.a
            // In edit mode the first element is a button whose click calls onUpdated and whose
            // content is CategoryComposables.deleteLambda. In add mode an element built by `as`.a
            // with 1.0f is emitted instead. The two branches open groups with different keys.
            if (item != null) {
                composer.b(-965826511)
                androidx.c.d.k.b(onUpdated, null, false, null, null, null, null, null, null,
                        CategoryComposables.deleteLambda, composer, 805306368, 510)
                composer.h()
            } else {
                composer.b(-965728768)
                androidx.c.b.c.a.a(`as`.a(rowScope, l_2.b, 1.0f, false, 2, null), composer, 0)
                composer.h()
            }
            val buttonsRowModifier = l_2.b
            // This row is nested inside the actions row. It holds cancel and save.
            val buttonsRowPolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.j(), composer, 0)
            val buttonsRowKeyHash = O.d(composer, 0)
            val buttonsRowLocals = composer.s()
            val buttonsRowMaterialized = i_2.a(composer, buttonsRowModifier)
            val buttonsRowFactory = g.a.a()
            // Emit the layout node of the cancel/save row
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(buttonsRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, buttonsRowPolicy, g.a.e())
            bb.a(composer, buttonsRowLocals, g.a.d())
            val setButtonsRowKeyHash = g.a.f()
            if (composer.b() || composer.r() != buttonsRowKeyHash) {
                composer.a(buttonsRowKeyHash as Any)
                composer.a(buttonsRowKeyHash as Any, setButtonsRowKeyHash)
            }
            bb.a(composer, buttonsRowMaterialized, g.a.c())
            val cancelModifier = ag.a(l_2.b, 0.0f, 0.0f, androidx.c.f.s.d.c(8.0f), 0.0f, 11)
            // onCreated is the click action of the button that shows cancelLambda. It is called as
            // is and touches no form state here.
            androidx.c.d.k.c(onCreated, cancelModifier, false, null, null, null, null, null, null,
                    CategoryComposables.cancelLambda, composer, 805306416, 508)
            // With saveLoading true and the flag read by isSaving false, the result is true. After
            // save() writes true through setSaving, the next pass gives false. With saveLoading
            // false the result is false whatever the flag says.
            val saveEnabled = saveLoading && !isSaving(offerHiddenState)
            // The click lambda is rebuilt on each pass and forwards every holder, the item, stage
            // and both request callbacks to save. SaveButtonContent gets item and
            // offerHiddenState.
            androidx.c.d.k.a({
                save(scope, offerHiddenState, item, stage, onUpdateRequest, onCreateRequest, nameState,
                        parcelEnabledState, parcelPerQtyState, discountPriceState, discountValidState, bogoBuyState,
                        gstInclusiveState, bogoGetState, parcelAmountState, countState, gstState, descriptionState,
                        formValidState)
            }, null, saveEnabled, null, null, null, null, null, null,
                    androidx.c.e.d.c.a(964678629, true, SaveButtonContent(item, offerHiddenState), composer,
                    54) as Function3<Any?, k, Int, Unit>, composer, 805306368, 506)
            // These three calls close the buttons row, then the actions row, then the outer
            // column, innermost first.
            composer.p()
            composer.p()
            composer.p()
        }
    }

    /**
     * Event helpers called from the lambdas in invoke. They take the holders as arguments and keep
     * no state of their own.
     */
    private companion object {

        // Toggles the menu regardless of the requested value
        fun toggleCategoryMenu(availableState: ac<Boolean>, expanded: Boolean) {
            // The expanded argument is never read. Each call flips the current value, so two calls
            // restore the starting state.
            setCategoryMenuExpanded(availableState, !isCategoryMenuExpanded(availableState))
        }

        fun updateName(nameState: ac<String>, priceValidState: ac<Boolean>, value: String) {
            // Every edit sets the touched flag in priceValidState, including one that clears the
            // field. That is what lets nameError turn on after the user empties the name.
            setName(nameState, value)
            setNameTouched(priceValidState, true)
        }

        // Only values matching the regex are taken over; the field counts as touched either way
        fun updatePrice(nameRegex: Regex, discountPriceState: ac<String>, quantityValidState: ac<Boolean>, value: String) {
            // Regex.matches needs the whole value to match. A value that matches only in part is
            // dropped, and the field keeps its previous text.
            if (nameRegex.matches(value)) {
                setPrice(discountPriceState, value)
            }
            setPriceTouched(quantityValidState, true)
        }

        fun toggleOffers(discountValidState: ac<Boolean>) {
            // Reads then writes the same holder, so the header click flips it: false becomes true,
            // and true becomes false.
            setOffersExpanded(discountValidState, !isOffersExpanded(discountValidState))
        }

        fun toggleTaxes(parcelEnabledState: ac<Boolean>) {
            // Same flip as toggleOffers, applied to the flag kept in parcelEnabledState.
            setTaxesExpanded(parcelEnabledState, !isTaxesExpanded(parcelEnabledState))
        }

        fun updateAvailability(gstInclusiveState: ac<Boolean>, value: Boolean) {
            // Unlike toggleCategoryMenu, the requested value is written as given.
            setItemAvailable(gstInclusiveState, value)
        }

        fun save(
            scope: CoroutineScope,
            offerHiddenState: ac<Boolean>,
            item: MenuItem?,
            stage: Int,
            onUpdateRequest: Function1<UpdateMenuItemRequest, Unit>,
            onCreateRequest: Function1<CreateMenuItemRequest, Unit>,
            nameState: ac<String>,
            parcelEnabledState: ac<Boolean>,
            parcelPerQtyState: ac<String>,
            discountPriceState: ac<String>,
            discountValidState: ac<Boolean>,
            bogoBuyState: ac<String>,
            gstInclusiveState: ac<Boolean>,
            bogoGetState: ac<String>,
            parcelAmountState: ac<String>,
            countState: ac<Int>,
            gstState: ac<String>,
            descriptionState: ac<String>,
            formValidState: ac<Boolean>
        ) {
            // The flag is set before launching. The next pass computes saveEnabled as false even
            // if the coroutine has not started yet, which blocks a second click.
            setSaving(offerHiddenState, true)
            // The task receives the holders themselves, not their current values, along with
            // offerHiddenState. Both request callbacks are handed over, and this method calls
            // neither of them.
            scope.launch(block = MenuItemSaveTask(item, stage, onUpdateRequest, onCreateRequest, nameState,
                    parcelEnabledState, parcelPerQtyState, discountPriceState, discountValidState, bogoBuyState,
                    gstInclusiveState, bogoGetState, parcelAmountState, countState, gstState, descriptionState,
                    formValidState, offerHiddenState, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
