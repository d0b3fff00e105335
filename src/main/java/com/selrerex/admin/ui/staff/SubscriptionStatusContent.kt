/*
 * Renders a subscription status card from three strings and a shared Boolean holder that controls
 * a dialog. An outer column holds a title and a row. The row holds a plan column (a caption plus a
 * readable plan name) and a badge tinted by the upper-cased status. After the row, a bracketed
 * conditional block adds the expiry date when the plan is paid or trialing. Inside that block, a
 * full-width button is added only when status is exactly "ACTIVE", and its stored click handler
 * passes dialogVisible and true to setDialogVisible. The nesting is closed with p() calls in
 * reverse order: plan column, then badge, then row, then outer column.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.i
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.g.l
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.r.b.o

/**
 * planType and status are raw codes matched against fixed strings. expiresOn is shown verbatim.
 * dialogVisible is the only value the card changes, and only through the button.
 */
internal class SubscriptionStatusContent(
    private val planType: String,
    private val status: String,
    private val expiresOn: String,
    private val dialogVisible: ac<Boolean>
) : Function3<s, k, Int, Unit> {
    override fun invoke(
        scope: s,
        composer: k,
        changed: Int
    ) {
        // Nothing changed and recomposition may be skipped
        if (changed and 0x51 == 16 && composer.c()) {
            composer.m()
        } else {
            // Aliased so the stored click lambda captures this local.
            val state = dialogVisible

            // Outer column
            val cardModifier = ag.a(l_2.b, androidx.c.f.s.d.c(20f))
            val cardPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val cardHash = O.d(composer, 0)
            val cardLocals = composer.s()
            val cardMaterialized = i_2.a(composer, cardModifier)
            val cardFactory = g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(cardFactory)
            } else {
                composer.o()
            }
            bb.a(composer, cardPolicy, g.a.e())
            bb.a(composer, cardLocals, g.a.d())
            val cardSetHash = g.a.f()
            if (composer.b() || composer.r() != cardHash) {
                composer.a(cardHash as Any?)
                composer.a(cardHash, cardSetHash)
            }
            bb.a(composer, cardMaterialized, g.a.c())

            val titleStyle = at.b(composer, at.b).h()
            bG.a(
                "Subscription Status", null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196614, 0, 65502
            )
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(12f)), composer, 6)

            // Row with the plan on the left and the status badge on the right
            val rowModifier = av.a(l_2.b, 0f, 1)
            // The row uses the same open, set and close sequence as the columns. Its children are
            // the plan column and the badge box, in that order.
            val rowPolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.k(), composer, 54)
            val rowHash = O.d(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, g.a.e())
            bb.a(composer, rowLocals, g.a.d())
            val rowSetHash = g.a.f()
            if (composer.b() || composer.r() != rowHash) {
                composer.a(rowHash as Any?)
                composer.a(rowHash, rowSetHash)
            }
            bb.a(composer, rowMaterialized, g.a.c())

            // Plan column
            val planModifier = l_2.b
            val planPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
            val planHash = O.d(composer, 0)
            val planLocals = composer.s()
            val planMaterialized = i_2.a(composer, planModifier)
            val planFactory = g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(planFactory)
            } else {
                composer.o()
            }
            bb.a(composer, planPolicy, g.a.e())
            bb.a(composer, planLocals, g.a.d())
            val planSetHash = g.a.f()
            if (composer.b() || composer.r() != planHash) {
                composer.a(planHash as Any?)
                composer.a(planHash, planSetHash)
            }
            bb.a(composer, planMaterialized, g.a.c())

            val planCaptionStyle = at.b(composer, at.b).l()
            bG.a(
                "Current Plan:", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, planCaptionStyle, composer, 6, 0, 65530
            )
            // Maps the two known plan codes to display names and shows any other value unchanged.
            // For example, "ENTERPRISE" is displayed as "ENTERPRISE", and an empty planType shows
            // an empty label.
            val planLabel = if (planType == "PAID_SUBSCRIPTION") "Premium Plan"
            else if (planType == "FREE_AD_SUPPORTED") "Free (Ad-Supported) Plan" else planType
            val planLabelStyle = at.b(composer, at.b).j()
            bG.a(
                planLabel, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                planLabelStyle, composer, 196608, 0, 65502
            )
            // Closes the plan column so the badge that follows becomes its sibling inside the row.
            composer.p()

            // Status badge, tinted by status
            val badgeShape = O.a(l_2.b, androidx.c.b.h.g.a(androidx.c.f.s.d.c(8f)))
            // The background tint is chosen from status.uppercase(), so "active" and "ACTIVE" both
            // take the first branch. Any other value, including an empty string, falls to the else
            // tint.
            val badgeModifier = ag.a(
                androidx.c.b.i_2.a(
                    badgeShape,
                    when (status.uppercase()) {
                        "ACTIVE" -> j.a(l.a(4283215696L), 0.15f, 0f, 0f, 0f, 14)
                        "TRIALING" -> j.a(l.a(4280391411L), 0.15f, 0f, 0f, 0f, 14)
                        else -> j.a(l.a(4294198070L), 0.15f, 0f, 0f, 0f, 14)
                    }, null, 2
                ),
                androidx.c.f.s.d.c(12f),
                androidx.c.f.s.d.c(6f)
            )
            val badgePolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.a(), false)
            val badgeHash = O.d(composer, 0)
            val badgeLocals = composer.s()
            val badgeMaterialized = i_2.a(composer, badgeModifier)
            val badgeFactory = g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(badgeFactory)
            } else {
                composer.o()
            }
            bb.a(composer, badgePolicy, g.a.e())
            bb.a(composer, badgeLocals, g.a.d())
            val badgeSetHash = g.a.f()
            if (composer.b() || composer.r() != badgeHash) {
                composer.a(badgeHash as Any?)
                composer.a(badgeHash, badgeSetHash)
            }
            bb.a(composer, badgeMaterialized, g.a.c())

            // The label and its colour use the same upper-cased three-way match as the badge
            // background, so all three always agree.
            val statusLabel = status.uppercase()
            val statusColor = when (status.uppercase()) {
                "ACTIVE" -> l.a(4281236786L)
                "TRIALING" -> l.a(4279592384L)
                else -> l.a(4291176488L)
            }
            val statusStyle = at.b(composer, at.b).n()
            bG.a(
                statusLabel, null, statusColor, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                statusStyle, composer, 196608, 0, 65498
            )
            // The first p() closes the badge box and the second closes the row, so the expiry
            // block below lands in the outer column.
            composer.p()
            composer.p()

            // b(275449961) and the composer.h() after the conditional block bracket everything
            // that may or may not be emitted.
            composer.b(275449961)
            // Unlike the badge, these comparisons are case-sensitive. Status "trialing" with a
            // free plan shows a TRIALING badge but no expiry date. "TRIALING" shows the date even
            // on the free plan.
            if (planType == "PAID_SUBSCRIPTION" || status == "TRIALING") {
                androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16f)), composer, 6)
                val expiryCaptionStyle = at.b(composer, at.b).l()
                bG.a(
                    "Expires/Renews on:", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, expiryCaptionStyle, composer, 6, 0, 65530
                )
                val expiryStyle = at.b(composer, at.b).j()
                bG.a(
                    expiresOn, null, 0L, 0L, null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    expiryStyle, composer, 196608, 0, 65502
                )
                // The button needs both the outer condition and an exact "ACTIVE". For example,
                // PAID_SUBSCRIPTION with "Active" shows the expiry date but no button.
                if (status == "ACTIVE") {
                    androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(16f)), composer, 6)
                    composer.b(275468597)
                    // Remembered click handler that shows the dialog
                    val remembered = composer.r()
                    val rememberedClick: Any?
                    if (remembered == k.a.a()) {
                        val created: () -> Unit = { setDialogVisible(state, true) }
                        composer.a(created as Any?)
                        rememberedClick = created
                    } else {
                        rememberedClick = remembered
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedClick as () -> Unit
                    // Ends the bracket opened by b(275468597) around the stored handler.
                    composer.h()
                    val buttonModifier = av.a(l_2.b, 0f, 1)
                    // Only the second colour argument is given, taken from the theme via w(). The
                    // other colour slots are passed as 0L.
                    val buttonColors = i.a.b(0L, at.a(composer, at.b).w(), 0L, 0L, composer, i.b shl 12, 13)
                    androidx.c.d.k.b(
                        onClick, buttonModifier, false, null, buttonColors, null, null, null, null,
                        SubscriptionLambdas.cancelButtonContent(), composer, 805306422, 492
                    )
                }
            }
            composer.h()
            // Closes the outer column opened before the title.
            composer.p()
        }
    }
}
