/*
 * Renders one lazy-list row per index of items, reading nameAtOrder and quantity from the
 * OrderItemEntity at that index; unlike the cart row it takes no view model and passes no actions.
 * It calls al.a with the string "Sent" and then a.a. Next comes a weighted column holding only the
 * name, and after that column is balanced the "x"-prefixed quantity follows inside the outer row.
 * The flag checks and node blocks follow the same composer call sequence as CartItemRowContent,
 * and a T.a call follows the outer row.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.data.local.db.entities.OrderItemEntity
import androidx.b.O

/**
 * Lazy list row for an order item already sent: icon, name, quantity and a divider below.
 */
class OrderItemRowContent(
    private val items: List<OrderItemEntity>
) : Function4<androidx.c.b.d.c, Int, androidx.c.e.k, Int, Unit> {

    override fun invoke(
        scope: androidx.c.b.d.c,
        index: Int,
        composer: androidx.c.e.k,
        flags: Int
    ) {
        // Flag handling matches the cart row: 4 or 2 from composer.b(scope) when no bit of 6 is
        // given, and 32 or 16 from composer.d(index) when no bit of 0x30 is given.
        var localFlags = flags
        if ((localFlags and 6) == 0) {
            localFlags = localFlags or (if (composer.b(scope)) 4 else 2)
        }
        if ((localFlags and 0x30) == 0) {
            localFlags = localFlags or (if (composer.d(index)) 32 else 16)
        }
        // Skipping needs bits 2, 16 and 128 set, bit 1 clear and composer.c() true; e.g. caller
        // flags 128 with both checks false give 128 + 2 + 16 = 146, so composer.m() runs when
        // composer.c() is true.
        if ((localFlags and 0x93) == 146 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
            }
            // An index outside 0 until items.size throws IndexOutOfBoundsException here, before
            // the composer.b(1855482712) call.
            val item = items[index]
            composer.b(1855482712)
            val rowModifier = ag.a(
                av.a(l_2.b, 0.0f, 1),
                androidx.c.f.s.d.c(4.0f),
                androidx.c.f.s.d.c(8.0f)
            )
            // Outer row node
            val rowAlignment = androidx.c.f.b_2.a.k()
            val rowPolicy = aq.a(
                androidx.c.b.c.d.a(),
                rowAlignment,
                composer,
                48
            )
            // Same block sequence as the cart row: hash, composer.s() value and materialized
            // modifier first, then n(), a()/o() and the bb.a writes.
            val rowKeyHash = O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = androidx.c.f.l.g.a.a()
            if (!(composer.a() is d_2)) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
            val rowSetKeyHash = androidx.c.f.l.g.a.f()
            // Runs when composer.b() is true or when composer.r() differs from the O.d hash of
            // this block.
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash)
                composer.a(rowKeyHash, rowSetKeyHash)
            }
            bb.a(composer, rowMaterialized, androidx.c.f.l.g.a.c())
            // al.a gets this value, the string "Sent", an av.c modifier built from 16.0f and the
            // tint, and is called before the column, so it precedes the name in the row's call
            // order.
            val sentIcon = androidx.c.c.a.b.g.a(androidx.c.c.a.a_2.a())
            val iconTint = androidx.c.f.g.j.d()
            al.a(
                sentIcon,
                "Sent",
                av.c(l_2.b, androidx.c.f.s.d.c(16.0f)),
                iconTint,
                composer,
                3504,
                0
            )
            // a.a with an 8.0f value is called between the icon and the column.
            a.a(av.a(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            // Weighted column with the name
            val columnModifier = `as`.a(at.a, l_2.b, 1.0f, false, 2, null)
            val arrangement = androidx.c.b.c.d.c()
            val horizontal = androidx.c.f.b_2.a.m()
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
            // Passed with androidx.c.f.r.f.p.b() and 1, as the cart row does for its name.
            val nameAtOrder = item.nameAtOrder
            val textColor = androidx.c.f.g.j.d()
            val bodyLarge = androidx.c.d.at.b(composer, androidx.c.d.at.b).k()
            bG.a(
                nameAtOrder,
                null,
                textColor,
                0L,
                null,
                null,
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
                384,
                3120,
                55290
            )
            // Balances the column block only, so the quantity text below is a child of the outer
            // row, not of the column.
            composer.p()
            // String concatenation; a quantity of 2 gives "x2".
            val text2 = "x" + item.quantity
            val medium = androidx.c.f.r.b.o.f()
            bG.a(
                text2,
                null,
                androidx.c.f.g.j.d(),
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
                196992,
                0,
                131034
            )
            // Balances the outer row; the T.a call after it lies outside every block and uses 0.3f
            // where the cart row uses 0.5f.
            composer.p()
            androidx.c.d.T.a(
                null,
                0.0f,
                androidx.c.f.g.j.a(
                    androidx.c.d.at.a(composer, androidx.c.d.at.b).B(),
                    0.3f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                composer,
                0,
                3
            )
            // Balances composer.b(1855482712).
            composer.h()
            if (androidx.c.e.m.a()) {
            }
        }
    }
}
