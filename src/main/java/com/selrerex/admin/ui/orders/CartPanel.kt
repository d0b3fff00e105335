/*
 * Draws one cart's header as a single row whose styling depends on whether the cart is selected.
 * invoke either calls only composer.m(), or emits a row node and then its children in a fixed
 * order: icon, title, an optional count badge and the total. The children read only the
 * constructor's isSelected and cart. Each colour lookup is bracketed by a keyed composer.b call
 * and a matching composer.h, and the node begun after composer.n() is closed by composer.p() at
 * the end.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.ui.viewmodels.CartState

/**
 * Cart header row: cart icon, cart name, item count badge and order total.
 */
internal class CartPanel(
    private val isSelected: Boolean,
    private val cart: CartState
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        // When changed masked by 11 equals 2 and composer.c() returns true, only composer.m() runs
        // and nothing below is emitted.
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            val modifier = ag.a(l_2.b, androidx.c.f.s.d.c(12.0f), androidx.c.f.s.d.c(8.0f))
            val verticalAlignment = androidx.c.f.b_2.a.k()
            val arrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(6.0f))
            val measurePolicy = aq.a(arrangement, verticalAlignment, composer, 54)
            // The key hash, the composer locals and the materialized modifier are read before the
            // node starts, because the writes below store these exact values.
            val compositeKeyHash = O.d(composer, 0)
            val localMap = composer.s()
            val materializedModifier = i_2.a(composer, modifier)
            val factory = androidx.c.f.l.g.a.a()

            // Emits the row layout node: measure policy, locals, key hash and modifier
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            // Exactly one of composer.a(factory) or composer.o() runs, and composer.b() decides
            // which.
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.o()
            }
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            // The hash is written only when composer.b() is true or the value from composer.r()
            // differs, so an unchanged hash causes no write.
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash)
                composer.a(compositeKeyHash, setCompositeKeyHash)
            }
            bb.a(composer, materializedModifier, androidx.c.f.l.g.a.c())

            val icon = androidx.c.c.a.b.I.a(androidx.c.c.a.a_2.a())
            // Each branch uses its own composer.b key, so the selected and unselected lookups stay
            // distinct.
            val iconTint = if (isSelected) {
                composer.b(-393059995)
                val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).d()
                composer.h()
                color
            } else {
                composer.b(-393058397)
                val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).s()
                composer.h()
                color
            }
            al.a(icon, null, av.c(l_2.b, androidx.c.f.s.d.c(16.0f)), iconTint, composer, 432, 0)

            // Selection changes the title in two ways: weight f() instead of c(), and colour d()
            // instead of q(), both read from the same at.a lookup.
            val titleWeight = if (isSelected) androidx.c.f.r.b.o.f() else androidx.c.f.r.b.o.c()
            val titleColor = if (isSelected) {
                composer.b(-393045371)
                val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).d()
                composer.h()
                color
            } else {
                composer.b(-393043780)
                val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).q()
                composer.h()
                color
            }
            bG.a(
                "Cart ${cart.id}", null, titleColor, O.n(13), null, titleWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026
            )

            // Cart Items Count - Only show if items exist
            val totalItems = cart.items.sumOf { it.quantity }
            // The b/h pair wraps the if rather than sitting inside it, so it stays balanced
            // whether or not the badge appears. For example, quantities 2 and 3 give totalItems 5
            // and the label "5 items", while an empty item list sums to 0 and shows no badge.
            composer.b(-393036590)
            if (totalItems > 0) {
                val containerColor = androidx.c.d.at.a(composer, androidx.c.d.at.b).w()
                val contentColor = androidx.c.d.at.a(composer, androidx.c.d.at.b).x()
                androidx.c.d.f.a(
                    null,
                    containerColor,
                    contentColor,
                    androidx.c.e.d.c.a(1054137358, true, { _: Any?, badgeComposer: k, _: Int ->
                        bG.a(
                            "$totalItems items", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, badgeComposer, 0, 0, 131070
                        )
                    }, composer, 54),
                    composer,
                    3072,
                    1
                )
            }
            composer.h()

            // Order Total
            val totalColor = if (isSelected) {
                // Selected carts read a() for the total, while unselected ones use s(), the same
                // accessor as the unselected icon tint.
                composer.b(-393015718)
                val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).a()
                composer.h()
                color
            } else {
                composer.b(-393014461)
                val color = androidx.c.d.at.a(composer, androidx.c.d.at.b).s()
                composer.h()
                color
            }
            // The total is cart.total's own string form after the rupee sign, with no further
            // formatting.
            bG.a(
                "₹${cart.total}", null, totalColor, O.n(13), null, androidx.c.f.r.b.o.f(), null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            // Closes the row node begun by composer.n(), so every child must be emitted before
            // this call.
            composer.p()
        }
    }
}
