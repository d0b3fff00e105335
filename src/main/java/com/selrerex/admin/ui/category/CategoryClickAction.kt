/*
 * Stores the clicked category's id in the shared selected-id holder and then runs onDone, so
 * onDone runs after the write has been made.
 */
package com.selrerex.admin.ui.category

import androidx.c.e.ac
import com.selrerex.admin.network.Category

/** Sets the selected ID and fires the callback. */
internal class CategoryClickAction(
    private val category: Category,
    private val onDone: () -> Unit,
    private val selectedId: ac<Int?>,
) : () -> Unit {

    override fun invoke() {
        CategoryScreen.writeEditedIdValue(selectedId, category.id)
        onDone.invoke()
    }
}
