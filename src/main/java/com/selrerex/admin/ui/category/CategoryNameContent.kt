/*
 * Renders category.name as the first argument of bG.a each time the mask test lets the first
 * branch run.
 */
package com.selrerex.admin.ui.category

import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.r.b.o
import com.selrerex.admin.network.Category

/** Display name of the category. */
internal class CategoryNameContent(
    private val category: Category,
) : (k, Int) -> Unit {

    override fun invoke(composer: k, changed: Int) {
        // For example, changed 0b0110 masks to 0b0010, so the text is skipped only when
        // composer.c() is also true, while changed 0 always builds it.
        if (changed and 0b1011 != 0b0010 || !composer.c()) {
            bG.a(
                category.name,
                null, 0L, 0L, null,
                o.f(),
                null, 0L, null, null,
                0L, 0, false, 0, 0, null, null,
                composer, 0b110000000000000000, 0, 0b00011111111111011110
            )
        } else {
            composer.m()
        }
    }
}
