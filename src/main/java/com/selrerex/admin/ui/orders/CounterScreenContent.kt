/*
 * Builds a counter screen as a callable that takes a box scope, a composer and an int of flags.
 * The screen has a category list, a menu grid for the selected category, a cart column with ticket
 * tabs, and, on tablets, a preview column. Category and cart data come in through the constructor
 * from CategoryUiState and CounterUiState. Taps go back to CounterViewModel and CategoryViewModel,
 * while drags rewrite three weight holders that the composer keeps. resizePanes and resizeSidePane
 * change those holders, and invoke reads them through getWeight and its twins when it sizes the
 * menu, cart and preview columns. Every panel is opened and closed on the composer in strict
 * nested order, so any block that is added or removed must keep its open and close calls paired.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.ai
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.b.i_2
import androidx.c.d.aR
import androidx.c.d.ak
import androidx.c.d.at
import androidx.c.d.bA
import androidx.c.d.bG
import androidx.c.d.bK
import androidx.c.d.bt
import androidx.c.e.Y
import androidx.c.e.Z
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.l_2
import androidx.c.f.s.a
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.viewmodels.CartState
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.CounterUiState
import com.selrerex.admin.ui.viewmodels.CounterViewModel

/**
 * Holds everything one pass needs. isTablet picks the starting weights and decides whether the
 * preview column and its second drag handle appear. pagerState feeds the selected category index.
 * navController and restaurant go only to the preview panel, and onBack goes only to CartContent.
 */
