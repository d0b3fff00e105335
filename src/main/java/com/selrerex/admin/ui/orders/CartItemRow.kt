/*
 * Draws one cart entry: it looks up the item at the given index, then lays out its name and price
 * beside decrease, quantity and increase controls, and adds a T.a call after them. CartItemRow is
 * a four-argument function object taking scope, index, composer and changed, so each call draws
 * exactly one item. viewModel is used only to build the two button actions, and every call goes
 * through the composer in a fixed order.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.c.d
import androidx.c.b.c.q
import androidx.c.b.d.c
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.d.T
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.e.m
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.g.j
import androidx.c.f.r.b.o
import androidx.c.f.r.f.p

import com.selrerex.admin.ui.viewmodels.CartItem
import com.selrerex.admin.ui.viewmodels.CounterViewModel

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Holds the list and view model for all calls, so the index argument must be a valid position in
 * items.
 */
class CartItemRow(
    private val items: List<CartItem>,
    private val viewModel: CounterViewModel
) : Lambda<Unit>(4), Function4<c, Int, k, Int, Unit> {

    override operator fun invoke(scope: c, index: Int, composer: k, changed: Int) {
        var comp: Int = changed
        // With changed = 0 and composer.b(scope) true, comp becomes 0b0100; if false, it becomes
        // 0b0010.
        if (changed and 0b0110 == 0) comp = comp or if (composer.b(scope)) 0b0100 else 0b0010
        if (changed and 0b00110000 == 0) comp = comp or if (composer.d(index)) 0b00100000 else 0b00010000
        // Skip recomposition when neither the scope nor the index changed
        if (comp and 0b10010011 != 0b10010010 || !composer.c()) {
            if (m.a()) { }
            // Kotlin List.get throws IndexOutOfBoundsException here when index is negative or not
            // below items.size.
            val item = items.get(index)
            composer.b(1047845206)

            // Row: name and price on the left, quantity controls on the right
            val rowModifier = ag.a(av.a(l_2.b, 0.0f, 1), 0.0f, androidx.c.f.s.d.c(8.0f), 1)
            val rowAlignment = b_2.a.k()
            val rowPolicy = aq.a(d.a(), rowAlignment, composer, 48)
            val rowHash = O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = g.a.a()
            // Each layout block checks composer.a() against d_2 and calls O.c() when it does not
            // match, before any node work starts.
            if (composer.a() !is d_2<*>) O.c()
            composer.n()
            // composer.b() picks whether the factory is passed to composer.a or composer.o() is
            // called instead.
            if (composer.b()) composer.a(rowFactory) else composer.o()
            bb.a(composer, rowPolicy, g.a.e())
            bb.a(composer, rowLocals, g.a.d())
            val rowSetHash = g.a.f()
            // The hash is written only when composer.b() is true or the stored composer.r()
            // differs from rowHash, so an unchanged hash is not written again.
            if (composer.b() || composer.r() != rowHash) {
                composer.a(rowHash)
                composer.a(rowHash, rowSetHash)
            }
            bb.a(composer, rowMaterialized, g.a.c())

            // Column with the item name and price, taking the remaining width
            val columnModifier = `as`.a(at.a, l_2.b, 1.0f, false, 2, null)
            val columnPolicy = q.a(d.c(), b_2.a.m(), composer, 0)
            val columnHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = g.a.a()
            if (composer.a() !is d_2<*>) O.c()
            composer.n()
            if (composer.b()) composer.a(columnFactory) else composer.o()
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val columnSetHash = g.a.f()
            if (composer.b() || composer.r() != columnHash) {
                composer.a(columnHash)
                composer.a(columnHash, columnSetHash)
            }
            // The three n() calls are matched by the p() calls at 95, 126 and 127, so the column
            // and the controls both nest inside the row.
            bb.a(composer, columnMaterialized, g.a.c())
            val name = item.menuItem.name
            val nameWeight = o.e()
            val nameOverflow = p.b()
            bG.a(name, null, 0L, O.n(14), null, nameWeight, null, 0L, null, null, 0L, nameOverflow, false, 1, 0, null, null,
                    composer, 199680, 3120, 120790)
            // The price is appended by string concatenation. A price of 120 becomes "₹120".
            val priceText: String = "\u20b9" + item.menuItem.price
            bG.a(priceText, null, androidx.c.d.at.a(composer, androidx.c.d.at.b).s(), O.n(12), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
            composer.p()

            // Quantity controls: decrease button, quantity, increase button
            val controlsAlignment = b_2.a.k()
            val controlsModifier = l_2.b
            val controlsPolicy = aq.a(d.a(), controlsAlignment, composer, 48)
            val controlsHash = O.d(composer, 0)
            val controlsLocals = composer.s()
            val controlsMaterialized = i_2.a(composer, controlsModifier)
            val controlsFactory = g.a.a()
            if (composer.a() !is d_2<*>) O.c()
            composer.n()
            if (composer.b()) composer.a(controlsFactory) else composer.o()
            bb.a(composer, controlsPolicy, g.a.e())
            bb.a(composer, controlsLocals, g.a.d())
            val controlsSetHash = g.a.f()
            if (composer.b() || composer.r() != controlsHash) {
                composer.a(controlsHash)
                composer.a(controlsHash, controlsSetHash)
            }
            bb.a(composer, controlsMaterialized, g.a.c())
            // A new action object is built on each pass and captures this row's item together with
            // viewModel.
            val decreaseAction = DecreaseCartItemAction(viewModel, item)
            // Both buttons use the same 32.0f value on l_2.b, so they match in size.
            val decreaseModifier = av.c(l_2.b, androidx.c.f.s.d.c(32.0f))
            ak.a(decreaseAction, decreaseModifier, false, null, null, CartButtonContent.decreaseContent(), composer, 196656, 28)
            val quantityText = item.quantity.toString()
            val quantityWeight = o.f()
            // The quantity text gets a 6.0f value through ag.a, which sets it apart from the
            // buttons on each side.
            bG.a(quantityText, ag.a(l_2.b, androidx.c.f.s.d.c(6.0f), 0.0f, 2), 0L, O.n(14), null, quantityWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131028)
            val increaseAction = AddToCartAction(viewModel, item)
            val increaseModifier = av.c(l_2.b, androidx.c.f.s.d.c(32.0f))
            ak.a(increaseAction, increaseModifier, false, null, null, CartButtonContent.increaseContent(), composer, 196656, 28)
            composer.p()
            composer.p()

            // This call comes after all three p() calls, so it sits outside the row and runs once
            // for each item.
            T.a(null, 0.0f,
                    j.a(androidx.c.d.at.a(composer, androidx.c.d.at.b).B(), 0.5f, 0.0f, 0.0f, 0.0f, 14), composer, 0,
                    3)
            composer.h()
            if (m.a()) { }
        } else {
            // This runs only on the skip path, where every layout and text call above is bypassed.
            composer.m()
        }
    }
}
