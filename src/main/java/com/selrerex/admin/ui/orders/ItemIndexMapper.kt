package com.selrerex.admin.ui.orders

/** Applies [transform] to the item at the given index. */
class ItemIndexMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws before transform runs; null elements reach transform as null.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
