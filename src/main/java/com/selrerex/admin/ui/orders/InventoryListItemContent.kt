/*
 * Builds one row of an inventory list for a given index, passing each InventoryItem field to bG.a
 * as text. invoke folds the incoming change flags into a dirty mask and then either emits the full
 * row or only calls composer.m(). For the row it looks up the item, resolves its linked MenuItem
 * name, and opens an outer node holding the field texts and a nested node holding two actions
 * built from the click and edit callbacks. The calls on composer must keep their order, because
 * each opening call is closed later in reverse: n() by p(), and b with an Int key by h().
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.at
import androidx.c.b.c.av
import androidx.c.b.d.c
import androidx.c.b.i_2
import androidx.c.d.ak
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.e.m
import androidx.c.f.l_2
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.network.MenuItem

/**
 * Implements the function type (c, Int, k, Int) -> Unit, so one instance can be passed wherever
 * that lambda is expected; the two lists and both callbacks are shared by every index it is
 * invoked with.
 */
class InventoryListItemContent(
    private val items: List<InventoryItem>,
    private val menuItems: List<MenuItem>,
    private val onItemClick: (InventoryItem) -> Unit,
    private val onItemEdit: (InventoryItem) -> Unit
) : (c, Int, k, Int) -> Unit {
    /**
     * Inside this method the name items means the c parameter, which hides the list property of
     * the same name.
     */
    override fun invoke(items: c, index: Int, composer: k, changed: Int) {
        // Example: changed = 0 with both checks false gives dirty = 2 or 16 = 18, and 18 and 0x93
        // is 18, not 146, so the row is built.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.b(items)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // The masked value can only equal 146 (128 + 16 + 2) when bit 128 comes in through
        // changed; only then, and if composer.c() is true, does the else branch run.
        if ((dirty and 0x93) != 146 || !composer.c()) {
            if (m.a()) {
                // Trace hook for the lazy list item; left empty.
            }
            // this.items is needed because of the shadowed parameter; an index past the list's end
            // throws IndexOutOfBoundsException.
            val item = this.items[index]
            // Only bits 2, 4 and 8 of dirty survive this mask.
            val itemDirty = dirty and 0xe
            composer.b(-1543459682)
            // Equality counts as low stock: 5 in stock with a minimum of 5 is flagged.
            val isLowStock = item.stockQuantity <= item.minStockLevel
            // Low-stock rows get a light red background.
            val backgroundColor = if (isLowStock) {
                androidx.c.f.g.l.a(4294962158L)
            } else {
                androidx.c.f.g.j.k()
            }
            // A null menuItemId yields false for every menu item, so the name falls back to
            // "None"; with duplicate ids the first match wins.
            val linkedMenuItem = menuItems.firstOrNull { menuItem ->
                item.menuItemId?.let { menuItem.id == it.toInt() } ?: false
            }
            val linkedMenuItemName = linkedMenuItem?.name ?: "None"

            // Row node holding one column per item field plus the action buttons.
            val rowModifier = ag.a(
                i_2.a(av.a(l_2.b, 0.0f, 1), backgroundColor, null, 2),
                androidx.c.f.s.d.c(8.0f),
                androidx.c.f.s.d.c(12.0f)
            )
            // The 48 passed here differs from the 0 used for the nested actions node.
            val rowMeasurePolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.k(), composer, 48)
            val compositeKeyHash = androidx.b.O.d(composer, 0)
            val localMap = composer.s()
            val materializedModifier = androidx.c.f.i_2.a(composer, rowModifier)
            val nodeFactory = androidx.c.f.l.g.a.a()
            // Checks the type of composer.a() before any node is created.
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            // Chooses between composer.a(nodeFactory) and composer.o() based on composer.b().
            if (composer.b()) {
                composer.a(nodeFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            // The hash is written only when composer.b() is true or the stored composer.r() value
            // differs, so an unchanged hash causes no write.
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash)
                composer.a(compositeKeyHash, setCompositeKeyHash)
            }
            bb.a(composer, materializedModifier, androidx.c.f.l.g.a.c())
            // Every cell modifier below is built from this scope with l_2.b and a float: 2.5 for
            // the name, 1.5 for the SKU, 1.0 for the stock quantity and minimum, 1.2 for both
            // prices and the actions, 1.0 for the sellable flag, and 2.0 for the menu name.
            val rowScope: `as` = at.a

            bG.a(
                item.name,
                `as`.a(rowScope, l_2.b, 2.5f, false, 2, null),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                androidx.c.f.r.f.p.b(), false, 1, 0, null, null,
                composer, 0, 3120, 120828
            )
            // A null SKU shows as "-".
            val sku = item.sku ?: "-"
            bG.a(
                sku,
                `as`.a(rowScope, l_2.b, 1.5f, false, 2, null),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer, 0, 0, 131068
            )
            val stockText = "${item.stockQuantity} ${item.unit}"
            val stockModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
            // This keyed group wraps only the choice of colour and is closed by the h() a few
            // lines down.
            composer.b(-549277122)
            val stockColor = if (isLowStock) {
                androidx.c.f.g.j.g()
            } else {
                androidx.c.d.at.a(composer, androidx.c.d.at.b).q()
            }
            composer.h()
            val stockWeight = if (isLowStock) {
                androidx.c.f.r.b.o.f()
            } else {
                androidx.c.f.r.b.o.c()
            }
            bG.a(
                stockText,
                stockModifier,
                stockColor, 0L, null, stockWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer, 0, 0, 131032
            )
            bG.a(
                "${item.minStockLevel} ${item.unit}",
                `as`.a(rowScope, l_2.b, 1.0f, false, 2, null),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer, 0, 0, 131068
            )
            bG.a(
                "\u20b9${item.costPrice}",
                `as`.a(rowScope, l_2.b, 1.2f, false, 2, null),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer, 0, 0, 131068
            )
            // A null selling price shows "-" with no symbol; otherwise it gets the same escaped
            // prefix as the cost column.
            val sellingPriceText = item.sellingPrice?.let { "\u20b9$it" } ?: "-"
            bG.a(
                sellingPriceText,
                `as`.a(rowScope, l_2.b, 1.2f, false, 2, null),
                0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer, 0, 0, 131068
            )
            // Sellable items show "Yes" and get the same weight value that low-stock quantities
            // use.
            val sellableText = if (item.isSellable) "Yes" else "No"
            val sellableModifier = `as`.a(rowScope, l_2.b, 1.0f, false, 2, null)
            val sellableWeight = if (item.isSellable) {
                androidx.c.f.r.b.o.f()
            } else {
                androidx.c.f.r.b.o.c()
            }
            bG.a(
                sellableText,
                sellableModifier,
                0L, 0L, null, sellableWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null,
                composer, 0, 0, 131036
            )
            val menuItemModifier = `as`.a(rowScope, l_2.b, 2.0f, false, 2, null)
            bG.a(
                linkedMenuItemName,
                menuItemModifier,
                0L, 0L, null, null, null, 0L, null, null, 0L,
                androidx.c.f.r.f.p.b(), false, 1, 0, null, null,
                composer, 0, 3120, 120828
            )

            // Nested row node for the two action buttons.
            val actionsModifier = `as`.a(rowScope, l_2.b, 1.2f, false, 2, null)
            val actionsArrangement = androidx.c.b.c.d.a()
            val actionsMeasurePolicy = aq.a(actionsArrangement, androidx.c.f.b_2.a.j(), composer, 0)
            val actionsKeyHash = androidx.b.O.d(composer, 0)
            val actionsLocalMap = composer.s()
            val actionsMaterializedModifier = androidx.c.f.i_2.a(composer, actionsModifier)
            val actionsNodeFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(actionsNodeFactory)
            } else {
                composer.o()
            }
            bb.a(composer, actionsMeasurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, actionsLocalMap, androidx.c.f.l.g.a.d())
            val setActionsKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != actionsKeyHash) {
                composer.a(actionsKeyHash)
                composer.a(actionsKeyHash, setActionsKeyHash)
            }
            bb.a(composer, actionsMaterializedModifier, androidx.c.f.l.g.a.c())

            composer.b(-1632709877)
            // Because itemDirty keeps no bits of 0x70, ((0 xor 0x30) > 32) is always true and
            // (itemDirty and 0x30) == 32 is always false, so this reduces to
            // composer.b(onItemClick) or composer.b(item).
            val clickInvalid = composer.b(onItemClick) or
                (((itemDirty and 0x70) xor 0x30) > 32 && composer.b(item) || (itemDirty and 0x30) == 32)
            // Reuses the stored lambda only when neither check reported a change and the stored
            // value is not the k.a.a() value; otherwise a new ItemClickInvoker for this item is
            // built and stored via composer.a.
            val cachedClick = composer.r()
            val clickAction: () -> Unit
            if (!clickInvalid && cachedClick !== k.a.a()) {
                clickAction = cachedClick as () -> Unit
            } else {
                clickAction = ItemClickInvoker(onItemClick, item)
                composer.a(clickAction as Any)
            }
            composer.h()
            ak.a(clickAction, null, false, null, null, InventoryComposables.editIcon, composer, 196608, 30)

            composer.b(-1632702611)
            // Same reduction as for the click action, with onItemEdit in place of onItemClick.
            val editInvalid = composer.b(onItemEdit) or
                (((itemDirty and 0x70) xor 0x30) > 32 && composer.b(item) || (itemDirty and 0x30) == 32)
            val cachedEdit = composer.r()
            val editAction: () -> Unit
            if (!editInvalid && cachedEdit !== k.a.a()) {
                editAction = cachedEdit as () -> Unit
            } else {
                editAction = ItemActionInvoker(onItemEdit, item)
                composer.a(editAction as Any)
            }
            composer.h()
            ak.a(editAction, null, false, null, null, InventoryComposables.deleteIcon, composer, 196608, 30)

            // Two p() calls close the nested actions node and then the outer row node, matching
            // the two n() calls above.
            composer.p()
            composer.p()
            androidx.c.d.T.a(null, 0.0f, 0L, composer, 0, 7)
            // Closes the keyed group opened with -1543459682, after the divider-like T.a call, so
            // the trailing call sits inside that group.
            composer.h()
            if (m.a()) {
                // Trace hook for the lazy list item; left empty.
            }
        } else {
            composer.m()
        }
    }
}
