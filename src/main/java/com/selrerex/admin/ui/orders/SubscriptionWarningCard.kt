/*
 * Lays out a subscription warning as a row. An inner row holds a status icon, a spacer and the
 * message; after it come a spacer and a button whose caption comes from SubscriptionActionLabel.
 * Both rows are set up by the same call sequence, and each setup's n() is matched by its own later
 * p(): the inner row's before the button, the outer row's last. containerColor is used twice, as
 * the icon tint and as the button's container color, so the icon and the button always share one
 * color.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.c.a.a_2
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d.c
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.s.d

internal class SubscriptionWarningCard(
    private val containerColor: Long,
    private val contentColor: Long,
    private val onClick: Function0<Unit>,
    private val status: SubscriptionStatus,
    private val message: String
) : Function2<k, Int, Unit> {

   override fun invoke(composer: k, changed: Int) {
      if ((changed and 11) != 2 || !composer.c()) {
         // Outer row layout node
         val rowModifier = ag.a(l_2.b, d.c(16.0f), d.c(12.0f))
         val rowAlignment = androidx.c.f.b_2.a.k()
         val rowArrangement = androidx.c.b.c.d.g()
         val rowMeasurePolicy = aq.a(rowArrangement as androidx.c.b.c.d.e, rowAlignment, composer, 54)
         val rowKeyHash: Int = androidx.b.O.d(composer, 0)
         val rowLocalMap = composer.s()
         val rowMaterialized = i_2.a(composer, rowModifier)
         val rowFactory = g.a.a()
         // Every row follows the same order: check composer.a() is a d_2 (otherwise call O.c()),
         // call n(), use the factory if composer.b() is true (else o()), then pass the measure
         // policy, local map, key hash and modifier to bb.a. The inner row repeats this order
         // exactly.
         if (composer.a() !is d_2<*>) {
            androidx.b.O.c()
         }
         composer.n()
         if (composer.b()) {
            composer.a(rowFactory)
         } else {
            composer.o()
         }
         bb.a(composer, rowMeasurePolicy, g.a.e())
         bb.a(composer, rowLocalMap, g.a.d())
         val setRowKeyHash = g.a.f()
         // The key hash is written only on the composer.b() path or when the value from
         // composer.r() differs from it.
         if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash)
            composer.a(rowKeyHash, setRowKeyHash)
         }
         bb.a(composer, rowMaterialized, g.a.c())
         val outerScope: `as` = at.a

         // Inner row holding the icon and the message
         val innerModifier = `as`.a(outerScope, l_2.b, 1.0f, false, 2, null)
         val innerAlignment = androidx.c.f.b_2.a.k()
         val innerArrangement = androidx.c.b.c.d.a()
         val innerMeasurePolicy = aq.a(innerArrangement, innerAlignment, composer, 48)
         val innerKeyHash: Int = androidx.b.O.d(composer, 0)
         val innerLocalMap = composer.s()
         val innerMaterialized = i_2.a(composer, innerModifier)
         val innerFactory = g.a.a()
         if (composer.a() !is d_2<*>) {
            androidx.b.O.c()
         }
         composer.n()
         if (composer.b()) {
            composer.a(innerFactory)
         } else {
            composer.o()
         }
         bb.a(composer, innerMeasurePolicy, g.a.e())
         bb.a(composer, innerLocalMap, g.a.d())
         val setInnerKeyHash = g.a.f()
         if (composer.b() || composer.r() != innerKeyHash) {
            composer.a(innerKeyHash)
            composer.a(innerKeyHash, setInnerKeyHash)
         }
         bb.a(composer, innerMaterialized, g.a.c())
         val innerScope: `as` = at.a
         // Expired picks icon K; ExpiringSoon picks icon s, the same icon the dashboard uses for
         // its Reports tab.
         val icon = if (status is SubscriptionStatus.Expired) {
            androidx.c.c.a.b.K.a(a_2.a())
         } else {
            androidx.c.c.a.b.s.a(a_2.a())
         }
         al.a(icon, "Subscription Warning", av.c(l_2.b, d.c(24.0f)), containerColor, composer, 432, 0)
         a.a(av.a(l_2.b, d.c(12.0f)), composer, 6)
         val textSize: Long = androidx.b.O.n(14)
         val fontWeight = androidx.c.f.r.b.o.d()
         bG.a(message, `as`.a(innerScope, l_2.b, 1.0f, false, 2, null), 0L, textSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131028)
         // This p() matches the inner row's n(), so the spacer and button that follow belong to
         // the outer row.
         composer.p()

         a.a(av.a(l_2.b, d.c(16.0f)), composer, 6)
         // The button colors take containerColor and contentColor, and its content padding is 16
         // by 8.
         val buttonColors = androidx.c.d.i.a.a(containerColor, contentColor, 0L, 0L, composer, androidx.c.d.i.b shl 12, 12)
         val contentPadding = ag.a(d.c(16.0f), d.c(8.0f))
         androidx.c.d.k.a(
            onClick, null, false,
            androidx.c.d.at.c(composer, androidx.c.d.at.b).b(),
            buttonColors, null, null, contentPadding, null,
            c.a(-1349190931, true, SubscriptionActionLabel(status), composer, 54) as Function3<`as`, k, Int, Unit>,
            composer, 817889280, 358
         )
         // This last p() matches the outer row's n() from the start of invoke; dropping either p()
         // leaves the n() calls unmatched.
         composer.p()
      } else {
         composer.m()
      }
   }
}
