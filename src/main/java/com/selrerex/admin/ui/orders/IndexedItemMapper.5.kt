package com.selrerex.admin.ui.orders

/** Applies [transform] to the item at the given list index. */
class IndexedItemMapper<T, R>(
    private val transform: (T) -> R,
    private val items: List<T>
) : Function1<Int, R> {
    /**
     * An out-of-range index throws. transform reruns on every call and nothing is cached.
     */
    override fun invoke(index: Int): R = transform(items[index])
}
