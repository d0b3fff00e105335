/*
 * Holds two lambdas, each built once with its own key through androidx.c.e.d.c.a and the same
 * steps. Each ignores its `as` argument, reads three values through composer from at.b,
 * androidx.c.f.r.b.o and at.a, and passes them with a fixed English label to bG.a.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k

// Bold link labels for the legal documents, skipped when nothing changed.
@Suppress("UNCHECKED_CAST")
object LegalLinks {
    @JvmStatic
    val termsOfServiceContent: Function3<`as`, k, Int, Unit> =
        androidx.c.e.d.c.a(34467629, false) { _: `as`, composer: k, stableFlags: Int ->
            if ((stableFlags and 0x51) == 16 && composer.c()) {
                // 0x51 keeps bits 0, 4 and 6, so flags of 16 or 18 can take this branch, while 17
                // or 80 always run the body.
                composer.m()
            } else {
                // All three values are locals read again on every run of this branch, so nothing
                // carries over between runs.
                val typography = at.b(composer, at.b).l()
                val boldWeight = androidx.c.f.r.b.o.f()
                val textColor = at.a(composer, at.b).a()
                bG.a(
                    "Terms of Service", null, textColor, 0L, null, boldWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, typography, composer, 196614, 0, 65498
                )
            }
        } as Function3<`as`, k, Int, Unit>

    @JvmStatic
    val privacyPolicyContent: Function3<`as`, k, Int, Unit> =
        androidx.c.e.d.c.a(1154943332, false) { _: `as`, composer: k, stableFlags: Int ->
            if ((stableFlags and 0x51) == 16 && composer.c()) {
                composer.m()
            } else {
                // Mirrors termsOfServiceContent step for step: only the label literal and the key
                // given to androidx.c.e.d.c.a differ.
                val typography3 = at.b(composer, at.b).l()
                val boldWeight3 = androidx.c.f.r.b.o.f()
                val textColor3 = at.a(composer, at.b).a()
                bG.a(
                    "Privacy Policy", null, textColor3, 0L, null, boldWeight3, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, typography3, composer, 196614, 0, 65498
                )
            }
        } as Function3<`as`, k, Int, Unit>
}
