package com.selrerex.admin.ui.orders

/**
 * Maps an index to the item at that position in looseTag and applies rawData to it.
 */
class IndexedItemMapper(
    private val rawData: (Any?) -> Any?,
    private val looseTag: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a Number within looseTag's bounds; 2.7 truncates to index 2.
        val index = (p1 as Number).toInt()
        return rawData(looseTag[index])
    }
}
