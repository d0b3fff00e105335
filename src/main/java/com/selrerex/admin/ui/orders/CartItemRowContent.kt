/*
 * Renders one lazy-list row per index of items: the item at that index supplies the name, a price
 * prefixed with ₹ and the quantity, and its two actions call viewModel.decreaseCartItem or
 * viewModel.addToCart with that item's menuItem. The body builds three nested blocks with the same
 * composer call sequence: an outer row holding a weighted column and a controls row. It balances
 * them with composer.p() calls in reverse order, then makes a T.a call that sits outside all of
 * them. The instance holds nothing but the list and view model it was built with.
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
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel
import androidx.b.O

/**
 * Lazy list row for a cart item: name and price, the quantity between two icon buttons,
 * and a divider below.
 */
class CartItemRowContent(
    private val items: List<CartItem>,
    private val viewModel: TableOrderViewModel
) : Function4<androidx.c.b.d.c, Int, androidx.c.e.k, Int, Unit> {

    override fun invoke(
        scope: androidx.c.b.d.c,
        index: Int,
        composer: androidx.c.e.k,
        flags: Int
    ) {
        // localFlags starts from the caller's flags and only gains bits below; none of the
        // caller's bits are cleared.
        var localFlags = flags
        // When neither bit of 6 is set, one is chosen from composer.b(scope): 4 if it returns
        // true, otherwise 2.
        if ((localFlags and 6) == 0) {
            localFlags = localFlags or (if (composer.b(scope)) 4 else 2)
        }
        // The same applies to index with the bits of 0x30: 32 when composer.d(index) is true, else
        // 16.
        if ((localFlags and 0x30) == 0) {
            localFlags = localFlags or (if (composer.d(index)) 32 else 16)
        }
        // The mask 0x93 keeps bits 1, 2, 16 and 128, and the test passes only when 2, 16 and 128
        // are set, 1 is clear and composer.c() is true. For example, incoming flags 0 with both
        // composer checks false give 2 or 16 = 18, and 18 and 0x93 is 18, not 146, so the row body
        // runs; only a caller-supplied bit 128 can reach composer.m().
        if ((localFlags and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
            }
            // items[index] throws IndexOutOfBoundsException for an index outside 0 until
            // items.size.
            val item = items[index]
            // Balanced by composer.h() at the end of this branch; every other composer call of the
            // row lies between the two.
            composer.b(1853414857)
            val rowModifier = ag.a(
                av.a(l_2.b, 0.0f, 1),
                androidx.c.f.s.d.c(4.0f),
                androidx.c.f.s.d.c(8.0f)
            )
            // Outer row node
            val rowAlignment = androidx.c.f.b_2.a.k()
            // Outer block: its policy, composer.s() value and materialized modifier are computed
            // first, then written through bb.a after the n()/a()/o() sequence. The column and
            // controls blocks repeat these steps in the same order.
            val rowPolicy = aq.a(
                androidx.c.b.c.d.a(),
                rowAlignment,
                composer,
                48
            )
            val rowKeyHash = O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            // O.c() is called only when composer.a() is not a d_2; the block continues either way.
            if (!(composer.a() is d_2)) {
                O.c()
            }
            composer.n()
            // composer.b() chooses between passing rowFactory to composer.a and calling
            // composer.o(); the bb.a writes that follow run in both cases.
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
            val rowSetKeyHash = androidx.c.f.l.g.a.f()
            // The two composer.a calls run when composer.b() is true or when composer.r() differs
            // from the hash read by O.d at the start of this block; otherwise they are skipped.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash)
                composer.a(rowKeyHash, rowSetKeyHash)
            }
            // The materialized modifier is written last, after the key hash step.
            bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())
            // Weighted column with name and price
            val columnModifier = `as`.a(at.a, l_2.b, 1.0f, false, 2, null)
            val arrangement = androidx.c.b.c.d.c()
            val horizontal = androidx.c.f.b_2.a.m()
            // Column block, nested in the outer row because the row's matching p() comes only
            // after the controls block.
            val columnPolicy = androidx.c.b.c.q.a(
                arrangement,
                horizontal,
                composer,
                0
            )
            val columnKeyHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            if (!(composer.a() is d_2)) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val columnSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, columnSetKeyHash)
            }
            bb.a(composer, columnMaterialized, androidx.c.f.l.g.a.c())
            // The name is passed with androidx.c.f.r.f.p.b() and 1, where the price text passes 0
            // in both places.
            val text = item.menuItem.name
            val normal = androidx.c.f.r.b.o.e()
            val bodyLarge = androidx.c.d.at.b(composer, androidx.c.d.at.b).k()
            bG.a(
                text,
                null,
                0L,
                0L,
                null,
                normal,
                null,
                0L,
                null,
                null,
                0L,
                androidx.c.f.r.f.p.b(),
                false,
                1,
                0,
                null,
                bodyLarge,
                composer,
                196608,
                3120,
                55262
            )
            // String.plus appends the price's toString() with no formatting or rounding, so
            // whatever that yields follows the ₹ sign directly.
            val text2 = "₹" + item.menuItem.price
            val onSurface = androidx.c.d.at.a(composer, androidx.c.d.at.b).s()
            val labelSmall = androidx.c.d.at.b(composer, androidx.c.d.at.b).l()
            bG.a(
                text2,
                null,
                onSurface,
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
                labelSmall,
                composer,
                0,
                0,
                65530
            )
            // Pairs with the column block's n() call, so the controls block that follows is a
            // sibling of the column inside the outer row.
            composer.p()
            // Row with the quantity and its two buttons
            val controlsAlignment = androidx.c.f.b_2.a.k()
            val controlsModifier = l_2.b
            val controlsPolicy = aq.a(
                androidx.c.b.c.d.a(),
                controlsAlignment,
                composer,
                48
            )
            val controlsKeyHash = O.d(composer, 0)
            val controlsLocals = composer.s()
            val controlsMaterialized = i_2.a(composer, controlsModifier)
            val controlsFactory = androidx.c.f.l.g.a.a()
            if (!(composer.a() is d_2)) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(controlsFactory)
            } else {
                composer.o()
            }
            bb.a(composer, controlsPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, controlsLocals, androidx.c.f.l.g.a.d())
            val controlsSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != controlsKeyHash) {
                composer.a(controlsKeyHash)
                composer.a(controlsKeyHash, controlsSetKeyHash)
            }
            bb.a(composer, controlsMaterialized, androidx.c.f.l.g.a.c())
            // Each lambda captures this row's item, so invoking it passes this row's menuItem to
            // the view model. The decrease action, the quantity text and the add action are called
            // in that order, each action with an av.c modifier built from 28.0f.
            val decreaseAction: () -> Unit = { viewModel.decreaseCartItem(item.menuItem) }
            val decreaseModifier = av.c(l_2.b, androidx.c.f.s.d.c(28.0f))
            ak.a(
                decreaseAction,
                decreaseModifier,
                false,
                null,
                null,
                OrderComposables.removeButtonIcon(),
                composer,
                196656,
                28
            )
            // Quantity as a plain decimal string, e.g. 3 gives "3".
            val text3 = item.quantity.toString()
            val medium = androidx.c.f.r.b.o.f()
            bG.a(
                text3,
                ag.a(
                    l_2.b,
                    androidx.c.f.s.d.c(12.0f),
                    0.0f,
                    2
                ),
                0L,
                0L,
                null,
                medium,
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
                196656,
                0,
                131036
            )
            val addAction: () -> Unit = { viewModel.addToCart(item.menuItem) }
            val addModifier = av.c(l_2.b, androidx.c.f.s.d.c(28.0f))
            ak.a(
                addAction,
                addModifier,
                false,
                null,
                null,
                OrderComposables.addButtonIcon(),
                composer,
                196656,
                28
            )
            // The first p() pairs with the controls block and the second with the outer row,
            // matching the n() calls in reverse order.
            composer.p()
            composer.p()
            // T.a is called after both blocks are balanced, so it is not nested in the row; the
            // 0.5f here is 0.3f in the order item row.
            androidx.c.d.T.a(
                null,
                0.0f,
                androidx.c.f.g.j.a(
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).B(),
                    0.5f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                composer,
                0,
                3
            )
            // Balances the composer.b call with the integer made at the start of the branch.
            composer.h()
            if (androidx.c.e.m.a()) {
            }
        }
    }
}
