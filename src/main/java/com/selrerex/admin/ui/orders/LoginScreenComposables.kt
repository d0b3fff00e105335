/*
 * Stores five prebuilt lambdas, each created once when the object initializes. lambda_1 to
 * lambda_3 take a composer and an int. lambda_4 and lambda_5 also take a leading `as` scope, which
 * their bodies never read. Every body makes its call unless the masked change bits hold the
 * no-change value and composer.c() returns true; in that case it calls composer.m() instead.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.c.a.a.a.a
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.g.l

// Composable lambda singletons; the trailing ints of each call are the Compose change and default masks.
object LoginScreenComposables {
    @kotlin.jvm.JvmStatic
    val lambda_1: Function2<k, Int, Unit> = androidx.c.e.d.c.a(521969129, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            al.a(a.a(androidx.c.c.a.a_2.a.a_3.a), "Back", null, j.f(), composer, 3120, 4)
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_2: Function2<k, Int, Unit> = androidx.c.e.d.c.a(-1063071528, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            // Only the text is passed here, so the last trailing int is 131070, where every low
            // bit is set except bit 0.
            bG.a(
                "10-Digit Phone Number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_3: Function2<k, Int, Unit> = androidx.c.e.d.c.a(1828631783, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            // Passing j.f() at position 2 clears the 4 bit, which gives 131066, and it raises the
            // first trailing int from 6 to 390.
            bG.a(
                "+91 ", null, j.f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 390, 0, 131066
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    /**
     * The three-argument form tests 0x51 instead of 0xb. A changed value of 16 masks to 16 and can
     * reach composer.m(), while 17 masks to 17 and always runs the call.
     */
    @kotlin.jvm.JvmStatic
    val lambda_4: Function3<`as`, k, Int, Unit> = androidx.c.e.d.c.a(-1041899016, false, { scope: `as`, composer: k, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.c()) {
            bG.a(
                "Paste OTP", null, l.a(4287323382L), 0L, null, androidx.c.f.r.b.o.e(), null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 196998, 0, 131034
            )
        } else {
            composer.m()
        }
    }) as Function3<`as`, k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_5: Function3<`as`, k, Int, Unit> = androidx.c.e.d.c.a(-1019181336, false, { scope: `as`, composer: k, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.c()) {
            // Explicit values at positions 2, 5 and 7 clear the 4, 32 and 128 bits, so 131070
            // becomes 130906.
            bG.a(
                "Back to Login", null, j.f(), 0L, null, androidx.c.f.r.b.o.f(), null, O.n(1), null, null, 0L, 0,
                false, 0, 0, null, null, composer, 12779910, 0, 130906
            )
        } else {
            composer.m()
        }
    }) as Function3<`as`, k, Int, Unit>
}
