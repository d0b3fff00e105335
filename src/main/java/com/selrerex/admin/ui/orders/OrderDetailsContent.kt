/*
 * Builds the body for one order from an OrderEntity and its OrderWithItems as a column of nested
 * groups: a header holding "Order #" and a StatusLabelContent, one row per item, a "Grand Total"
 * row, and a row that takes primaryAction and the optional secondaryAction. Each group is opened
 * with the same sequence of composer calls and closed by composer.p(), innermost first, so the
 * outer column is closed last. The item loop and the optional second action each sit inside a
 * composer.b(key)/composer.h() pair that runs whatever the item count or nullness.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.OrderEntity
import com.selrerex.admin.data.local.db.entities.OrderWithItems

/** Body of an order card: number and status badge, item lines, grand total and action buttons. */
internal class OrderDetailsContent(
    private val items: OrderWithItems,
    private val entity: OrderEntity,
    private val backgroundColor: Long,
    private val primaryAction: () -> Unit,
    private val secondaryAction: (() -> Unit)?,
) : Function3<androidx.c.b.c.s, androidx.c.e.k, Int, Unit> {
    override fun invoke(
        scope: androidx.c.b.c.s,
        composer: androidx.c.e.k,
        changed: Int,
    ) {
        // The body is skipped only when changed masked with 0x51 equals 16 and composer.c()
        // returns true; then composer.m() runs and none of the groups below are opened or closed.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // Outer column
            val columnModifier = ag.a(l_2.b, androidx.c.f.s.d.c(16.0f))
            val columnPolicy = androidx.c.b.c.q.a(
                androidx.c.b.c.d.c(),
                androidx.c.f.b_2.a.m(),
                composer,
                0,
            )
            // Emit the layout node, then apply measure policy, locals, key hash and modifier
            val columnHash = androidx.b.O.d(composer, 0)
            val columnLocals = composer.s()
            val columnNodeModifier = i_2.a(composer, columnModifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            // Before each group starts, composer.a() is checked against d_2, and O.c() is called
            // when it is anything else; every group in this method repeats this check.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            // b() picks the branch: a(factory) with the node factory when true, o() otherwise; the
            // policy, locals and modifier below are applied in both cases.
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val columnSetHash = androidx.c.f.l.g.a.f()
            // The hash is written only when b() is true or r() returns something other than
            // columnHash, so an unchanged hash causes neither write; the header, item, total and
            // actions groups follow the same rule.
            if (composer.b() || composer.r() != columnHash) {
                composer.a(columnHash)
                composer.a(columnHash, columnSetHash)
            }
            bb.a(composer, columnNodeModifier, androidx.c.f.l.g.a.c())

            // Header row: order number and status badge
            val headerModifier = av.a(l_2.b, 0.0f, 1)
            val headerPolicy = aq.a(
                androidx.c.b.c.d.g(),
                androidx.c.f.b_2.a.j(),
                composer,
                6,
            )
            val headerHash = androidx.b.O.d(composer, 0)
            val headerLocals = composer.s()
            val headerNodeModifier = i_2.a(composer, headerModifier)
            val headerFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(headerFactory)
            } else {
                composer.o()
            }
            bb.a(composer, headerPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, headerLocals, androidx.c.f.l.g.a.d())
            val headerSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != headerHash) {
                composer.a(headerHash)
                composer.a(headerHash, headerSetHash)
            }
            bb.a(composer, headerNodeModifier, androidx.c.f.l.g.a.c())
            // A null tokenNumber falls back to the first six characters of id, e.g. id
            // "a1b2c3d4e5" gives "Order #a1b2c3", and an id shorter than six characters is used
            // whole.
            val tokenNumber = entity.tokenNumber ?: entity.id.take(6)
            bG.a(
                "Order #$tokenNumber",
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.f(),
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
                196608,
                0,
                131038,
            )
            // backgroundColor is used in three places: j.a with 0.1f derives the fill passed to
            // bt.a, O.a pairs it with a 1.0f value for the border argument, and StatusLabelContent
            // receives it directly.
            val badgeColor = androidx.c.f.g.j.a(backgroundColor, 0.1f, 0.0f, 0.0f, 0.0f, 14)
            val badgeShape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(4.0f))
            val badgeBorder = androidx.b.O.a(androidx.c.f.s.d.c(1.0f), backgroundColor)
            bt.a(
                null,
                badgeShape,
                badgeColor,
                0L,
                0.0f,
                0.0f,
                badgeBorder,
                androidx.c.e.d.c.a(-2113922908, true, StatusLabelContent(entity, backgroundColor), composer, 54),
                composer,
                12582912,
                57,
            )
            // Closes the header row, so the calls that follow belong to the outer column again.
            composer.p()
            // The same T.a call with an 8.0f value runs before and after the item rows, so the
            // item block is bracketed even when it is empty.
            androidx.c.d.T.a(
                ag.a(l_2.b, 0.0f, androidx.c.f.s.d.c(8.0f), 1),
                0.0f,
                0L,
                composer,
                6,
                6,
            )

            // One row per ordered item
            composer.b(1885355324)
            // The loop sits between composer.b(1885355324) and composer.h(); with an empty items
            // list both calls still run and no row is built, which leaves the two T.a calls
            // adjacent.
            for (item in items.items) {
                val itemModifier = av.a(l_2.b, 0.0f, 1)
                val itemPolicy = aq.a(
                    androidx.c.b.c.d.a(),
                    androidx.c.f.b_2.a.j(),
                    composer,
                    0,
                )
                val itemHash = androidx.b.O.d(composer, 0)
                val itemLocals = composer.s()
                val itemNodeModifier = i_2.a(composer, itemModifier)
                val itemFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    androidx.b.O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(itemFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, itemPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, itemLocals, androidx.c.f.l.g.a.d())
                val itemSetHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != itemHash) {
                    composer.a(itemHash)
                    composer.a(itemHash, itemSetHash)
                }
                bb.a(composer, itemNodeModifier, androidx.c.f.l.g.a.c())
                bG.a("${item.quantity} x ${item.nameAtOrder}", `as`.a(at.a, l_2.b, 1.0f, false, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                // The line amount is price times quantity, computed per row, e.g. quantity 3 at
                // price 40 shows "3 x" with the name and 120 after the ₹ sign, in the numeric
                // type's own string form.
                bG.a("₹${item.price * item.quantity}", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                composer.p()
            }
            composer.h()
            androidx.c.d.T.a(
                ag.a(l_2.b, 0.0f, androidx.c.f.s.d.c(8.0f), 1),
                0.0f,
                0L,
                composer,
                6,
                6,
            )

            // Grand total row
            val totalModifier = av.a(l_2.b, 0.0f, 1)
            val totalPolicy = aq.a(
                androidx.c.b.c.d.g(),
                androidx.c.f.b_2.a.j(),
                composer,
                6,
            )
            val totalHash = androidx.b.O.d(composer, 0)
            val totalLocals = composer.s()
            val totalNodeModifier = i_2.a(composer, totalModifier)
            val totalFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(totalFactory)
            } else {
                composer.o()
            }
            bb.a(composer, totalPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, totalLocals, androidx.c.f.l.g.a.d())
            val totalSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != totalHash) {
                composer.a(totalHash)
                composer.a(totalHash, totalSetHash)
            }
            bb.a(composer, totalNodeModifier, androidx.c.f.l.g.a.c())
            // The amount shown is entity.totalAmount as stored, not a sum of the item amounts
            // above; only the amount gets a color, read through at.a(composer, at.b).a().
            bG.a("Grand Total", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
            bG.a(
                "₹${entity.totalAmount}",
                null,
                androidx.c.d.at.a(composer, androidx.c.d.at.b).a(),
                0L,
                null,
                androidx.c.f.r.b.o.f(),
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
                196608,
                0,
                131034,
            )
            // Closes the total row; a.a then runs with av.b and a 12.0f value, between the total
            // and actions rows.
            composer.p()
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(12.0f)), composer, 6)

            // Action buttons row
            val actionsModifier = av.a(l_2.b, 0.0f, 1)
            val actionsPolicy = aq.a(
                androidx.c.b.c.d.b(),
                androidx.c.f.b_2.a.j(),
                composer,
                6,
            )
            val actionsHash = androidx.b.O.d(composer, 0)
            val actionsLocals = composer.s()
            val actionsNodeModifier = i_2.a(composer, actionsModifier)
            val actionsFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(actionsFactory)
            } else {
                composer.o()
            }
            bb.a(composer, actionsPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, actionsLocals, androidx.c.f.l.g.a.d())
            val actionsSetHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != actionsHash) {
                composer.a(actionsHash)
                composer.a(actionsHash, actionsSetHash)
            }
            bb.a(composer, actionsNodeModifier, androidx.c.f.l.g.a.c())
            // primaryAction is passed on without being invoked here; its modifier chains av.b with
            // 32.0f and ag.a with 8.0f, while the secondary entry below uses only av.b with 32.0f.
            androidx.c.d.k.b(
                primaryAction,
                ag.a(av.b(l_2.b, androidx.c.f.s.d.c(32.0f)), 0.0f, 0.0f, androidx.c.f.s.d.c(8.0f), 0.0f, 11),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                OrderActionLabels.primaryLabel(),
                composer,
                805306416,
                508,
            )
            composer.b(124536044)
            // When secondaryAction is null, k.a is not called and the row holds only the primary
            // entry; the b(124536044)/h() pair around this check runs either way.
            if (secondaryAction != null) {
                androidx.c.d.k.a(
                    secondaryAction,
                    av.b(l_2.b, androidx.c.f.s.d.c(32.0f)),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    OrderActionLabels.secondaryLabel(),
                    composer,
                    805306416,
                    508,
                )
            }
            composer.h()
            // Two closes end the method: the first matches the actions row and the second the
            // outer column opened at the start; dropping or reordering either leaves the groups
            // unbalanced.
            composer.p()
            composer.p()
        }
    }
}
