/*
 * Stores two prebuilt lambdas that Kotlin creates once, when the object is first used: lambda_1
 * passes the literal "Add New Restaurant" to bG.a, and lambda_2 passes an icon built by a.a, with
 * the label "Back", to al.a.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.c.a.a.a.a
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.g.j

// Composable lambda singletons; the trailing ints of each call are the Compose change and default masks.
object AddRestaurantComposables {
    @kotlin.jvm.JvmStatic
    val lambda_1: Function2<k, Int, Unit> = androidx.c.e.d.c.a(402366861, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            // 131026 is 131070 with the 4, 8 and 32 bits cleared, which matches the explicit
            // values at argument positions 2, 3 and 5.
            bG.a(
                "Add New Restaurant", null, j.f(), O.n(20), null, androidx.c.f.r.b.o.f(), null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_2: Function2<k, Int, Unit> = androidx.c.e.d.c.a(-855269716, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            al.a(a.a(androidx.c.c.a.a_2.a.a_3.a), "Back", null, j.f(), composer, 3120, 4)
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>
}