internal class CounterScreenContent(
    private val isTablet: Boolean,
    private val categoryState: CategoryUiState,
    private val pagerState: Z,
    private val counterViewModel: CounterViewModel,
    private val categoryViewModel: CategoryViewModel,
    private val counterUiState: CounterUiState,
    private val onBack: () -> Unit,
    private val navController: androidx.f.h,
    private val restaurant: Restaurant
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Adds categoryCount entries to listScope, which is two more than categoriesWithItems holds.
     * Each entry is built from the same CategoryChip, which holds the clamped selectedIndex, the
     * state and the pager.
     */
    private fun addCategoryPage(categoryCount: Int, selectedIndex: Int, state: CategoryUiState, pager: Z, listScope: androidx.c.b.d.s) {
        androidx.c.b.d.s.a(
            listScope,
            categoryCount,
            null,
            null,
            androidx.c.e.d.c.a(733134304, true, CategoryChip(selectedIndex, state, pager)),
            6,
            null
        )
    }

    private fun addMenuItemGrid(menuItems: List<MenuItemEntity>, counterModel: CounterViewModel, categoryModel: CategoryViewModel, gridScope: androidx.c.b.d.a.x) {
        // The key lambda casts its argument to MenuItemEntity, so it must only receive list
        // elements; any other value throws ClassCastException.
        val itemKey: (Any?) -> Any? = { getMenuItemId(it as MenuItemEntity) }
        val contentType = NullContentType.INSTANCE
        // Passes menuItems.size as the cell count. GridMenuItemContent receives the whole list and
        // both view models.
        gridScope.a(
            menuItems.size,
            IndexedGridKeyMapper(itemKey, menuItems) as (Int) -> Any,
            null,
            IndexedContentType(contentType, menuItems),
            androidx.c.e.d.c.a(699646206, true, GridMenuItemContent(
                menuItems, counterModel, categoryModel
            ))
        )
    }

    /**
     * Two items with the same id produce the same key here.
     */
    private fun getMenuItemId(entity: MenuItemEntity): Any {
        return entity.id
    }

    /**
     * Moves share between the menu and cart columns by turning the drag into a fraction of
     * totalWidth, and applies it only if both columns stay above 0.2 afterwards. Example:
     * totalWidth 1000 and dragAmount 50 give delta 0.05, so menu 0.45 becomes 0.5 and cart 0.3
     * becomes 0.25. A drag of -260 gives delta -0.26, which would put the menu at 0.19, so the
     * whole drag is dropped rather than clamped.
     */
    private fun resizePanes(totalWidth: Float, menuWeight: Y, cartWeight: Y, dragAmount: Float) {
        // With totalWidth 0 the delta is infinite or NaN, so at least one of the two comparisons
        // below fails and neither weight changes.
        val delta = dragAmount / totalWidth
        val minOtherWeight = 0.2f // Minimum 20% for either pane
        val currentMenuWeight = getWeight(menuWeight)
        val otherWeight = getSecondWeight(cartWeight)

        // Both tests are strict, so a column already at exactly 0.2 cannot shrink further. The sum
        // of the two weights stays the same, because delta is added to one and taken from the
        // other.
        if (currentMenuWeight + delta > minOtherWeight && otherWeight - delta > minOtherWeight) {
            val newMenuWeight = currentMenuWeight + delta
            val newOtherWeight = otherWeight - delta
            // The menu weight is written with b directly, while the cart weight goes through
            // setWeight, which makes the same b call.
            menuWeight.b(newMenuWeight)
            setWeight(cartWeight, newOtherWeight)
        }
    }

    private fun showPrinterDialog(model: CounterViewModel) {
        model.setShowPrinterDialog(true)
    }

    /**
     * Only reached from the add button, which is not shown once three carts exist.
     */
    private fun addNewCart(model: CounterViewModel) {
        model.addNewCart()
    }

    /**
     * Lists the active cart's items, one row per item, through CartItemRowLambda. A null cart, or
     * one with no items, gets a single entry from CounterScreenSingletons.emptyCartContent()
     * instead.
     */
    private fun addCartItems(state: CartState?, model: CounterViewModel, listScope: androidx.c.b.d.s) {
        if (state != null && state.items.isNotEmpty()) {
            val items = state.items
            val contentType = NullContentType.INSTANCE
            listScope.a(items.size, null, IndexedContentType(contentType, items), androidx.c.e.d.c.a(-632812321, true,
                CartItemRowLambda(items, model)
            ))

        } else {
            androidx.c.b.d.s.a(listScope, null, null, CounterScreenSingletons.emptyCartContent(), 3, null)
        }
    }

    /**
     * Uses the same drag-to-fraction rule as resizePanes, but between cart and preview, with
     * floors of 0.2 for the cart and 0.15 for the preview. From cart 0.3 and preview 0.25, a delta
     * of 0.05 gives 0.35 and 0.2. A delta of 0.1 would leave the preview at exactly 0.15, which
     * fails the strict test, so nothing moves.
     */
    private fun resizeSidePane(totalWidth: Float, cartWeight: Y, previewWeight: Y, dragAmount: Float) {
        val delta = dragAmount / totalWidth
        val minCartWeight = 0.2f
        val minPreviewWeight = 0.15f // Minimum 15%

        val currentCartWeight = getSecondWeight(cartWeight)
        val currentPreviewWeight = getThirdWeight(previewWeight)

        if (currentCartWeight + delta > minCartWeight && currentPreviewWeight - delta > minPreviewWeight) {
            setWeight(cartWeight, currentCartWeight + delta)
            previewWeight.b(currentPreviewWeight - delta)
        }
    }

    //Private methods
    private fun getWeight(y: Y): Float {
        // getWeight, getSecondWeight and getThirdWeight all just return y.d() and differ only in
        // name, so any of them reads any of the three holders.
        return y.d()
    }

    private fun setWeight(y: Y, weight: Float) {
        y.b(weight)
    }

    private fun getSecondWeight(y: Y): Float {
        return y.d()
    }

    private fun getThirdWeight(y: Y): Float {
        return y.d()
    }


    // End Private methods


    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // p1, p2 and p3 are cast to the box scope, the composer and an int of flags. A caller
        // passing other types gets a ClassCastException before anything is built.
        val boxScope = p1 as androidx.c.b.c.o
        val composer = p2 as androidx.c.e.k
        var dirty = (p3 as Number).toInt()

        // When none of the bits in 14 are set, dirty is filled from composer.b(boxScope): 4 when
        // it reports true and 2 otherwise. Starting from 0 with a false result, dirty becomes 2.
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.b(boxScope)) 4 else 2)
        }
        // The body is replaced by composer.m() only when dirty masked with 91 equals 18 and
        // composer.c() is true. With dirty 2, the mask gives 2, so the body runs whatever
        // composer.c() returns.
        if ((dirty and 91) != 18 || !composer.c()) {
            // totalWidth is computed once per pass and captured by both drag lambdas, which is why
            // it is one of their cache inputs.
            val totalWidth = a.b(boxScope.a()).toFloat()

            // 1) Menu panel weight, recreated when isTablet changes
            composer.b(-600194530)
            val menuWeightChanged = composer.b(isTablet)
            // The stored value is reused unless composer.b(isTablet) reported true or composer.r()
            // returned the k$a.a() value. In either of those cases a new holder is made and stored
            // with composer.a, which drops any weight set by earlier drags.
            val cachedMenuWeight = composer.r()
            val menuWeightValue: Any?
            if (!menuWeightChanged && cachedMenuWeight !== androidx.c.e.`k$a`.a()) {
                menuWeightValue = cachedMenuWeight
            } else {
                val created = androidx.c.e.t.a(if (isTablet) 0.45f else 0.55f)
                composer.a(created)
                menuWeightValue = created
            }
            val menuWeight = menuWeightValue as Y
            // Closes the group opened with -600194530. Each of the three weight groups opens and
            // closes this same way, one after another.
            composer.h()

            // 2) Cart panel weight
            composer.b(-600191134)
            val cartWeightChanged = composer.b(isTablet)
            val cachedCartWeight = composer.r()
            val cartWeightValue: Any?
            if (!cartWeightChanged && cachedCartWeight !== androidx.c.e.`k$a`.a()) {
                cartWeightValue = cachedCartWeight
            } else {
                // The cart starts at 0.3 on both layouts. It is still keyed on isTablet, so
                // switching layout resets it along with the other two holders.
                val created = androidx.c.e.t.a(0.3f)
                composer.a(created)
                cartWeightValue = created
            }
            val cartWeight = cartWeightValue as Y
            composer.h()

            // 3) Preview panel weight
            composer.b(-600188517)
            val previewWeightChanged = composer.b(isTablet)
            val cachedPreviewWeight = composer.r()
            val previewWeightValue: Any?
            if (!previewWeightChanged && cachedPreviewWeight !== androidx.c.e.`k$a`.a()) {
                previewWeightValue = cachedPreviewWeight
            } else {
                // A phone preview weight of 0.0 is never read, since the preview column and its
                // handle exist only when isTablet is true.
                val created = androidx.c.e.t.a(if (isTablet) 0.25f else 0.0f)
                composer.a(created)
                previewWeightValue = created
            }
            val previewWeight = previewWeightValue as Y
            composer.h()

            // Root row holding all panels
            val rowModifier = i_2.a(av.c(l_2.b, 0.0f, 1), at.a(composer, at.b).n(), null, 2)
            val rowMeasurePolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.j(), composer, 0)
            val rowKeyHash = androidx.b.O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = androidx.c.f.i_2.a(composer, rowModifier)
            val rowFactory = androidx.c.f.l.`g$a`.a()
            // Whenever composer.a() is not a d_2, androidx.b.O.c() is called before the row is set
            // up. Every panel below repeats this check.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            // This composer.n() opens the root row. It is matched by the final composer.p() of the
            // body, and every panel inside opens and closes within it in order.
            composer.n()
            // composer.b() decides between composer.a(rowFactory) and composer.o(). The same
            // choice repeats for each nested panel.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowMeasurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, rowLocals, androidx.c.f.l.`g$a`.d())
            val rowSetHash = androidx.c.f.l.`g$a`.f()
            // rowKeyHash is stored and applied through rowSetHash only when composer.b() is true
            // or the value from composer.r() differs from it.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash as Any)
                composer.a(rowKeyHash, rowSetHash)
            }
            bb.a(composer, rowMaterialized, androidx.c.f.l.`g$a`.c())
            val rowScope: `as` = androidx.c.b.c.at.a

            // Category column
            val categoryColumnModifier = i_2.a(
                av.b(`as`.a(rowScope, l_2.b, 0.15f, false, 2, null), 0.0f, 1),
                androidx.c.f.g.j.a(at.a(composer, at.b).r(), 0.3f, 0.0f, 0.0f, 0.0f, 14),
                null,
                2
            )
            // The modifier above gives this column a fixed 0.15 through the same `as`.a call that
            // sizes the menu, cart and preview columns from their holders. Dragging a handle
            // therefore never changes this column's share. Starting totals are 0.15 + 0.45 + 0.3 +
            // 0.25 = 1.15 on tablets and 0.15 + 0.55 + 0.3 = 1.0 otherwise.
            val categoryColumnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val categoryColumnKeyHash = androidx.b.O.d(composer, 0)
            val categoryColumnLocals = composer.s()
            val categoryColumnMaterialized = androidx.c.f.i_2.a(composer, categoryColumnModifier)
            val categoryColumnFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(categoryColumnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, categoryColumnMeasurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, categoryColumnLocals, androidx.c.f.l.`g$a`.d())
            val categoryColumnSetHash = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != categoryColumnKeyHash) {
                composer.a(categoryColumnKeyHash as Any)
                composer.a(categoryColumnKeyHash, categoryColumnSetHash)
            }
            bb.a(composer, categoryColumnMaterialized, androidx.c.f.l.`g$a`.c())
            androidx.c.d.d.a(
                CounterScreenSingletons.categoriesTitle(), null, null, null, 0.0f, null,
                bK.a.a(androidx.c.f.g.j.k(), 0L, 0L, 0L, 0L, composer, 6 or (bK.b shl 15), 30),
                null, composer, 6, 190
            )
            // An empty categoriesWithItems shows only the aR.a call inside its own box and skips
            // the list. The menu column checks the same condition and leaves its content out.
            if (categoryState.categoriesWithItems.isEmpty()) {
                // Loading indicator while categories are empty
                composer.b(-2077501490)
                val loadingModifier = av.c(l_2.b, 0.0f, 1)
                val loadingMeasurePolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
                val loadingKeyHash = androidx.b.O.d(composer, 0)
                val loadingLocals = composer.s()
                val loadingMaterialized = androidx.c.f.i_2.a(composer, loadingModifier)
                val loadingFactory = androidx.c.f.l.`g$a`.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(loadingFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, loadingMeasurePolicy, androidx.c.f.l.`g$a`.e())
                bb.a(composer, loadingLocals, androidx.c.f.l.`g$a`.d())
                val loadingSetHash = androidx.c.f.l.`g$a`.f()
                if (composer.b() || composer.r() != loadingKeyHash) {
                    composer.a(loadingKeyHash as Any)
                    composer.a(loadingKeyHash, loadingSetHash)
                }
                bb.a(composer, loadingMaterialized, androidx.c.f.l.`g$a`.c())
                aR.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                // composer.p() closes the loading box before composer.h() closes the group, the
                // reverse of the order in which they were opened.
                composer.p()
                composer.h()
            } else {
                composer.b(-2077313475)
                // Two extra entries: "All Categories" and "Favourites"
                val categoryCount = categoryState.categoriesWithItems.size + 2
                // Example: with 3 categories, categoryCount is 5, so a pager index of 7 is clamped
                // to 4 and a negative one to 0. The range is never empty here, because
                // categoryCount is at least 2.
                val selectedIndex = CounterScreen.selectedCategoryIndex(pagerState).coerceIn(0, categoryCount - 1)
                val listModifier = av.c(l_2.b, 0.0f, 1)
                val contentPadding: ai = ag.a(androidx.c.f.s.d.c(8.0f))
                // categoryCount and selectedIndex are derived again for the menu column from the
                // same inputs, so the list and the menu agree on which entry is selected.
                androidx.c.b.d.b_2.a(
                    listModifier, null, contentPadding, false,
                    androidx.c.b.c.d.a(androidx.c.f.s.d.c(4.0f)), null, null, false,
                    { scope: androidx.c.b.d.s -> addCategoryPage(categoryCount, selectedIndex, categoryState, pagerState, scope) },
                    composer, 24966, 234
                )
                composer.h()
            }
            // Closes the category column opened before its title.
            composer.p()
            androidx.c.d.T.b(null, 0.0f, 0L, composer, 0, 7)

            // Menu column
            val menuColumnModifier = ag.a(
                av.b(`as`.a(rowScope, l_2.b, getWeight(menuWeight), false, 2, null), 0.0f, 1),
                androidx.c.f.s.d.c(12.0f)
            )
            val menuColumnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val menuColumnKeyHash = androidx.b.O.d(composer, 0)
            val menuColumnLocals = composer.s()
            val menuColumnMaterialized = androidx.c.f.i_2.a(composer, menuColumnModifier)
            val menuColumnFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(menuColumnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, menuColumnMeasurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, menuColumnLocals, androidx.c.f.l.`g$a`.d())
            val menuColumnSetHash = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != menuColumnKeyHash) {
                composer.a(menuColumnKeyHash as Any)
                composer.a(menuColumnKeyHash, menuColumnSetHash)
            }
            bb.a(composer, menuColumnMaterialized, androidx.c.f.l.`g$a`.c())
            // This group wraps the menu content, so the empty-categories case still opens and
            // closes it with nothing inside.
            composer.b(1179982642)
            if (categoryState.categoriesWithItems.isNotEmpty()) {
                val categoryCount = categoryState.categoriesWithItems.size + 2
                val selectedIndex = CounterScreen.selectedCategoryIndex(pagerState).coerceIn(0, categoryCount - 1)
                // Index 0 maps to all categories, 1 to favourites, and 2 onward to
                // categoriesWithItems at the index minus 2. "Select Category" appears only when
                // that entry, its category or its name is null.
                val title = when (selectedIndex) {
                    0 -> "All Categories"
                    1 -> "\u2764\ufe0f Favourites"
                    else -> categoryState.categoriesWithItems.getOrNull(selectedIndex - 2)?.category?.name ?: "Select Category"
                }
                val menuItems = when (selectedIndex) {
                    // flatMap keeps category order, and distinctBy keeps the first item seen with
                    // each id. Example: categories [1, 2] and [2, 3] give [1, 2, 3]. The
                    // favourites list is filtered before the same de-duplication.
                    0 -> categoryState.categoriesWithItems.flatMap { it.menuItems }.distinctBy { it.id }
                    1 -> categoryState.categoriesWithItems.flatMap { it.menuItems }.filter { it.isFavorite }.distinctBy { it.id }
                    else -> categoryState.categoriesWithItems.getOrNull(selectedIndex - 2)?.menuItems ?: emptyList()
                }
                val titleStyle = at.b(composer, at.b).f()
                bG.a(
                    title, null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 196608, 0, 65502
                )
                androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(12.0f)), composer, 6)
                val gridCells = androidx.c.b.d.a.b_2.a(androidx.c.f.s.d.c(140.0f), 0.toByte())
                val verticalSpacing = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12.0f))
                val horizontalSpacing = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12.0f))
                val gridModifier = av.c(l_2.b, 0.0f, 1)
                // A single-category selection reaches addMenuItemGrid as stored, without the
                // de-duplication applied to the first two entries.
                androidx.c.b.d.a.e.a(
                    gridCells, gridModifier, null, null, false,
                    verticalSpacing, horizontalSpacing, null, false,
                    { scope: androidx.c.b.d.a.x -> addMenuItemGrid(menuItems, counterViewModel, categoryViewModel, scope) },
                    composer, 1769520, 412
                )
            }
            composer.h()
            // Closes the menu column after its keyed group is closed.
            composer.p()

            // Drag handle between menu and cart
            composer.b(-2122608360)
            // Using `or` instead of `||` makes all three checks run on every pass. The drag lambda
            // is rebuilt when any check reports true or the slot holds the k$a.a() value.
            val menuDragChanged = composer.a(totalWidth) or composer.b(menuWeight) or composer.b(cartWeight)
            val cachedMenuDrag = composer.r()
            val menuDragValue: Any?
            if (!menuDragChanged && cachedMenuDrag !== androidx.c.e.`k$a`.a()) {
                menuDragValue = cachedMenuDrag
            } else {
                val created: (Float) -> Unit = { dragAmount -> resizePanes(totalWidth, menuWeight, cartWeight, dragAmount) }
                composer.a(created)
                menuDragValue = created
            }
            @Suppress("UNCHECKED_CAST")
            val onMenuDrag = menuDragValue as (Float) -> Unit
            composer.h()
            // The handle sits between the menu and cart columns. It receives onMenuDrag, whose
            // Float argument resizePanes treats as a drag amount against totalWidth.
            CounterScreen.DragHandle(onMenuDrag, composer, 0)

            // Cart column
            val cartColumnModifier = i_2.a(
                av.b(`as`.a(rowScope, l_2.b, getSecondWeight(cartWeight), false, 2, null), 0.0f, 1),
                at.a(composer, at.b).p(),
                null,
                2
            )
            val cartColumnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val cartColumnKeyHash = androidx.b.O.d(composer, 0)
            val cartColumnLocals = composer.s()
            val cartColumnMaterialized = androidx.c.f.i_2.a(composer, cartColumnModifier)
            val cartColumnFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(cartColumnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, cartColumnMeasurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, cartColumnLocals, androidx.c.f.l.`g$a`.d())
            val cartColumnSetHash = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != cartColumnKeyHash) {
                composer.a(cartColumnKeyHash as Any)
                composer.a(cartColumnKeyHash, cartColumnSetHash)
            }
            bb.a(composer, cartColumnMaterialized, androidx.c.f.l.`g$a`.c())
            // columnScope is used below to give the item list its 1.0 share inside the cart
            // column.
            val columnScope: androidx.c.b.c.s = androidx.c.b.c.t.a

            // Cart header row
            val headerModifier = ag.a(av.a(l_2.b, 0.0f, 1), androidx.c.f.s.d.c(8.0f))
            val headerAlignment = androidx.c.f.b_2.a.k()
            val headerMeasurePolicy = aq.a(androidx.c.b.c.d.a(), headerAlignment, composer, 48)
            val headerKeyHash = androidx.b.O.d(composer, 0)
            val headerLocals = composer.s()
            val headerMaterialized = androidx.c.f.i_2.a(composer, headerModifier)
            val headerFactory = androidx.c.f.l.`g$a`.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(headerFactory)
            } else {
                composer.o()
            }
            bb.a(composer, headerMeasurePolicy, androidx.c.f.l.`g$a`.e())
            bb.a(composer, headerLocals, androidx.c.f.l.`g$a`.d())
            val headerSetHash = androidx.c.f.l.`g$a`.f()
            if (composer.b() || composer.r() != headerKeyHash) {
                composer.a(headerKeyHash as Any)
                composer.a(headerKeyHash, headerSetHash)
            }
            bb.a(composer, headerMaterialized, androidx.c.f.l.`g$a`.c())
            val headerScope: `as` = androidx.c.b.c.at.a
            val headerStyle = at.b(composer, at.b).g()
            val headerFontWeight = androidx.c.f.r.b.o.f()
            bG.a(
                "Current Ticket",
                `as`.a(headerScope, ag.a(l_2.b, androidx.c.f.s.d.c(8.0f), 0.0f, 0.0f, 0.0f, 14), 1.0f, false, 2, null),
                0L, 0L, null, headerFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                headerStyle, composer, 196614, 0, 65500
            )
            // The printer button only calls setShowPrinterDialog(true) on the view model.
            ak.a({ showPrinterDialog(counterViewModel) }, null, false, null, null, CounterScreenSingletons.printerIcon(), composer, 196608, 30)
            // The group wraps the conditional add button, so it is opened and closed even when
            // three carts hide the button.
            composer.b(-252796082)
            // At most three carts can be open at once
            if (counterUiState.carts.size < 3) {
                ak.a({ addNewCart(counterViewModel) }, null, false, null, null, CounterScreenSingletons.addCartIcon(), composer, 196608, 30)
            }
            composer.h()
            // Closes the header row. The cart column stays open until after the bottom surface.
            composer.p()

            // Cart tabs
            val activeIndex = counterUiState.carts.indexOfFirst { it.id == counterUiState.activeCartId }.coerceAtLeast(0)
            // The empty check matters because coerceAtMost(size - 1) would otherwise turn 0 into
            // -1.
            val selectedTab = if (counterUiState.carts.isEmpty()) 0
                else activeIndex.coerceAtMost(counterUiState.carts.size - 1)
            composer.b(1180307160)
            // Tabs appear only when at least one cart exists. ItemAtIndexLambda and CartTabs both
            // receive the same selectedTab.
            if (counterUiState.carts.isNotEmpty()) {
                val edgePadding = androidx.c.f.s.d.c(8.0f)
                val containerColor = androidx.c.f.g.j.k()
                val indicator = androidx.c.e.d.c.a(1365497774, true, ItemAtIndexLambda(selectedTab), composer, 54)
                bA.a(
                    selectedTab, null, containerColor, 0L, edgePadding, indicator, CounterScreenSingletons.tabDivider(),
                    androidx.c.e.d.c.a(-2090211922, true, CartTabs(counterUiState, selectedTab, counterViewModel), composer, 54),
                    composer, 14377344, 10
                )
            }
            composer.h()
            androidx.c.d.T.a(null, 0.0f, 0L, composer, 0, 7)
            // activeCart is null when no cart has activeCartId. That sends addCartItems to the
            // empty-cart entry and hands null to CartContent.
            val activeCart = counterUiState.carts.firstOrNull { it.id == counterUiState.activeCartId }
            androidx.c.b.d.b_2.a(
                ag.a(av.a(androidx.c.b.c.s.a(columnScope, l_2.b, 1.0f, false, 2, null), 0.0f, 1), androidx.c.f.s.d.c(16.0f), 0.0f, 2),
                null, null, false, null, null, null, false,
                { scope: androidx.c.b.d.s -> addCartItems(activeCart, counterViewModel, scope) },
                composer, 0, 254
            )
            val surfaceElevation = androidx.c.f.s.d.c(8.0f)
            // The bottom surface, with elevation 8, holds CartContent, built from the active cart,
            // the whole cart state, onBack and the view model.
            bt.a(
                av.a(l_2.b, 0.0f, 1), null, 0L, 0L, 0.0f, surfaceElevation, null,
                androidx.c.e.d.c.a(48496206, true, CartContent(activeCart, counterUiState, onBack, counterViewModel), composer, 54),
                composer, 12779526, 94
            )
            // Closes the cart column opened before the header row.
            composer.p()

            // Preview panel, only when isTablet is set
            composer.b(-2122370497)
            if (isTablet) {
                composer.b(-2122367500)
                // Caches the side drag lambda the same way as the menu one, over totalWidth and
                // the cart and preview holders.
                val sideDragChanged = composer.a(totalWidth) or composer.b(cartWeight) or composer.b(previewWeight)
                val cachedSideDrag = composer.r()
                val sideDragValue: Any?
                if (!sideDragChanged && cachedSideDrag !== androidx.c.e.`k$a`.a()) {
                    sideDragValue = cachedSideDrag
                } else {
                    // This is the only place resizeSidePane is reachable, so the 0.0 phone preview
                    // weight never meets its 0.15 floor.
                    val created: (Float) -> Unit = { dragAmount -> resizeSidePane(totalWidth, cartWeight, previewWeight, dragAmount) }
                    composer.a(created)
                    sideDragValue = created
                }
                @Suppress("UNCHECKED_CAST")
                val onSideDrag = sideDragValue as (Float) -> Unit
                composer.h()
                CounterScreen.DragHandle(onSideDrag, composer, 0)
                val previewColumnModifier = i_2.a(
                    av.b(`as`.a(rowScope, l_2.b, getThirdWeight(previewWeight), false, 2, null), 0.0f, 1),
                    androidx.c.f.g.j.a(at.a(composer, at.b).r(), 0.1f, 0.0f, 0.0f, 0.0f, 14),
                    null,
                    2
                )
                val previewColumnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
                val previewColumnKeyHash = androidx.b.O.d(composer, 0)
                val previewColumnLocals = composer.s()
                val previewColumnMaterialized = androidx.c.f.i_2.a(composer, previewColumnModifier)
                val previewColumnFactory = androidx.c.f.l.`g$a`.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(previewColumnFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, previewColumnMeasurePolicy, androidx.c.f.l.`g$a`.e())
                bb.a(composer, previewColumnLocals, androidx.c.f.l.`g$a`.d())
                val previewColumnSetHash = androidx.c.f.l.`g$a`.f()
                if (composer.b() || composer.r() != previewColumnKeyHash) {
                    composer.a(previewColumnKeyHash as Any)
                    composer.a(previewColumnKeyHash, previewColumnSetHash)
                }
                bb.a(composer, previewColumnMaterialized, androidx.c.f.l.`g$a`.c())
                androidx.c.d.d.a(
                    CounterScreenSingletons.previewTitle(), null, null, null, 0.0f, null,
                    bK.a.a(androidx.c.f.g.j.k(), 0L, 0L, 0L, 0L, composer, 6 or (bK.b shl 15), 30),
                    null, composer, 6, 190
                )
                // The preview receives navController, restaurant.id and false. It is drawn inside
                // the column opened above, after the preview title.
                PreviewPanel.Content(navController, restaurant.id, false, composer, 392, 0)
                composer.p()
            }
            composer.h()
            // Closes the root row, after composer.h() has closed the tablet group.
            composer.p()
        } else {
            // Runs in place of the whole body when the flag check above allows skipping.
            composer.m()
        }
        // The result is always Unit; the Any? return type comes only from Function3.
        return Unit
    }
}
