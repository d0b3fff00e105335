/*
 * Renders one entry of a lazy list items block, using the entry index to pick a CartItem from
 * items. The body emits an outer node holding a details column (menu item name and price) and a
 * stepper node (decrease control, quantity, increase control), then a divider call after the outer
 * node is closed. The stepper callbacks are DecreaseCartItemAction and AddItemToCart, both built
 * from the shared viewModel and the chosen item, so changes go through the view model. Each call
 * either takes the composer.m() path or rebuilds the whole tree in a fixed open and close order on
 * one composer.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CounterViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

// One cart line: name and price on the left, quantity stepper on the right, divider below.
class CartItemRowLambda(
    private val items: List<CartItem>,
    private val viewModel: CounterViewModel
) : Lambda<Unit>(4), Function4<androidx.c.b.d.c, Int, androidx.c.e.k, Int, Unit> {

    override fun invoke(lazyItemScope: androidx.c.b.d.c, itemIndex: Int, parentComposer: androidx.c.e.k, changed: Int): Unit {
        val scope = lazyItemScope
        val composer = parentComposer
        val index = itemIndex
        var dirty = changed
        // Mask 6 covers bits 1 and 2, which describe the scope; when the caller leaves them at 0,
        // dirty gets 4 if composer.b(scope) is true and 2 otherwise.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.b(scope)) 4 else 2)
        }
        // Mask 0x30 does the same for the index, adding 32 if composer.d(index) is true and 16
        // otherwise.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // 0x93 is 147, and the masked value is 146 only when bit 0 is clear and the 2, 16 and 128
        // bits are set. Example: changed = 128 with both probes false gives dirty = 128|2|16 =
        // 146, so composer.c() decides; changed = 0 with composer.b(scope) true gives 4|16 = 20,
        // so the body runs.
        if ((dirty and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
                val traceInfo = "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                val traceParentKey = -1
                val traceDirty = dirty
                val traceKey = -632812321
            }
            // The index comes from the caller, so items must hold at least index + 1 entries or
            // this lookup throws IndexOutOfBoundsException.
            val item = items[index] as CartItem
            val itemComposer = composer
            // Paired with itemComposer.h() at the end of the body; keep the two in step if steps
            // are added or removed between them.
            itemComposer.b(-2122018426)
            val rowModifier = ag.a(av.a(l_2.b, 0.0F, 1), 0.0F, androidx.c.f.s.d.c(12.0F), 1)
            val alignmentCompanion = androidx.c.f.b_2.a
            val verticalCenter = androidx.c.f.b_2.a.k()
            val arrangementCompanion = androidx.c.b.c.d.a
            val rowArrangement = androidx.c.b.c.d.a()
            val rowMeasurePolicy = aq.a(rowArrangement, verticalCenter, itemComposer, 48)
            // Each node gathers four inputs before it is opened: a composite key from
            // androidx.b.O.d, the local map from s(), the modifier resolved by i_2.a and the
            // factory from androidx.c.f.l.g.a.a(). The column and stepper repeat this exact
            // sequence.
            val rowCompositeKey = androidx.b.O.d(itemComposer, 0)
            val rowLocalMap = itemComposer.s()
            val rowMaterialized = i_2.a(itemComposer, rowModifier)
            val rowNodeCompanion = androidx.c.f.l.g.a
            val rowFactory = androidx.c.f.l.g.a.a()
            // If the composer's a() is not a d_2, androidx.b.O.c() is called before the node is
            // opened; the same guard comes before the column and the stepper.
            if (itemComposer.a() !is d_2) {
                androidx.b.O.c()
            }
            itemComposer.n()
            // b() chooses between passing the factory to a(rowFactory) and calling o(), so the
            // factory is used only on the first branch.
            if (itemComposer.b()) {
                itemComposer.a(rowFactory)
            } else {
                itemComposer.o()
            }
            val rowNodeComposer = itemComposer
            val rowPolicyCompanion = androidx.c.f.l.g.a
            // The policy, locals, key hash and modifier are then written in that order, each with
            // its own setter from androidx.c.f.l.g.a.
            bb.a(rowNodeComposer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
            val rowLocalsCompanion = androidx.c.f.l.g.a
            bb.a(rowNodeComposer, rowLocalMap, androidx.c.f.l.g.a.d())
            val rowHashCompanion = androidx.c.f.l.g.a
            val rowSetHash = androidx.c.f.l.g.a.f()
            val rowKeyComposer = rowNodeComposer
            // The key is written only when b() is true or r() differs from rowCompositeKey, so an
            // unchanged key causes no write.
            if (rowNodeComposer.b() || rowKeyComposer.r() != rowCompositeKey) {
                rowKeyComposer.a(rowCompositeKey)
                rowNodeComposer.a(rowCompositeKey, rowSetHash)
            }
            val rowModifierCompanion = androidx.c.f.l.g.a
            bb.a(rowNodeComposer, rowMaterialized, androidx.c.f.l.g.a.c())
            val rowScopeComposer = itemComposer
            val rowScopeInstance = at.a
            val rowContentComposer = rowScopeComposer
            val rowScope = rowScopeInstance as `as`
            val detailsModifier = `as`.a(rowScope, l_2.b, 1.0F, false, 2, null)
            val columnArrangementCompanion = androidx.c.b.c.d.a
            val columnArrangement = androidx.c.b.c.d.c()
            val columnAlignmentCompanion = androidx.c.f.b_2.a
            val columnMeasurePolicy = androidx.c.b.c.q.a(columnArrangement, androidx.c.f.b_2.a.m(), rowContentComposer, 0)
            val columnCompositeKey = androidx.b.O.d(rowContentComposer, 0)
            val columnLocalMap = rowContentComposer.s()
            val columnMaterialized = i_2.a(rowContentComposer, detailsModifier)
            val columnNodeCompanion = androidx.c.f.l.g.a
            val columnFactory = androidx.c.f.l.g.a.a()
            if (rowContentComposer.a() !is d_2) {
                androidx.b.O.c()
            }
            rowContentComposer.n()
            if (rowContentComposer.b()) {
                rowContentComposer.a(columnFactory)
            } else {
                rowContentComposer.o()
            }
            val columnNodeComposer = rowContentComposer
            val columnPolicyCompanion = androidx.c.f.l.g.a
            bb.a(columnNodeComposer, columnMeasurePolicy, androidx.c.f.l.g.a.e())
            val columnLocalsCompanion = androidx.c.f.l.g.a
            bb.a(columnNodeComposer, columnLocalMap, androidx.c.f.l.g.a.d())
            val columnHashCompanion = androidx.c.f.l.g.a
            val columnSetHash = androidx.c.f.l.g.a.f()
            val columnKeyComposer = columnNodeComposer
            if (columnNodeComposer.b() || columnKeyComposer.r() != columnCompositeKey) {
                columnKeyComposer.a(columnCompositeKey)
                columnNodeComposer.a(columnCompositeKey, columnSetHash)
            }
            val columnModifierCompanion = androidx.c.f.l.g.a
            bb.a(columnNodeComposer, columnMaterialized, androidx.c.f.l.g.a.c())
            val columnScopeComposer = rowContentComposer
            val columnScopeInstance = androidx.c.b.c.t.a
            val columnContentComposer = columnScopeComposer
            // Both text calls read item.menuItem: the name uses weight o.e(), overflow p.b() and a
            // 1 in the integer slot after the false flag, while the price takes its colour from
            // at.a(...).s() and its style from at.b(...).l().
            val name = item.menuItem.name
            val nameWeightCompanion = androidx.c.f.r.b.o.a
            val nameWeight = androidx.c.f.r.b.o.e()
            val nameOverflowCompanion = androidx.c.f.r.f.p.a
            bG.a(name, null, 0L, 0L, null, nameWeight, null, 0L, null, null, 0L, androidx.c.f.r.f.p.b(), false, 1, 0, null, null, columnContentComposer, 196608, 3120, 120798)
            val priceText = "\u20B9" + item.menuItem.price
            val priceThemeCompanion = androidx.c.d.at.a
            val priceColor = androidx.c.d.at.a(columnContentComposer, androidx.c.d.at.b).s()
            val priceTypographyCompanion = androidx.c.d.at.a
            bG.a(priceText, null, priceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.c.d.at.b(columnContentComposer, androidx.c.d.at.b).l(), columnContentComposer, 0, 0, 65530)
            // Closes the column; the next p() closes the stepper and the one after that the outer
            // node, mirroring the three n() calls.
            rowContentComposer.p()
            val stepperAlignmentCompanion = androidx.c.f.b_2.a
            val stepperVerticalCenter = androidx.c.f.b_2.a.k()
            val stepperModifier = l_2.b
            val stepperArrangementCompanion = androidx.c.b.c.d.a
            val stepperArrangement = androidx.c.b.c.d.a()
            val stepperMeasurePolicy = aq.a(stepperArrangement, stepperVerticalCenter, rowContentComposer, 48)
            val stepperCompositeKey = androidx.b.O.d(rowContentComposer, 0)
            val stepperLocalMap = rowContentComposer.s()
            val stepperMaterialized = i_2.a(rowContentComposer, stepperModifier)
            val stepperNodeCompanion = androidx.c.f.l.g.a
            val stepperFactory = androidx.c.f.l.g.a.a()
            if (rowContentComposer.a() !is d_2) {
                androidx.b.O.c()
            }
            rowContentComposer.n()
            if (rowContentComposer.b()) {
                rowContentComposer.a(stepperFactory)
            } else {
                rowContentComposer.o()
            }
            val stepperNodeComposer = rowContentComposer
            val stepperPolicyCompanion = androidx.c.f.l.g.a
            bb.a(stepperNodeComposer, stepperMeasurePolicy, androidx.c.f.l.g.a.e())
            val stepperLocalsCompanion = androidx.c.f.l.g.a
            bb.a(stepperNodeComposer, stepperLocalMap, androidx.c.f.l.g.a.d())
            val stepperHashCompanion = androidx.c.f.l.g.a
            val stepperSetHash = androidx.c.f.l.g.a.f()
            val stepperKeyComposer = stepperNodeComposer
            if (stepperNodeComposer.b() || stepperKeyComposer.r() != stepperCompositeKey) {
                stepperKeyComposer.a(stepperCompositeKey)
                stepperNodeComposer.a(stepperCompositeKey, stepperSetHash)
            }
            val stepperModifierCompanion = androidx.c.f.l.g.a
            bb.a(stepperNodeComposer, stepperMaterialized, androidx.c.f.l.g.a.c())
            val stepperScopeComposer = rowContentComposer
            val stepperScopeInstance = at.a
            val stepperContentComposer = stepperScopeComposer
            // A new DecreaseCartItemAction is built on every run of the body, capturing viewModel
            // and the current item, and is passed to ak.a with CartIcons.decreaseIcon().
            val onDecrease = DecreaseCartItemAction(viewModel, item) as Function0<Unit>
            val decreaseIcons = CartIcons.instance
            ak.a(onDecrease, null, false, null, null, CartIcons.decreaseIcon(), stepperContentComposer, 196608, 30)
            // The quantity sits between the two controls as item.quantity.toString(), with weight
            // o.f() and a modifier built from 8.0F through ag.a.
            val quantityText = item.quantity.toString()
            val quantityWeightCompanion = androidx.c.f.r.b.o.a
            val quantityWeight = androidx.c.f.r.b.o.f()
            bG.a(quantityText, ag.a(l_2.b, androidx.c.f.s.d.c(8.0F), 0.0F, 2), 0L, 0L, null, quantityWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, stepperContentComposer, 196656, 0, 131036)
            // Same shape as the decrease control but with AddItemToCart and
            // CartIcons.increaseIcon(), so the emission order is decrease, quantity, increase.
            val onIncrease = AddItemToCart(viewModel, item) as Function0<Unit>
            val increaseIcons = CartIcons.instance
            ak.a(onIncrease, null, false, null, null, CartIcons.increaseIcon(), stepperContentComposer, 196608, 30)
            rowContentComposer.p()
            itemComposer.p()
            val dividerThemeCompanion = androidx.c.d.at.a
            // Runs after itemComposer.p() has closed the outer node, so this call sits beside it
            // rather than inside it; its colour is at.a(...).B() passed through g.j.a with 0.5F.
            androidx.c.d.T.a(null, 0.0F, androidx.c.f.g.j.a(androidx.c.d.at.a(itemComposer, androidx.c.d.at.b).B(), 0.5F, 0.0F, 0.0F, 0.0F, 14), itemComposer, 0, 3)
            itemComposer.h()
            if (androidx.c.e.m.a()) {}
        }
        return Unit
    }
}
