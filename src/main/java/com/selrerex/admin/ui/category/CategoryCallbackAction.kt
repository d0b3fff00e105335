package com.selrerex.admin.ui.category

import com.selrerex.admin.network.Category

/** Invokes the callback with the category. */
internal class CategoryCallbackAction(
    private val onSelect: (Category) -> Unit,
    private val category: Category,
) : () -> Unit {

    /**
     * Passes the category captured at construction, not a later lookup.
     */
    override fun invoke() {
        onSelect(category)
    }
}
