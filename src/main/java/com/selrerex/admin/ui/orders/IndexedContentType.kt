package com.selrerex.admin.ui.orders

import kotlin.jvm.internal.Lambda

// Maps a list index to the content type of the item at that index
class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
