/*
 * Shows the size of category.menuItems followed by " items" as one line of text. A category with
 * three menu items reads "3 items", and an empty one reads "0 items".
 */
package com.selrerex.admin.ui.category

import androidx.c.d.bG
import androidx.c.e.k
import com.selrerex.admin.network.Category

/** Item count subtitle. */
internal class CategoryItemCountContent(
    private val category: Category,
) : (k, Int) -> Unit {

    override fun invoke(composer: k, changed: Int) {
        if (changed and 0b1011 != 0b0010 || !composer.c()) {
            val countText = "${category.menuItems.size} items"
            bG.a(
                countText,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null,
                composer, 0, 0, 0b00011111111111111110
            )
        } else {
            composer.m()
        }
    }
}
