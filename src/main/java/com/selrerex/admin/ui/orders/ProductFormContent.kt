/*
 * Lays out a column holding a header row of nine weighted labels, a divider and a lazily built
 * list of the given inventory items. The column and the row are set up by the same sequence:
 * gather measure policy, key hash, locals and modifier, call composer.n(), call either
 * composer.a(factory) or composer.o(), then write each value with bb.a. The row is followed by
 * composer.p() before the divider, and the column by a second composer.p() at the end. Each list
 * row is drawn by InventoryListItemContent.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.`as`
import androidx.c.b.c.av
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2
import com.selrerex.admin.network.InventoryItem
import com.selrerex.admin.network.MenuItem

/**
 * Products table content: a header row of column labels, a divider and a lazy list
 * of inventory items.
 */
internal class ProductFormContent(
    private val items: List<InventoryItem>,
    private val menuItems: List<MenuItem>,
    private val onItemClick: (InventoryItem) -> Unit,
    private val onDelete: (InventoryItem) -> Unit
) : Function3<androidx.c.b.c.s, k, Int, Unit> {
    override fun invoke(scope: androidx.c.b.c.s, composer: k, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6, and the early exit needs bit 4 set with the other two clear.
        // For example, changed = 16 gives 16 and exits, while 17 gives 17 and renders.
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
            return
        }

        // This modifier reaches only the column, through i_2.a below; the header row builds its
        // own chain from l_2.b.
        val modifier = ag.a(av.c(l_2.b, 0f, 1), androidx.c.f.s.d.c(16f))

        // Column: header row, divider, lazy list
        val columnMeasurePolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
        // The key hash and locals are read before composer.n(), and the same b() result that picks
        // columnFactory also forces the hash write.
        val columnKeyHash = androidx.b.O.d(composer, 0)
        val columnLocals = composer.s()
        val columnModifier = i_2.a(composer, modifier)
        val columnFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
        val setColumnKeyHash = androidx.c.f.l.g.a.f()
        // The hash is written when b() is true or when the stored r() value differs. With matching
        // hashes and b() false, both writes are skipped.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash as Any)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())
        val columnScope: androidx.c.b.c.s = androidx.c.b.c.t.a

        // Table Header Row
        val headerModifier = av.a(l_2.b, 0f, 1)
        // The row background is the r() value of at.a(composer, at.b), and ag.a then adds the 8f
        // and 12f values.
        val backgroundModifier = androidx.c.b.i_2.a(headerModifier, at.a(composer, at.b).r(), null, 2)
        val paddingModifier = ag.a(backgroundModifier, androidx.c.f.s.d.c(8f), androidx.c.f.s.d.c(12f))

        // The row repeats the column's setup with its own key hash, so its hash check is
        // independent of the column's.
        val rowMeasurePolicy = aq.a(androidx.c.b.c.d.a(), androidx.c.f.b_2.a.k(), composer, 48)
        val rowKeyHash = androidx.b.O.d(composer, 0)
        val rowLocals = composer.s()
        val rowModifier = i_2.a(composer, paddingModifier)
        val rowFactory = androidx.c.f.l.g.a.a()
        if (composer.a() !is d_2) {
            androidx.b.O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, rowMeasurePolicy, androidx.c.f.l.g.a.e())
        bb.a(composer, rowLocals, androidx.c.f.l.g.a.d())
        val setRowKeyHash = androidx.c.f.l.g.a.f()
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash as Any)
            composer.a(rowKeyHash, setRowKeyHash)
        }
        bb.a(composer, rowModifier, androidx.c.f.l.g.a.c())
        val rowScope: `as` = androidx.c.b.c.at.a

        // 9 columns with weight-based sizing
        val headerFontWeight = androidx.c.f.r.b.o.f()

        // Product Name (weight 2.5f)
        bG.a(
            "Product Name", `as`.a(rowScope, l_2.b, 2.5f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // SKU/Barcode (weight 1.5f)
        bG.a(
            "SKU/Barcode", `as`.a(rowScope, l_2.b, 1.5f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Stock (weight 1f)
        bG.a(
            "Stock", `as`.a(rowScope, l_2.b, 1f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Min Level (weight 1f)
        bG.a(
            "Min Level", `as`.a(rowScope, l_2.b, 1f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Cost Price (weight 1.2f)
        bG.a(
            "Cost Price", `as`.a(rowScope, l_2.b, 1.2f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Sell Price (weight 1.2f)
        bG.a(
            "Sell Price", `as`.a(rowScope, l_2.b, 1.2f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Sellable (weight 1f)
        bG.a(
            "Sellable", `as`.a(rowScope, l_2.b, 1f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Linked Menu (weight 2f)
        bG.a(
            "Linked Menu", `as`.a(rowScope, l_2.b, 2f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )

        // Actions (weight 1.2f)
        bG.a(
            "Actions", `as`.a(rowScope, l_2.b, 1.2f, false, 2, null), 0L, 0L, null, headerFontWeight,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131036
        )
        // composer.p() is called once per composer.n(), innermost first: this call follows the
        // nine labels and must stay ahead of the divider.
        composer.p()

        // Divider
        androidx.c.d.T.a(null, 0f, 0L, composer, 0, 7)

        // Data list
        androidx.c.b.d.b_2.a(
            androidx.c.b.c.s.a(columnScope, l_2.b, 1f, false, 2, null),
            null,
            null,
            false,
            androidx.c.b.c.d.a(androidx.c.f.s.d.c(4f)),
            null,
            null,
            false,
            { lazyScope: androidx.c.b.d.s ->
                // Items without keys; content type comes from each item
                val itemCount = items.size
                // The key lambda and the list are wrapped together in IndexedItemMapper.
                // frozenItems is the same reference as items, since items is a val.
                val keyLambda = NullResultFunction.INSTANCE
                val frozenItems = items
                val keyLambdaFn = IndexedItemMapper(keyLambda, frozenItems)

                // Each row lambda receives all four constructor values; menuItems and both
                // callbacks are used nowhere else in this class.
                val contentLambda = androidx.c.e.d.c.a(
                    -632812321, true,
                    InventoryListItemContent(items, menuItems, onItemClick, onDelete)
                )

                // itemCount is read each time this lambda runs, so an empty list passes 0.
                lazyScope.a(itemCount, null, keyLambdaFn, contentLambda)
            },
            composer,
            24576,
            238
        )
        // This pairs with the first composer.n() and must stay last.
        composer.p()
    }
}
