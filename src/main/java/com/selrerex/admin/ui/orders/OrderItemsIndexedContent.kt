/*
 * Composes one row per index. It reads the order at that index from items and, when the index is
 * the last one of itemList, attaches the cached last-item lambda. It then passes the order and its
 * click handlers to OrderRow.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.OrderWithItems
import kotlinx.coroutines.CoroutineScope

class OrderItemsIndexedContent(
    private val items: List<OrderWithItems>,
    private val itemList: List<OrderWithItems>,
    private val onLastItemAction: () -> Unit,
    private val onItemClick: ((OrderWithItems) -> Unit)?,
    private val onItemLongClick: (OrderWithItems) -> Unit,
) : (androidx.c.b.d.c, Int, androidx.c.e.k, Int) -> Unit {
    override fun invoke(scope: androidx.c.b.d.c, index: Int, composer: androidx.c.e.k, changed: Int) {
        var dirty = changed
        // The scope and index bits are filled only when the caller left them zero. For example,
        // changed 0 with composer.b false and composer.d true gives 2 or 32 = 34.
        if (changed and 6 == 0) {
            dirty = changed or if (composer.b(scope)) 4 else 2
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        if (dirty and 0x93 == 146 && composer.c()) {
            composer.m()
        } else {
            if (androidx.c.e.m.a()) {
            }
            val item = items[index]
            val itemDirty = dirty and 14 or (dirty and 112)

            composer.b(506657067)
            composer.b(-260751076)
            // Runs the last-item action once the final row is composed, keyed by its index.
            if (index == itemList.lastIndex) {
                // With an empty itemList, lastIndex is -1, so no index matches. Note that index is
                // checked against itemList but reads from items.
                composer.b(-260749156)
                val key = composer.b(onLastItemAction)
                var next = composer.r()
                // A new lambda is built and stored only when composer.b reports that
                // onLastItemAction differs or composer.r() returns the k.a.a() value. Otherwise
                // the stored lambda is reused.
                if (key || next == androidx.c.e.k.a.a()) {
                    val effect: suspend CoroutineScope.() -> Unit = { onLastItemAction() }
                    next = effect
                    composer.a(next)
                }
                @Suppress("UNCHECKED_CAST")
                val callback = next as suspend CoroutineScope.() -> Unit
                composer.h()
                // Shifting itemDirty right by 3 and masking with 14 moves the index bits down. For
                // example, dirty 18 gives 2, so the flags are 64 or 2 = 66.
                androidx.c.e.G.a(index, callback, composer, 64 or (itemDirty shr 3 and 14))
            }
            composer.h()

            // A null onItemClick gives OrderRow a null onClick, while the long click is always
            // set.
            val clickWhenEnabled: (() -> Unit)? = onItemClick?.let { { it(item) } }
            val longClickWhenEnabled: () -> Unit = { onItemLongClick(item) }
            OrderRow(
                order = item,
                onClick = clickWhenEnabled,
                onLongClick = longClickWhenEnabled,
                composer = composer,
                changed = 8,
            )
            composer.h()

            if (androidx.c.e.m.a()) {
            }
        }
    }
}
