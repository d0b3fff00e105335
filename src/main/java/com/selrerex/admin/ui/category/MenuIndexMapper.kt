/*
 * Applies transform to the element of items at the given index and returns the result.
 */
package com.selrerex.admin.ui.category

import kotlin.jvm.functions.Function1

class MenuIndexMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = transform(items[p1])
}
