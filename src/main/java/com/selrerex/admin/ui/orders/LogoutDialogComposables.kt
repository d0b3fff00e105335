/*
 * Stores five prebuilt lambdas: a "Back" icon, two three-argument text lambdas for "Verify &
 * Logout" and "Cancel", and two two-argument text lambdas. All five share one guard: the body runs
 * unless the masked change int equals its no-change value and composer.c() returns true, in which
 * case composer.m() runs instead.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.c.a.a_2
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j

// Composable lambda singletons; the trailing ints of each call are the Compose change and default masks.
object LogoutDialogComposables {
    @kotlin.jvm.JvmStatic
    val lambda_1: Function2<k, Int, Unit> = androidx.c.e.d.c.a(1842156298, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            // Unlike the other "Back" icons, this one is built by androidx.c.c.a.b.c.a from
            // a_2.a(), not by a.a from a static field.
            al.a(androidx.c.c.a.b.c.a(a_2.a()), "Back", null, j.f(), composer, 3120, 4)
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    /**
     * The `as` scope is accepted to fit the three-argument shape, but the body never reads it.
     */
    @kotlin.jvm.JvmStatic
    val lambda_2: Function3<`as`, k, Int, Unit> = androidx.c.e.d.c.a(-801574996, false, { scope: `as`, composer: k, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.c()) {
            bG.a(
                "Verify & Logout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        } else {
            composer.m()
        }
    }) as Function3<`as`, k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_3: Function3<`as`, k, Int, Unit> = androidx.c.e.d.c.a(1760519933, false, { scope: `as`, composer: k, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.c()) {
            bG.a(
                "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070
            )
        } else {
            composer.m()
        }
    }) as Function3<`as`, k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_4: Function2<k, Int, Unit> = androidx.c.e.d.c.a(509934104, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            // Passing androidx.c.f.r.b.o.f() at position 5 clears the 32 bit, and 131070 minus 32
            // gives 131038.
            bG.a(
                "Exit Display Board", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 196614, 0, 131038
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_5: Function2<k, Int, Unit> = androidx.c.e.d.c.a(957798568, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            bG.a(
                "••••", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>
}
