/*
 * Builds the table-order screen from function objects that each take a composer and a changed-bits
 * Int. TableOrderScreenContent lays out a total row, then builds exactly one of three bottom
 * branches, chosen from showSubmit, showActions and uiState. CategoryTabsContent emits one tab per
 * index, with labels drawn from CategoryUiState. LazyGridItemContent builds each grid cell from a
 * MenuItemEntity. Clicks are routed through small lambdas and Function0 classes that forward to
 * TableOrderViewModel or CategoryViewModel, while ListItemMapper, ListItemMapper2 and NullLambda2
 * map a list position to a value.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.`by`
import androidx.c.d.bz
import androidx.c.d.bG
import androidx.c.d.bx
import androidx.c.e.Z
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.u
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.b.d.a.l as LazyGridItemScope
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryUiState
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderUiState
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Emits a column holding the total row, an element sized with 16, and one branch. showSubmit is
 * checked before showActions, so when both are true only the submit branch is built and
 * onFirstAction and onSecondAction are not passed anywhere.
 */
internal class TableOrderScreenContent(
    private val showSubmit: Boolean,
    private val uiState: TableOrderUiState,
    private val showActions: Boolean,
    private val viewModel: TableOrderViewModel,
    private val onSubmitClick: () -> Unit,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit
) : Function2<androidx.c.e.k, Int, Unit> {

    /**
     * Hands onSubmit to viewModel.submitOrder instead of calling it, so whether and when the
     * caller's callback runs is decided inside the view model.
     */
    private fun submitOrder(viewModel: TableOrderViewModel, onSubmit: () -> Unit): Unit {
        viewModel.submitOrder(onSubmit)
    }

    // Click handler of the disabled button; does nothing.
    private fun noOpAction(): Unit {
    }

    override fun invoke(composer: androidx.c.e.k, changed: Int): Unit {
        // 0xB masks bits 1, 2 and 8, and the early return needs a masked result of exactly 2 plus
        // composer.c() true. For example, changed = 2 can return early, while 3 or 10 always
        // build.
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.m()
            return
        }

        val outerColumn = ag.a(
            l_2.b,
            androidx.c.f.s.d.c(16f)
        )
        val centerAlign = androidx.c.b.c.d.c()
        val centerHorizontal = androidx.c.f.b_2.a.m()
        val column1Measure = androidx.c.b.c.q.a(centerAlign, centerHorizontal, composer, 0)

        val column2Density = O.d(composer, 0)
        val column2Locals: u = composer.s()
        val column2Node = i_2.a(composer, outerColumn)
        val coreFactory = androidx.c.f.l.g.a.a()

        // This sequence repeats for each nested layout. O.c() runs when composer.a() is not a d_2,
        // then n() is called, then a(factory) if composer.b() is true or o() otherwise, then the
        // bb.a writes, and later a matching p().
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(coreFactory)
        } else {
            composer.o()
        }

        bb.a(composer, column1Measure, androidx.c.f.l.g.a.e())
        bb.a(composer, column2Locals, androidx.c.f.l.g.a.d())
        val coreSetDensity = androidx.c.f.l.g.a.f()

        // The value from O.d is written through the two composer.a calls only when composer.b() is
        // true or composer.r() returns something different. An unchanged value therefore skips
        // both writes.
        if (composer.b() || composer.r() != column2Density) {
            composer.a(column2Density)
            composer.a(column2Density, coreSetDensity)
        }

        bb.a(composer, column2Node, androidx.c.f.l.g.a.c())
        // The total row holds the label and the amount; row1Scope is the same composer object, so
        // every call on it acts on the composer itself.
        val weightModifier = av.a(l_2.b, 0f, 1)
        val startAlign = androidx.c.b.c.d.g() as androidx.c.b.c.d.e
        val centerVertical = androidx.c.f.b_2.a.j()
        val row1Measure = aq.a(startAlign, centerVertical, composer, 6)

        val row1Density = O.d(composer, 0)
        val row1Locals: u = composer.s()
        val row1Node = i_2.a(composer, weightModifier)
        val coreFactory2 = androidx.c.f.l.g.a.a()

        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(coreFactory2)
        } else {
            composer.o()
        }

        bb.a(composer, row1Measure, androidx.c.f.l.g.a.e())
        bb.a(composer, row1Locals, androidx.c.f.l.g.a.d())
        val coreSetDensity2 = androidx.c.f.l.g.a.f()

        if (composer.b() || composer.r() != row1Density) {
            composer.a(row1Density)
            composer.a(row1Density, coreSetDensity2)
        }

        bb.a(composer, row1Node, androidx.c.f.l.g.a.c())
        val row1Scope = composer
        val totalLabel = "Grand Total"
        val labelTypography = androidx.c.d.at.b(row1Scope, androidx.c.d.at.b).h()
        val labelFontWeight = androidx.c.f.r.b.o.f()
        bG.a(totalLabel, null, 0L, 0L, null, labelFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelTypography, row1Scope, 196614, 0, 65502)

        // The text is the rupee sign followed by the string form of uiState.totalAmount, with no
        // rounding or grouping here; an amount whose string is 250.0 reads ₹250.0.
        val totalText = "\u20B9" + uiState.totalAmount
        val amountTypography = androidx.c.d.at.b(row1Scope, androidx.c.d.at.b).f()
        val amountFontWeight = androidx.c.f.r.b.o.g()
        bG.a(totalText, null, androidx.c.d.at.a(row1Scope, androidx.c.d.at.b).a(), 0L, null, amountFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountTypography, row1Scope, 196608, 0, 65498)

        // Pairs with the n() made for the total row, so the 16-sized element and the branch that
        // follow come after that pair.
        row1Scope.p()
        a.a(av.b(l_2.b, androidx.c.f.s.d.c(16f)), row1Scope, 6)

        // Each branch opens composer.b with its own integer key and ends with h().
        if (showSubmit) {
            composer.b(-69342892)

            // submitEnabled is false while uiState.isSaving is true and goes in the third argument
            // slot. The other two branches pass a constant false in that same slot.
            val submitEnabled = !uiState.isSaving
            val submitModifier = av.b(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(48f))
            val submitColors = androidx.c.d.i.a.a(
                androidx.c.f.g.l.a(4283215696L), 0L, 0L, 0L, composer, 6 or (androidx.c.d.i.b shl 12), 14
            )

            androidx.c.d.k.a(
                { submitOrder(viewModel, onSubmitClick) },
                submitModifier,
                submitEnabled,
                null,
                submitColors,
                null,
                null,
                null,
                null,
                androidx.c.e.d.c.a(1161412727, true, OrderSubmitContent(uiState), row1Scope, 54),
                row1Scope, 805306416, 488
            )
            composer.h()
        } else if (showActions) {
            // Builds a third nested layout with an 8-unit arrangement, repeating the n()/p()
            // sequence on row1Scope. It holds two items that both get the 1f argument from `as`.a
            // and a 48-unit size.
            composer.b(-68644648)

            val actionRowModifier = av.a(l_2.b, 0f, 1)
            val actionArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(8f)) as androidx.c.b.c.d.e
            val actionAlign = androidx.c.f.b_2.a.j()
            val actionRowMeasure = aq.a(actionArrangement, actionAlign, row1Scope, 6)
            val actionRowDensity = O.d(row1Scope, 0)
            val actionRowLocals: u = row1Scope.s()
            val actionRowNode = i_2.a(row1Scope, actionRowModifier)
            val coreFactory3 = androidx.c.f.l.g.a.a()

            if (row1Scope.a() !is d_2) {
                O.c()
            }
            row1Scope.n()
            if (row1Scope.b()) {
                row1Scope.a(coreFactory3)
            } else {
                row1Scope.o()
            }

            bb.a(row1Scope, actionRowMeasure, androidx.c.f.l.g.a.e())
            bb.a(row1Scope, actionRowLocals, androidx.c.f.l.g.a.d())
            val coreSetDensity3 = androidx.c.f.l.g.a.f()

            if (row1Scope.b() || row1Scope.r() != actionRowDensity) {
                row1Scope.a(actionRowDensity)
                row1Scope.a(actionRowDensity, coreSetDensity3)
            }

            bb.a(row1Scope, actionRowNode, androidx.c.f.l.g.a.c())
            val actionRowScope = at.a
            val actionRowLocals2 = actionRowScope as `as`

            val firstActionModifier = av.b(
                `as`.a(actionRowLocals2, l_2.b, 1f, false, 2, null),
                androidx.c.f.s.d.c(48f)
            )
            androidx.c.d.k.b(
                onFirstAction,
                firstActionModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TableOrderButtonContents.firstActionContent(),
                row1Scope,
                805306368,
                508
            )

            val secondActionModifier = av.b(
                `as`.a(actionRowLocals2, l_2.b, 1f, false, 2, null),
                androidx.c.f.s.d.c(48f)
            )
            // Takes its colour from the same at.a(...).a() value used for the total amount text.
            val secondActionColors = androidx.c.d.i.a.a(
                androidx.c.d.at.a(row1Scope, androidx.c.d.at.b).a(), 0L, 0L, 0L, row1Scope, androidx.c.d.i.b shl 12, 14
            )
            androidx.c.d.k.a(
                onSecondAction,
                secondActionModifier,
                false,
                null,
                secondActionColors,
                null,
                null,
                null,
                null,
                TableOrderButtonContents.secondActionContent(),
                row1Scope,
                805306368,
                492
            )

            // p() pairs with the action layout's n(), and h() ends the group opened with
            // -68644648.
            row1Scope.p()
            row1Scope.h()
        } else {
            composer.b(-67653702)

            val noOpModifier = av.b(av.a(l_2.b, 0f, 1), androidx.c.f.s.d.c(48f))
            // Passes a reference to noOpAction together with constant false and disabledContent,
            // so this branch ignores uiState entirely.
            val noOp = ::noOpAction
            androidx.c.d.k.a(
                noOp,
                noOpModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TableOrderButtonContents.disabledContent(),
                row1Scope,
                805306806,
                504
            )
            composer.h()
        }
        // Pairs with the n() of the outer column.
        composer.p()
    }
}

