/*
 * Holds fixed lambda values that inventory screens call with a k and an Int, and some also with an
 * `as` value first. All of them are built once, in declaration order, when the object is first
 * accessed. Each body tests its Int argument against a bit mask together with composer.c(). When
 * that test passes it calls composer.m() and nothing more. Otherwise it passes the same composer
 * into al.a, bG.a or both, with literal strings as arguments.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.a
import androidx.c.b.c.av
import androidx.c.c.a.a_2
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.d.c
import androidx.c.e.k
import androidx.c.f.l_2
import androidx.c.f.s.d

/**
 * Shared composable lambdas for the inventory screens. Each lambda skips its
 * content when the caller reports unchanged inputs and the composer is skipping.
 */
object InventoryComposables {

    /**
     * c.a receives an integer, false and the body, and its result is cast unchecked to the
     * two-argument function type. If that cast ever failed, it would throw during object
     * initialisation, and then no property of InventoryComposables could be read.
     */
    val backButtonIcon: (k, Int) -> Unit = c.a(
        1970749585, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            // This runs only if i masked with 0xb equals 0x2 and composer.c() is true. That
            // requires bit 1 set and bits 0 and 3 clear; bit 2 is ignored. For example, i = 2 or 6
            // gives 2 and can land here, while i = 3 gives 3 and i = 10 gives 10, so both go to
            // the else branch.
            composer.m()
        } else {
            // Every icon call in this object that passes null third and 0L fourth also ends with
            // 0x30 and 0xc. The calls that supply either of those arguments use different trailing
            // integers, so the integers must change together with the arguments.
            al.a(
                androidx.c.c.a.b.c.a(a_2.a()), "Back", null, 0L, composer,
                0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    val inventoryTitle: (k, Int) -> Unit = c.a(
        1157586610, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            // Every text call passes the literal first, nulls and zeros after it, and the composer
            // as the 18th argument. It then passes 0x6, 0 and 0x1fffe. Only three row lambdas
            // further down replace one of those nulls with a value, and they change the last
            // integer with it.
            bG.a(
                "Inventory Management", null,
                0L, 0L, null,
                null, null, 0L,
                null, null,
                0L, 0, false,
                0, 0, null,
                null, composer, 0x6,
                0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * Same body as searchIcon's twin searchLabelIcon; only the c.a integer differs. Editing one
     * leaves the other unchanged.
     */
    val searchIcon: (k, Int) -> Unit = c.a(
        -2066221173, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.F.a(a_2.a()), "Search",
                null, 0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    /**
     * Same body as searchByBarcodeText, apart from the c.a integer, so text changes must be made
     * in both if they are meant to match.
     */
    val searchByBarcodeHint: (k, Int) -> Unit = c.a(
        1276914284, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Search by Barcode / SKU", null,
                0L, 0L, null,
                null, null, 0L,
                null, null,
                0L, 0, false,
                0, 0, null,
                null, composer, 0x6,
                0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * Same body as clearSearchIconAlt, apart from the c.a integer.
     */
    val clearSearchIcon: (k, Int) -> Unit = c.a(
        -160944946, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.i.a(a_2.a()), "Clear Search",
                null, 0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    /**
     * scanBarcodeIcon, scanBarcodeIconTwo and scanBarcodeIconAlt run the same al.a call with the
     * same string and integers. They differ only in the integer given to c.a.
     */
    val scanBarcodeIcon: (k, Int) -> Unit = c.a(
        107931401, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.a.a(a_2.a()), "Scan Barcode",
                null, 0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    /**
     * This is three-parameter, with `as` first, so its test masks i with 0x51 instead of 0xb. The
     * cast target must keep the three-argument shape.
     */
    val addItemRow: (`as`, k, Int) -> Unit = c.a(
        -1718910685, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            // This runs only if i and 0x51 equals 0x10 and composer.c() is true: bit 4 set, bits 0
            // and 6 clear. For example, i = 0x10 or 0x12 gives 0x10 and can land here, while i =
            // 0x11 or 0x50 fails the test.
            composer.m()
        } else {
            // The icon call uses null as its third argument, so it keeps 0x30 and 0xc, unlike the
            // addItemButton version with the same literal.
            al.a(
                androidx.c.c.a.b.b_2.a(a_2.a()), "Add Item", null,
                0L, composer, 0x30, 0xc
            )
            // a.a, with a value built from 4f, runs between the icon call and the text call. The
            // same three-step order is used in addItemRow, addItemButton, editRow and deleteRow.
            a.a(av.a(l_2.b, d.c(4f)), composer, 0x6)
            bG.a(
                "Add Item", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * The trailing asterisk is part of the literal, as in stockQtyLabel, minLevelLabel, unitLabel
     * and costPriceLabel. skuBarcodeLabel and sellingPriceLabel have none.
     */
    val productNameLabel: (k, Int) -> Unit = c.a(
        -652459019, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Product Name *", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    val skuBarcodeLabel: (k, Int) -> Unit = c.a(
        -1418916445, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "SKU / Barcode", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * Identical to scanBarcodeIcon except for the c.a integer.
     */
    val scanBarcodeIconTwo: (k, Int) -> Unit = c.a(
        779490693, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.a.a(a_2.a()), "Scan Barcode",
                null, 0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    val stockQtyLabel: (k, Int) -> Unit = c.a(
        1440083000, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Stock Qty *", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    val minLevelLabel: (k, Int) -> Unit = c.a(
        -1607326623, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Min Level *", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    val unitLabel: (k, Int) -> Unit = c.a(
        1304055703, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Unit *", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    val costPriceLabel: (k, Int) -> Unit = c.a(
        -1743353920, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Cost Price *", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * No asterisk in this literal, unlike the price label above it.
     */
    val sellingPriceLabel: (k, Int) -> Unit = c.a(
        -354959782, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Selling Price", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * This is a three-parameter lambda, so it uses the 0x51 test, but its else branch is a single
     * text call with the default trailing integers.
     */
    val saveButton: (`as`, k, Int) -> Unit = c.a(
        940772312, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Save", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Same shape as saveButton, with a different literal and c.a integer.
     */
    val cancelButton: (`as`, k, Int) -> Unit = c.a(
        -817622615, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Cancel", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Two-parameter text lambda; bluetoothLabel and usbLabel below follow the same pattern.
     */
    val selectScannerLabel: (k, Int) -> Unit = c.a(
        1422588507, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Select External Scanner", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    val bluetoothLabel: (k, Int) -> Unit = c.a(
        1609808336, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Bluetooth", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    val usbLabel: (k, Int) -> Unit = c.a(
        2106423239, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "USB", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * Three-parameter, with the 0x51 test and one text call.
     */
    val scanRefreshButton: (`as`, k, Int) -> Unit = c.a(
        383101209, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Scan/Refresh", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Duplicate of clearSearchIcon apart from the c.a integer.
     */
    val clearSearchIconAlt: (k, Int) -> Unit = c.a(
        915919657, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.i.a(a_2.a()), "Clear Search",
                null, 0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    /**
     * Duplicate of scanBarcodeIcon apart from the c.a integer.
     */
    val scanBarcodeIconAlt: (k, Int) -> Unit = c.a(
        334559204, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.a.a(a_2.a()), "Scan Barcode",
                null, 0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    val searchLabelIcon: (k, Int) -> Unit = c.a(
        511309670, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.F.a(a_2.a()), "Search", null,
                0L, composer, 0x30, 0xc
            )
        }
    } as (k, Int) -> Unit

    /**
     * Duplicate of searchByBarcodeHint apart from the c.a integer.
     */
    val searchByBarcodeText: (k, Int) -> Unit = c.a(
        1891094983, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Search by Barcode / SKU", null,
                0L, 0L, null,
                null, null, 0L,
                null, null,
                0L, 0, false,
                0, 0, null,
                null, composer, 0x6,
                0, 0x1fffe
            )
        }
    } as (k, Int) -> Unit

    /**
     * Unlike addItemRow, which uses the same literals, this lambda fills extra arguments in both
     * the icon call and the text call.
     */
    val addItemButton: (`as`, k, Int) -> Unit = c.a(
        1913138018, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            // The third argument is built from 16f instead of null. The two trailing integers move
            // with it: 0x1b0 is 0x30 plus 0x180, and 0x8 is 0xc with 0x4 removed.
            al.a(
                androidx.c.c.a.b.b_2.a(a_2.a()), "Add Item",
                av.c(l_2.b, d.c(16f)), 0L, composer, 0x1b0, 0x8
            )
            a.a(av.a(l_2.b, d.c(4f)), composer, 0x6)
            // 0xfffe is 0x1fffe with bit 16 (0x10000) removed. Counting from zero, position 16 is
            // the one argument here that is not null, the value read through at.b(composer,
            // at.b).m().
            bG.a(
                "Add Item", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                at.b(composer, at.b).m(), composer, 0x6, 0, 0xfffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * This icon call fills the fourth argument instead of the third. In the shared pattern, that
     * argument is 0L.
     */
    val editIcon: (k, Int) -> Unit = c.a(
        235817927, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            // The fourth argument comes from at.a(composer, at.b).a() instead of 0L, and the last
            // integer is 0x4, which is 0xc with 0x8 removed.
            al.a(
                androidx.c.c.a.b.o.a(a_2.a()), "Edit", null,
                at.a(composer, at.b).a(), composer, 0x30, 0x4
            )
        }
    } as (k, Int) -> Unit

    /**
     * Same shape as editIcon, but with b.n, the literal "Delete", and .w() read from
     * at.a(composer, at.b) for the fourth argument.
     */
    val deleteIcon: (k, Int) -> Unit = c.a(
        1257243632, false
    ) { composer: k, i: Int ->
        if ((i and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.n.a(a_2.a()), "Delete", null,
                at.a(composer, at.b).w(), composer, 0x30, 0x4
            )
        }
    } as (k, Int) -> Unit

    /**
     * This is a three-parameter lambda with the 0x51 test. The icon comes first, then a.a with 4f,
     * then the "Edit" text.
     */
    val editRow: (`as`, k, Int) -> Unit = c.a(
        480631220, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            // Here the string argument is null, unlike in editIcon. The third argument is built
            // from 14f rather than 16f, with the same 0x1b0 and 0x8 as addItemButton.
            al.a(
                androidx.c.c.a.b.o.a(a_2.a()), null,
                av.c(l_2.b, d.c(14f)), 0L, composer, 0x1b0, 0x8
            )
            a.a(av.a(l_2.b, d.c(4f)), composer, 0x6)
            // The non-null position-16 argument comes from .n(), where addItemButton uses .m(). So
            // 0xfffe again differs from the default by bit 16.
            bG.a(
                "Edit", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                at.b(composer, at.b).n(), composer, 0x6, 0, 0xfffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * This mirrors editRow step for step, with b.n, "Delete", and the same 14f, 4f and .n()
     * values.
     */
    val deleteRow: (`as`, k, Int) -> Unit = c.a(
        436127817, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            al.a(
                androidx.c.c.a.b.n.a(a_2.a()), null,
                av.c(l_2.b, d.c(14f)), 0L, composer, 0x1b0, 0x8
            )
            a.a(av.a(l_2.b, d.c(4f)), composer, 0x6)
            bG.a(
                "Delete", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                at.b(composer, at.b).n(), composer, 0x6, 0, 0xfffe
            )
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Three-parameter lambda whose else branch is a single text call with the default trailing
     * integers, the same as saveButton and cancelButton.
     */
    val closeButton: (`as`, k, Int) -> Unit = c.a(
        438858964, false
    ) { scope: `as`, composer: k, i: Int ->
        if ((i and 0x51) == 0x10 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                "Close", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                null, composer, 0x6, 0, 0x1fffe
            )
        }
    } as (`as`, k, Int) -> Unit
}
