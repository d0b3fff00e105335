/*
 * Builds one lambda once, when the object is initialised, that either calls composer.m() or passes
 * a vector from a.a and the text "Back" to al.a.
 */
package com.selrerex.admin.ui.orders

import androidx.c.c.a.a.a.a
import androidx.c.d.al
import androidx.c.e.k

@Suppress("UNCHECKED_CAST")
object BackButtonComponents {
    // Back arrow icon, skipped when the composer reports that nothing changed.
    @JvmStatic
    val backButtonContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(-400167540, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                // Reached only when i masked by 0xB is exactly 2 and composer.c() is true: i = 2
                // or 6 qualifies, i = 3 does not.
                composer.m()
            } else {
                val backVec = a.a(androidx.c.c.a.a_2.a.a_3.a)
                val key = "Back"
                al.a(backVec, key, null, androidx.c.f.g.j.f(), composer, 3120, 4)
            }
        } as Function2<k, Int, Unit>
}