/**
 * Returns null for every input, ignoring p1.
 */
object NullLambda2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

/**
 * Applies mapper to items[index]. An index outside 0 until items.size throws
 * IndexOutOfBoundsException, and a null element is passed to mapper unchanged.
 */
class ListItemMapper(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}

/**
 * Same body as ListItemMapper: mapper applied to items[index].
 */
class ListItemMapper2(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}

/**
 * Builds one grid cell per index: the element is read as a MenuItemEntity and given a
 * MenuItemClickAction bound to viewModel and that entity, and categoryViewModel goes to the inner
 * MenuItemCard.
 */
class LazyGridItemContent(
    private val items: List<*>,
    private val viewModel: TableOrderViewModel,
    private val categoryViewModel: CategoryViewModel
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, androidx.c.e.k, Int, Unit> {

    override fun invoke(
        obj: LazyGridItemScope,
        index: Int,
        composer: androidx.c.e.k,
        changedFlags: Int
    ): Unit {
        var effectiveFlags = changedFlags
        // Zero bits in the 6 and 48 groups are filled in: 4 or 2 from composer.b(obj), and 32 or
        // 16 from composer.d(index).
        if ((changedFlags and 6) == 0) {
            effectiveFlags = effectiveFlags or if (composer.b(obj)) 4 else 2
        }
        if ((changedFlags and 48) == 0) {
            effectiveFlags = effectiveFlags or if (composer.d(index)) 32 else 16
        }
        // 147 masks bits 1, 2, 16 and 128, so the early return needs bits 128, 16 and 2 set, bit 1
        // clear, and composer.c() true. Example: changedFlags = 0 with both checks false gives 2
        // or 16 = 18, and 18 and 147 = 18, not 146, so the cell is built.
        if ((effectiveFlags and 147) == 146 && composer.c()) {
            composer.m()
            return
        }

        // Throws ClassCastException if the element is not a MenuItemEntity, and an index past the
        // list end throws before the cast.
        val menuItem = items[index] as MenuItemEntity
        // Paired with composer.h() once the cell has been emitted.
        composer.b(-75342011)
        val cardModifier = av.a(l_2.b, 0f, 1)
        val cardWeighted = a.a(cardModifier, 1f, false, 2)
        val cardClickable = androidx.c.b.o.a(
            cardWeighted,
            false,
            null,
            null,
            MenuItemClickAction(viewModel, menuItem),
            7
        )
        val cardColors = androidx.c.d.m.a.a(androidx.c.d.at.a(composer, androidx.c.d.at.b).p(), 0L, 0L, 0L, composer, androidx.c.d.m.b shl 12, 14)
        val cardElevation = androidx.c.d.m.a(androidx.c.f.s.d.c(2f), 0f, 0f, 0f, 0f, 0f, composer, 6 or (androidx.c.d.m.b shl 18), 62)

        androidx.c.d.o.a(
            cardClickable,
            null,
            cardColors,
            cardElevation,
            null,
            androidx.c.e.d.c.a(1949346116, true, MenuItemCard(menuItem, categoryViewModel), composer, 54),
            composer,
            196608,
            18
        )

        composer.h()
    }
}

/**
 * Emits for sticky[index] only when index is below sticky.size, so a larger index emits nothing. A
 * negative index passes the check and then throws on sticky[index].
 */
internal class IndexedItemContent(
    private val index: Int
) : Function3<List<`by`>, androidx.c.e.k, Int, Unit> {

    override fun invoke(
        sticky: List<`by`>,
        composer: androidx.c.e.k,
        changed: Int
    ): Unit {
        if (index < sticky.size) {
            bz.a.a(
                bz.a(l_2.b, sticky[index]),
                0f,
                0L,
                composer,
                bz.b shl 9,
                6
            )
        }
    }
}

/**
 * Emits count tabs in order, and a tab is selected only when selectedIndex equals its index.
 * Indices from 2 up read categoriesWithItems[i - 2], so count must not exceed that list's size +
 * 2; for example, count = 4 gives All Categories, Favourites, then the names of categories 0 and
 * 1.
 */
internal class CategoryTabsContent(
    private val count: Int,
    private val categoryState: CategoryUiState,
    private val selectedIndex: Int,
    private val tabState: Z
) : Function2<androidx.c.e.k, Int, Unit> {

    /**
     * Forwards the chosen index together with tabState to resetTabIndex.
     */
    private fun onCategorySelected(index: Int, tabState: Z): Unit {
        resetTabIndex(tabState, index)
    }

    override fun invoke(composer: androidx.c.e.k, changed: Int): Unit {
        if ((changed and 0xB) == 2 && composer.c()) {
            composer.m()
            return
        }

        for (i in 0 until count) {
            val label = when (i) {
                0 -> "All Categories"
                1 -> "\u2764\uFE0F Favourites"
                else -> categoryState.categoriesWithItems[i - 2].category.name
            }
            val selected = selectedIndex == i

            composer.b(789374454)
            // The fresh handler captures both i and tabState, so a stored one from another index
            // would report that old index; that is why key forces a rebuild.
            val key = composer.d(i)
            val cached = composer.r()

            // Reuse the remembered click handler unless the index changed or nothing is stored yet.
            val onClick = if (key || cached === androidx.c.e.k.a.a()) {
                val clickAction = { onCategorySelected(i, tabState); Unit }
                composer.a(clickAction as Any)
                clickAction
            } else {
                @Suppress("UNCHECKED_CAST")
                cached as () -> Unit
            }
            composer.h()

            // Each tab's content is a TextLabelContent carrying that index's label.
            val tabContent = androidx.c.e.d.c.a(692353905, true, TextLabelContent(label), composer, 54)
            bx.a(
                selected,
                onClick,
                null,
                false,
                tabContent,
                null,
                0L,
                0L,
                null,
                composer,
                24576,
                492
            )
        }
    }

    /**
     * Passes label with every other argument left null or zero, and returns early under the same
     * 0xB check as the outer invoke.
     */
    class TextLabelContent(private val label: String) : Function2<androidx.c.e.k, Int, Unit> {
        override fun invoke(composer: androidx.c.e.k, changed: Int): Unit {
            if ((changed and 0xB) == 2 && composer.c()) {
                composer.m()
                return
            }
            bG.a(
                label,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                131070
            )
        }
    }
}

/**
 * Converts the entity with toMenuItem() first, so addToCart receives the converted item rather
 * than the entity.
 */
private class TableAddToCartAction(
    private val viewModel: TableOrderViewModel,
    private val menuItem: MenuItemEntity
) : Function0<Unit> {
    override fun invoke() {
        viewModel.addToCart(menuItem.toMenuItem())
    }
}

/**
 * Passes the entity's categoryId alongside the converted item, tying the favourite toggle to that
 * category.
 */
private class ToggleFavoriteAction(
    private val viewModel: CategoryViewModel,
    private val entity: MenuItemEntity
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleMenuItemFavorite(
            entity.categoryId,
            entity.toMenuItem()
        )
    }
}
