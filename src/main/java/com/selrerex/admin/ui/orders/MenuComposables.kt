/*
 * Stores three prebuilt two-argument lambdas: a "More" icon drawn through al.a, and bG.a calls
 * with "Launch TV Token Display" and "Logout". Each has its own leading integer. Each calls
 * composer.m() in place of its body when the change bits equal 2 and composer.c() is true.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.k

// Composable lambda singletons; the trailing ints of each call are the Compose change and default masks.
object MenuComposables {
    @kotlin.jvm.JvmStatic
    val lambda_1: Function2<k, Int, Unit> = androidx.c.e.d.c.a(1280486901, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            // The final 12 sets bits 2 and 3, the positions left as null and 0L. The "Back" icons
            // pass 4 instead because they give j.f() at position 3.
            al.a(androidx.c.c.a.b.y.a(androidx.c.c.a.a_2.b_2.a), "More", null, 0L, composer, 48, 12)
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_2: Function2<k, Int, Unit> = androidx.c.e.d.c.a(458098157, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            bG.a(
                "Launch TV Token Display", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>

    @kotlin.jvm.JvmStatic
    val lambda_3: Function2<k, Int, Unit> = androidx.c.e.d.c.a(-1092562858, false, { composer: k, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.c()) {
            bG.a(
                "Logout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                6, 0, 131070
            )
        } else {
            composer.m()
        }
    }) as Function2<k, Int, Unit>
}
