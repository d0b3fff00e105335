/*
 * Supplies the toggle button's text by reading the shared editing holder through
 * CategoryScreen.isAvailable on each run, so writing that flag switches labels.
 */
package com.selrerex.admin.ui.category

import androidx.b.O
import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k

/** Label of the add-category toggle button; reads "Cancel" while the form is open. */
internal class AddCategoryButtonLabel(
    private val editing: ac<Boolean>,
) : (`as`, k, Int) -> Unit {

    override fun invoke(rowScope: `as`, composer: k, changed: Int) {
        // With changed equal to 0b0010000 the mask matches, so the text is skipped only if
        // composer.c() is also true.
        if (changed and 0b1010001 != 0b0010000 || !composer.c()) {
            bG.a(
                if (CategoryScreen.isAvailable(editing)) "Cancel" else "Add Category",
                null, 0L, O.n(12), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062
            )
        } else {
            composer.m()
        }
    }
}
