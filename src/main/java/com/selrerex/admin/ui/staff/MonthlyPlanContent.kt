/*
 * Renders a centred column for the monthly plan: a title, the price "₹2,000", "per month", a
 * one-line description and a full-width subscribe button. The class is a three-argument function
 * that takes a scope, a composer and change flags. All layout work happens inside the single
 * column that is opened before the title and closed by the final composer.p(). The column opens
 * with n() and closes with that p(), and every text, spacer and the button in between belongs to
 * it. Only the button reaches outside the screen, by handing a checkout URL to uriHandler.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.m.U
import androidx.c.f.r.b.o
import androidx.c.f.r.f.h
import com.selrerex.admin.config.ApiConfig

/**
 * restaurantId and uriHandler are stored only so the button's click handler can build and open the
 * checkout URL.
 */
internal class MonthlyPlanContent(
    private val restaurantId: String,
    private val uriHandler: U
) : Function3<s, k, Int, Unit> {
    /**
     * Joins ApiConfig.protocol, "://", ApiConfig.host and a fixed path into one URL. For example,
     * restaurantId "r1" gives
     * ".../api/v1/restaurants/r1/subscription/razorpay/checkout/?billing_cycle=MONTHLY". The id is
     * inserted as-is, with no encoding.
     */
    private fun launchCheckout(
        restaurantId: String,
        uriHandler: U
    ) {
        uriHandler.openUri(
            ApiConfig.protocol + "://" + ApiConfig.host +
                "/api/v1/restaurants/$restaurantId/subscription/razorpay/checkout/?billing_cycle=MONTHLY"
        )
    }

    override fun invoke(
        scope: s,
        composer: k,
        changed: Int
    ) {
        // Nothing changed and recomposition may be skipped
        if (changed and 0x51 == 16 && composer.c()) {
            composer.m()
        } else {
            val columnModifier = ag.a(l_2.b, androidx.c.f.s.d.c(16f))
            val centerAlignment = androidx.c.f.b_2.a.n()
            // The constructor values are copied into locals so that the click lambda further down
            // captures these locals.
            val checkoutRestaurantId = restaurantId
            val checkoutUriHandler = uriHandler
            val columnPolicy = q.a(androidx.c.b.c.d.c(), centerAlignment, composer, 48)
            val columnHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = g.a.a()
            // This sequence sets up the column: a type check on composer.a(), n(), then a branch
            // on b() between a(columnFactory) and o(), then four bb.a writes. Every container in
            // these files repeats it, and each must be matched by a later p().
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val columnSetHash = g.a.f()
            // The hash is written back only when b() is true or when the value read by r() differs
            // from columnHash.
            if (composer.b() || composer.r() != columnHash) {
                composer.a(columnHash as Any?)
                composer.a(columnHash, columnSetHash)
            }
            bb.a(composer, columnMaterialized, g.a.c())

            val titleWeight = o.f()
            bG.a(
                "Monthly Plan", null, 0L, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                at.b(composer, at.b).h(), composer, 196614, 0, 65502
            )
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8f)), composer, 6)

            val priceSize = O.n(24)
            val priceWeight = o.g()
            bG.a(
                "\u20b92,000", null, at.a(composer, at.b).a(), priceSize, null, priceWeight, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
            )
            val periodStyle = at.b(composer, at.b).l()
            bG.a(
                "per month", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, periodStyle, composer, 6, 0, 65530
            )
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16f)), composer, 6)

            val centerTextAlign = h.d()
            val descriptionStyle = at.b(composer, at.b).l()
            bG.a(
                "Best for flexibility. No long-term commitments.",
                av.b(l_2.b, androidx.c.f.s.d.c(40f)), 0L, 0L, null, null, null, 0L, null, h.c(centerTextAlign),
                0L, 0, false, 0, 0, null, descriptionStyle, composer, 54, 0, 65020
            )
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16f)), composer, 6)

            // This handler is built anew on every pass that does not skip. The cancel handler in
            // the status card is instead stored in the composer and reused.
            val onClick: () -> Unit = { launchCheckout(checkoutRestaurantId, checkoutUriHandler) }
            val buttonModifier = av.a(l_2.b, 0f, 1)
            androidx.c.d.k.a(
                onClick, buttonModifier, false, null, null, null, null, null, null,
                SubscriptionLambdas.subscribeButtonContent(), composer, 805306416, 508
            )
            // Closes the column opened before the title, and so must stay after the button.
            composer.p()
        }
    }
}
