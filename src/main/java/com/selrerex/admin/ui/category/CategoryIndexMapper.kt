/*
 * Maps an index to transform applied to the item at that index in items.
 */
package com.selrerex.admin.ui.category

import kotlin.jvm.functions.Function1

class CategoryIndexMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = transform(items[p1])
}
