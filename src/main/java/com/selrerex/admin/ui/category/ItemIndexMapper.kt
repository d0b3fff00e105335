/*
 * Returns transform of items[p1]; an index outside items throws from the list lookup.
 */
package com.selrerex.admin.ui.category

import kotlin.jvm.functions.Function1

class ItemIndexMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int) = transform(items[p1])
}
