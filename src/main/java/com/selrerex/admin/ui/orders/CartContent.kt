/*
 * Builds the lower part of the counter cart as a column holding a grand-total row, a spacer and a
 * row of two buttons, using the cart state, UI state, callback and view model passed to the
 * constructor. invoke either takes the composer.m() path or builds three nested groups in order.
 * Each group opens with the same setup sequence and is closed by composer.p() once its children
 * are emitted. The place-order label comes from PlaceOrderButtonContent, which reads the same
 * CounterUiState.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2

import com.selrerex.admin.ui.viewmodels.CartState
import com.selrerex.admin.ui.viewmodels.CounterUiState
import com.selrerex.admin.ui.viewmodels.CounterViewModel

// Bottom of the counter cart: the grand total row, then the clear and place-order buttons.
internal class CartContent(
    private val cartState: CartState?,
    private val counterUiState: CounterUiState,
    private val onClearCart: () -> Unit,
    private val counterViewModel: CounterViewModel
) : (k, Int) -> Unit {
    companion object {
        /**
         * Takes the view model as an argument and forwards to clearActiveCart. The clear button's
         * lambda passes counterViewModel here and does not use onClearCart.
         */
        private fun clearCart(model: CounterViewModel) {
            model.clearActiveCart()
        }
    }

    override fun invoke(composer: k, invalidationKey: Int) {
        // 0xb keeps bits 1, 2 and 8 of invalidationKey, and only a masked result of exactly 2 lets
        // composer.c() choose the m() path. For example 2 or 6 can take that path, while 3 masks
        // to 3 and always builds.
        if ((invalidationKey and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            val fillModifier = ag.a(l_2.b, androidx.c.f.s.d.c(16.0f))

            // Column holding the total row, a spacer and the button row
            val columnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            // Each of the three groups follows this order: key hash, locals, scope modifier, the
            // d_2 check, n(), then a(constructor) or o(), then the bb.a writes keyed by g.a.e, d,
            // f and c, and finally a closing p() after its children.
            val columnKeyHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val scopeInstance = i_2.a(composer, fillModifier)
            val constructor = g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(constructor)
            } else {
                composer.o()
            }
            bb.a(composer, columnMeasurePolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val setColumnKeyHash = g.a.f()
            // The hash is written whenever composer.b() is true, which is the same test that chose
            // a(constructor) above. Otherwise it is written only when r() differs from
            // columnKeyHash. Both other groups use the same rule.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            bb.a(composer, scopeInstance, g.a.c())

            // Grand total row
            val totalRowModifier = av.a(l_2.b, 0.0f, 1)
            val totalRowMeasurePolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.j(), composer, 6)
            val totalRowKeyHash = androidx.b.O.d(composer, 0)
            val totalRowLocals = composer.s()
            val totalRowScopeModifier = i_2.a(composer, totalRowModifier)
            val totalRowConstructor = g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(totalRowConstructor)
            } else {
                composer.o()
            }
            bb.a(composer, totalRowMeasurePolicy, g.a.e())
            bb.a(composer, totalRowLocals, g.a.d())
            val setTotalRowKeyHash = g.a.f()
            if (composer.b() || composer.r() != totalRowKeyHash) {
                composer.a(totalRowKeyHash)
                composer.a(totalRowKeyHash, setTotalRowKeyHash)
            }
            bb.a(composer, totalRowScopeModifier, g.a.c())

            val titleStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).h()
            bG.a("Grand Total", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 196614, 0, 65502)
            // A null cartState gives the prefix followed by the literal "0.0". Otherwise total is
            // turned into text by string concatenation, so a total of 250.5 shows as the prefix
            // followed by 250.5.
            val totalText = "\u20b9" + (cartState?.total ?: "0.0")
            val totalStyle = androidx.c.d.at.b(composer, androidx.c.d.at.b).f()
            val totalWeight = androidx.c.f.r.b.o.g()
            bG.a(totalText, null, androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), 0L, null, totalWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, totalStyle, composer, 196608, 0, 65498)
            // Closes the total row only; the column stays open, so the spacer and the button row
            // below are emitted inside it.
            composer.p()

            a.a(av.b(l_2.b, androidx.c.f.s.d.c(16.0f)), composer, 6)

            // Button row
            val buttonRowArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(12.0f))
            val buttonRowModifier = l_2.b
            val buttonRowMeasurePolicy = aq.a(buttonRowArrangement, androidx.c.f.b_2.a.j(), composer, 6)
            val buttonRowKeyHash = androidx.b.O.d(composer, 0)
            val buttonRowLocals = composer.s()
            val buttonRowScopeModifier = i_2.a(composer, buttonRowModifier)
            val buttonRowConstructor = g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(buttonRowConstructor)
            } else {
                composer.o()
            }
            bb.a(composer, buttonRowMeasurePolicy, g.a.e())
            bb.a(composer, buttonRowLocals, g.a.d())
            val setButtonRowKeyHash = g.a.f()
            if (composer.b() || composer.r() != buttonRowKeyHash) {
                composer.a(buttonRowKeyHash)
                composer.a(buttonRowKeyHash, setButtonRowKeyHash)
            }
            bb.a(composer, buttonRowScopeModifier, g.a.c())

            // rowScope holds at under the type as. Both buttons pass it along with the fractions
            // 0.3 and 0.7, which add up to 1.0.
            val rowScope: `as` = at
            val clearAction: () -> Unit = { clearCart(counterViewModel) }
            val clearModifier = av.b(`as`.a(rowScope, l_2.b, 0.3f, false, 2, null), androidx.c.f.s.d.c(48.0f))
            val clearColors = androidx.c.d.i.b(0L, androidx.c.d.at.a(composer, androidx.c.d.at.b).w(), 0L, 0L, composer,
                androidx.c.d.i.b shl 12, 13)
            androidx.c.d.k.b(clearAction, clearModifier, false, null, clearColors, null, null, null, null,
                CounterComposableSingletons.clearButtonContent(), composer, 805306368, 492)

            // Placing an order needs a non-empty cart and no order already in flight
            val canPlaceOrder = cartState != null && cartState.items.isNotEmpty() && !counterUiState.isPlacingOrder
            // The first argument here is onClearCart from the constructor, not the companion's
            // clearCart. canPlaceOrder short-circuits to false on a null cartState before items is
            // ever read, so no null access happens.
            androidx.c.d.k.a(
                onClearCart,
                av.b(`as`.a(rowScope, l_2.b, 0.7f, false, 2, null), androidx.c.f.s.d.c(48.0f)),
                canPlaceOrder,
                null,
                androidx.c.d.i.a(androidx.c.f.g.l.a(4283215696L), 0L, 0L, 0L, composer, 6 or (androidx.c.d.i.b shl 12), 14),
                null,
                null,
                null,
                null,
                androidx.c.e.d.c.a(1898054799, true, PlaceOrderButtonContent(counterUiState), composer, 54),
                composer,
                805306368,
                488
            )
            // The first p() closes the button row and the second closes the column, so the three
            // n() calls are matched by three p() calls.
            composer.p()
            composer.p()
        }
    }
}
