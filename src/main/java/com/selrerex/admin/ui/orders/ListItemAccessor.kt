/*
 * Applies transform to the element of items at the given index, which must be a Number within the
 * list's bounds.
 */
package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

class ListItemAccessor(
    private val transform: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(index: Any?): Any? {
        return transform.invoke(items[(index as Number).toInt()])
    }
}
