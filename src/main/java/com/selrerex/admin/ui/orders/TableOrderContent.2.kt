/*
 * Lays out one table's summary as a sequence of nodes. First comes a row holding the table name
 * and, when hasGuestPin is set, a chip with GuestPinLabel. Next is a block with either "Occupied"
 * plus an optional total or "Available". Last comes one PaymentAlertBanner per alert. Every alias,
 * such as rowComposer, chipComposer and statusComposer, is the same composer object, so each n()
 * must meet its p() in order, and each b(key) group its h(), on every branch.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.s
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.network.PaymentAlert

/**
 * Renders: table name + optional guest-PIN pill + Occupied/Available status
 * indicator + "Total: ₹..." line + surfaced [PaymentAlertBanner]s.
 */
internal class TableOrderContent(
    private val paymentAlerts: List<PaymentAlert>,
    private val table: TableEntity,
    private val textColor: Long,
    private val hasGuestPin: Boolean,
    private val isOccupied: Boolean,
    private val order: OrderWithItems?,
    private val onAlertSelected: (Long) -> Unit
) : (s, k, Int) -> Unit {

    /**
     * Only the per-alert click lambda calls this. It forwards alert.id, so the listener receives
     * the id rather than the PaymentAlert.
     */
    private fun notifyAlertSelected(onSelected: (Long) -> Unit, alert: PaymentAlert) {
        onSelected(alert.id)
    }

    override fun invoke(scope: s, composer: k, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6 of changed. For example, 48 and 0x51 is 16, so the body is
        // skipped when composer.c() is also true, whereas 17 and 0x51 is 17 and always renders.
        if ((changed and 0x51) != 16 || !composer.c()) {
            val outerModifier = av.a(
                ag.a(l_2.b, androidx.c.f.s.d.c(16.0f)),
                0.0f,
                1
            )
            val columnArrangement = androidx.c.b.c.d.g()
            // The fields are copied into locals before the nested blocks; the alert click lambda
            // closes over the local onSelect.
            val alerts = paymentAlerts
            val name = table.name
            val amountColor = textColor
            val pinVisible = hasGuestPin
            val occupied = isOccupied
            val orderItems = order
            val onSelect = onAlertSelected
            // The policy, the density from O.d, the locals from s() and the modifier from i_2.a
            // are all read before n(). The chip row, the spacer block and the status row repeat
            // this same opening sequence.
            val columnPolicy = androidx.c.b.c.q.a(
                columnArrangement,
                androidx.c.f.b_2.a.m(),
                composer,
                6
            )
            val columnDensity = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnModifier = i_2.a(composer, outerModifier)
            val columnNodeFactory = g.a.a()
            if (!(composer.a() is d_2)) {
                O.c()
            }
            composer.n()
            // composer.b() chooses between passing the node factory to composer.a and calling
            // composer.o(). Exactly one of the two follows each n() here and in every nested
            // block.
            if (composer.b()) {
                composer.a(columnNodeFactory)
            } else {
                composer.o()
            }
            val columnComposer = composer
            // The three bb.a calls pair the policy, locals and modifier with g.a.e(), g.a.d() and
            // g.a.c(). The modifier is set last, after the density check.
            bb.a(columnComposer, columnPolicy, g.a.e())
            bb.a(columnComposer, columnLocals, g.a.d())
            val columnUpdate = g.a.f()
            // The density is written only when b() is true or the value from r() is not equal to
            // it. For example, with b() false and an equal density stored, both composer.a calls
            // are skipped.
            if (columnComposer.b() || columnComposer.r() != columnDensity) {
                columnComposer.a(columnDensity as Any)
                columnComposer.a(columnDensity, columnUpdate)
            }
            bb.a(columnComposer, columnModifier, g.a.c())
            val rowComposer = composer
            val rowModifier = av.a(
                l_2.b,
                0.0f,
                1
            )
            val chipArrangement = androidx.c.b.c.d.g()
            val chipPolicy = aq.a(
                chipArrangement,
                androidx.c.f.b_2.a.j(),
                rowComposer,
                6
            )
            val chipDensity = O.d(rowComposer, 0)
            val chipLocals = rowComposer.s()
            val chipModifier = i_2.a(rowComposer, rowModifier)
            val chipNodeFactory = g.a.a()
            if (!(rowComposer.a() is d_2)) {
                O.c()
            }
            rowComposer.n()
            if (rowComposer.b()) {
                rowComposer.a(chipNodeFactory)
            } else {
                rowComposer.o()
            }
            val chipComposer = rowComposer
            bb.a(chipComposer, chipPolicy, g.a.e())
            bb.a(chipComposer, chipLocals, g.a.d())
            val chipUpdate = g.a.f()
            if (chipComposer.b() || chipComposer.r() != chipDensity) {
                chipComposer.a(chipDensity as Any)
                chipComposer.a(chipDensity, chipUpdate)
            }
            bb.a(chipComposer, chipModifier, g.a.c())
            val titleComposer = composer
            // The name is the first child of the chip row, so it comes before the optional PIN
            // chip. It uses textColor, the same value later passed for the total.
            bG.a(
                name,
                null,
                amountColor,
                0L,
                null,
                androidx.c.f.r.b.o.g(),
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
                at.b(titleComposer, at.b).g(),
                titleComposer,
                196608,
                0,
                65498
            )
            // The group is opened with b(-197973012) whether or not the chip is shown, and h()
            // closes it after the if, so both cases stay balanced.
            composer.b(-197973012)
            if (pinVisible) {
                val pinColor = androidx.c.f.g.j.a(
                    at.a(composer, at.b).a(),
                    0.1f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                bt.a(
                    null,
                    androidx.c.b.h.g.a(androidx.c.f.s.d.c(4.0f)),
                    pinColor,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    androidx.c.e.d.c.a(
                        1338810182,
                        true,
                        GuestPinLabel(table),
                        composer,
                        54
                    ),
                    composer,
                    12582912,
                    121
                )
            }
            composer.h()
            // Because chipComposer is composer, this p() closes the chip row, and the next n()
            // opens a sibling of the row inside the outer node.
            chipComposer.p()
            val spacerModifier = av.a(
                l_2.b,
                0.0f,
                1
            )
            // This block uses d.c() rather than the d.g() of the outer and chip nodes, and it
            // passes 0 instead of 6 to q.a.
            val spacerArrangement = androidx.c.b.c.d.c()
            val spacerPolicy = androidx.c.b.c.q.a(
                spacerArrangement,
                androidx.c.f.b_2.a.m(),
                chipComposer,
                0
            )
            val spacerDensity = O.d(chipComposer, 0)
            val spacerLocals = chipComposer.s()
            val spacerModifierNode = i_2.a(chipComposer, spacerModifier)
            val spacerNodeFactory = g.a.a()
            if (!(chipComposer.a() is d_2)) {
                O.c()
            }
            chipComposer.n()
            if (chipComposer.b()) {
                chipComposer.a(spacerNodeFactory)
            } else {
                chipComposer.o()
            }
            bb.a(chipComposer, spacerPolicy, g.a.e())
            bb.a(chipComposer, spacerLocals, g.a.d())
            val spacerUpdate = g.a.f()
            if (chipComposer.b() || chipComposer.r() != spacerDensity) {
                chipComposer.a(spacerDensity as Any)
                chipComposer.a(spacerDensity, spacerUpdate)
            }
            bb.a(chipComposer, spacerModifierNode, g.a.c())
            val statusComposer = chipComposer
            // The branches open groups with different keys, -1841668175 and -1840966831. Each
            // branch closes its row with p() and its group with h() before the shared p() that
            // follows the if.
            if (occupied) {
                statusComposer.b(-1841668175)
                val statusAlignment = androidx.c.f.b_2.a.k()
                val statusModifier = l_2.b
                val statusArrangement = androidx.c.b.c.d.a()
                val statusPolicy = aq.a(
                    statusArrangement,
                    statusAlignment,
                    statusComposer,
                    48
                )
                val statusDensity = O.d(statusComposer, 0)
                val statusLocals = statusComposer.s()
                val statusNode = i_2.a(statusComposer, statusModifier)
                val statusFactory = g.a.a()
                if (!(statusComposer.a() is d_2)) {
                    O.c()
                }
                statusComposer.n()
                if (statusComposer.b()) {
                    statusComposer.a(statusFactory)
                } else {
                    statusComposer.o()
                }
                bb.a(statusComposer, statusPolicy, g.a.e())
                bb.a(statusComposer, statusLocals, g.a.d())
                val statusUpdate = g.a.f()
                if (statusComposer.b() || statusComposer.r() != statusDensity) {
                    statusComposer.a(statusDensity as Any)
                    statusComposer.a(statusDensity, statusUpdate)
                }
                bb.a(statusComposer, statusNode, g.a.c())
                // Both branches emit j.a with the same modifier chain built from 8.0f and h.g.a();
                // the only difference is the literal passed to l.a.
                androidx.c.b.c.j.a(
                    androidx.c.b.i_2.a(
                        O.a(
                            av.c(
                                l_2.b,
                                androidx.c.f.s.d.c(8.0f)
                            ),
                            androidx.c.b.h.g.a()
                        ),
                        androidx.c.f.g.l.a(0xFFFFB74DL),
                        null,
                        2
                    ),
                    composer,
                    0
                )
                // In both branches, a.a with a 6.0f modifier sits between the j.a element and the
                // status text.
                a.a(
                    av.a(
                        l_2.b,
                        androidx.c.f.s.d.c(6.0f)
                    ),
                    composer,
                    6
                )
                val occupiedTypo = at.b(composer, at.b).n()
                val occupiedColor = androidx.c.f.g.l.a(0xFFE65100L)
                // Both status texts take at's n() style, but only "Occupied" also passes a weight
                // from o.f().
                bG.a(
                    "Occupied",
                    null,
                    occupiedColor,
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
                    occupiedTypo,
                    composer,
                    196998,
                    0,
                    65498
                )
                // The status row closes here, before the total. The total is therefore emitted
                // after the row inside the same enclosing block, not inside the row.
                chipComposer.p()
                // The total appears only when isOccupied is true and order is non-null. A non-null
                // order with isOccupied false shows "Available" and no total.
                if (orderItems != null) {
                    a.a(
                        av.b(
                            l_2.b,
                            androidx.c.f.s.d.c(4.0f)
                        ),
                        composer,
                        6
                    )
                    // totalAmount is appended by plain concatenation with no formatting here, so
                    // its own string form decides how it prints.
                    val totalText = "Total: ₹" + orderItems.order.totalAmount
                    bG.a(
                        totalText,
                        null,
                        amountColor,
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
                        at.b(composer, at.b).h(),
                        composer,
                        196608,
                        0,
                        65498
                    )
                }
                statusComposer.h()
            } else {
                statusComposer.b(-1840966831)
                val availAlignment = androidx.c.f.b_2.a.k()
                val availModifier = l_2.b
                val availArrangement = androidx.c.b.c.d.a()
                val availPolicy = aq.a(
                    availArrangement,
                    availAlignment,
                    statusComposer,
                    48
                )
                val availDensity = O.d(statusComposer, 0)
                val availLocals = statusComposer.s()
                val availNode = i_2.a(statusComposer, availModifier)
                val availFactory = g.a.a()
                if (!(statusComposer.a() is d_2)) {
                    O.c()
                }
                statusComposer.n()
                if (statusComposer.b()) {
                    statusComposer.a(availFactory)
                } else {
                    statusComposer.o()
                }
                bb.a(statusComposer, availPolicy, g.a.e())
                bb.a(statusComposer, availLocals, g.a.d())
                val availUpdate = g.a.f()
                if (statusComposer.b() || statusComposer.r() != availDensity) {
                    statusComposer.a(availDensity as Any)
                    statusComposer.a(availDensity, availUpdate)
                }
                bb.a(statusComposer, availNode, g.a.c())
                androidx.c.b.c.j.a(
                    androidx.c.b.i_2.a(
                        O.a(
                            av.c(
                                l_2.b,
                                androidx.c.f.s.d.c(8.0f)
                            ),
                            androidx.c.b.h.g.a()
                        ),
                        androidx.c.f.g.l.a(0xFF66BB6AL),
                        null,
                        2
                    ),
                    composer,
                    0
                )
                a.a(
                    av.a(
                        l_2.b,
                        androidx.c.f.s.d.c(6.0f)
                    ),
                    composer,
                    6
                )
                val availTypo = at.b(composer, at.b).n()
                bG.a(
                    "Available",
                    null,
                    androidx.c.f.g.l.a(0xFF388E3CL),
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
                    availTypo,
                    composer,
                    390,
                    0,
                    65530
                )
                chipComposer.p()
                statusComposer.h()
            }
            // This p() closes the block opened by chipComposer.n() before the status branch, so
            // the alerts follow as later children of the outer node.
            composer.p()
            composer.b(1048945027)
            // With an empty list, nothing is emitted inside the b(1048945027) group, not even the
            // 8.0f gap, but h() still closes the group.
            if (alerts.isNotEmpty()) {
                a.a(
                    av.b(
                        l_2.b,
                        androidx.c.f.s.d.c(8.0f)
                    ),
                    composer,
                    6
                )
                // Alerts are emitted in list order, each inside its own b(-197911930) … h() group.
                val alertIterator = alerts.iterator()
                while (true) {
                    if (!alertIterator.hasNext()) {
                        break
                    }
                    val alert = alertIterator.next()
                    composer.b(-197911930)
                    // Kotlin's Boolean or does not short-circuit, so both b calls run on every
                    // pass. The lambda is rebuilt when either call returns true or when r() equals
                    // k.a.a(); otherwise the stored lambda is cast back and reused.
                    val alertChanged = composer.b(onSelect) or composer.b(alert)
                    val cached = composer.r()
                    val onClick: () -> Unit
                    if (!(alertChanged or (cached == k.a.a()))) {
                        onClick = cached as () -> Unit
                    } else {
                        val created: () -> Unit = { notifyAlertSelected(onSelect, alert) }
                        composer.a(created as Any)
                        onClick = created
                    }
                    composer.h()
                    // The banner receives the click lambda, null as its third argument and 0 and 4
                    // as the trailing integers. Invoking onClick reports alert.id through
                    // notifyAlertSelected.
                    PaymentAlertBanner(alert, onClick, null, composer, 0, 4)
                }
            }
            composer.h()
            // This closes the outer node opened before the chip row; the chip row, the status
            // block and the alert banners all sit inside it.
            composer.p()
        } else {
            // This branch is reached only when changed and 0x51 equals 16 and composer.c() is
            // true. None of the nodes or texts above are emitted.
            composer.m()
        }
    }
}
