/*
 * Builds fifteen fixed lambdas. Each is made by passing an integer key, false and a block to
 * androidx.c.e.d.c.a, then cast to a function type taking a composer and an Int, with one extra
 * leading argument for nine of them. Every block first tests bits of its changed argument together
 * with composer.c(); when both hold it calls composer.m() and skips the rest. Otherwise it feeds
 * fixed labels, sizes and theme values read through at.a or at.b into al.a, bG.a or bt.a. Two row
 * lambdas pass two of the text lambdas to bt.a as their content.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.bt
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * Shared composable lambdas used by the order screen.
 */
object OrderScreenContent {

    // -----------------------------------------------------------------------
    // Header composable lambdas
    // -----------------------------------------------------------------------
    @JvmStatic
    val closeButtonLambda = androidx.c.e.d.c.a(-1854307822, false) { composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            // With the 0xb mask the skip path needs those bits to read 2: changed = 2 gives 2 and
            // 0xb = 2, while changed = 3 gives 3, so the body runs even when composer.c() is true.
            composer.m()
        } else {
            // Except for the label, the arguments null, 0L, 48 and 12 match
            // switchTableButtonLambda, which differs only in its key, its icon getter b.e and its
            // label.
            al.a(androidx.c.c.a.b.j.a(androidx.c.c.a.a_2.a()), "Close", null, 0L, composer, 48, 12)
        }
    } as (androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val switchTableButtonLambda = androidx.c.e.d.c.a(-600182018, false) { composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            al.a(androidx.c.c.a.b.e.a(androidx.c.c.a.a_2.a()), "Transfer Table", null, 0L, composer, 48, 12)
        }
    } as (androidx.c.e.k, Int) -> Unit

    // -----------------------------------------------------------------------
    // Item list composable lambdas
    // -----------------------------------------------------------------------
    @JvmStatic
    val newAdditionsTextLambda = androidx.c.e.d.c.a(547368316, false) { composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // The style comes from at.b and the color from at.a, each read with the same at.b
            // argument, and the text gets an 8-unit padding modifier from ag.a.
            val textStyle = at.b(composer, at.b).n()
            val fontWeight = androidx.c.f.r.b.o.f()
            val color = at.a(composer, at.b).d()
            bG.a("NEW ADDITIONS", ag.a(l_2.b, androidx.c.f.s.d.c(8.0f)), color, 0L, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196662, 0, 65496)
        }
    } as (androidx.c.e.k, Int) -> Unit

    /**
     * The first argument is ignored. With the 0x51 mask, changed = 16 may skip, while 17 gives 17
     * and 0x51 = 17 and always runs the body.
     */
    @JvmStatic
    val summaryRowLambda = androidx.c.e.d.c.a(-1290160735, false) { _: androidx.c.b.d.c, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val color = at.a(composer, at.b).c()
            val modifier = ag.a(av.a(l_2.b, 0.0f, 1), 0.0f, androidx.c.f.s.d.c(4.0f), 1)
            val shape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(4.0f))
            // newAdditionsTextLambda is passed as bt.a's content, so edits to that text appear
            // inside this row; the trailing 12582918 and 120 match the call in iconTextRowLambda.
            bt.a(modifier, shape, color, 0L, 0.0f, 0.0f, null, newAdditionsTextLambda, composer, 12582918, 120)
        }
    } as (androidx.c.b.d.c, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val decreaseButtonLambda = androidx.c.e.d.c.a(-1757949311, false) { composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            // Decrease and increase share the 20-unit size and the integers 432 and 0; they differ
            // only in the icon getter (n versus b_2) and the tint, w() versus a() from the same
            // at.a read.
            val icon = androidx.c.c.a.b.n.a(androidx.c.c.a.a_2.a())
            val tint = at.a(composer, at.b).w()
            al.a(icon, "Decrease", av.c(l_2.b, androidx.c.f.s.d.c(20.0f)), tint, composer, 432, 0)
        }
    } as (androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val increaseButtonLambda = androidx.c.e.d.c.a(2009333162, false) { composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            val icon = androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a())
            val tint = at.a(composer, at.b).a()
            al.a(icon, "Increase", av.c(l_2.b, androidx.c.f.s.d.c(20.0f)), tint, composer, 432, 0)
        }
    } as (androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val sentToKitchenTextLambda = androidx.c.e.d.c.a(1830424691, false) { composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.m()
        } else {
            val textStyle = at.b(composer, at.b).n()
            val fontWeight = androidx.c.f.r.b.o.f()
            // Unlike newAdditionsTextLambda, this color comes from androidx.c.f.g.j.d() rather
            // than from the composer, and the first trailing integer is 197046 instead of 196662.
            val color = androidx.c.f.g.j.d()
            bG.a("SENT TO KITCHEN", ag.a(l_2.b, androidx.c.f.s.d.c(8.0f)), color, 0L, null, fontWeight, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 197046, 0, 65496)
        }
    } as (androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val iconTextRowLambda = androidx.c.e.d.c.a(1196565336, false) { _: androidx.c.b.d.c, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // This a.a call with an 8-unit modifier runs before the colored bt.a box, a step
            // summaryRowLambda does not take.
            a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            val color = at.a(composer, at.b).r()
            val modifier = ag.a(av.a(l_2.b, 0.0f, 1), 0.0f, androidx.c.f.s.d.c(4.0f), 1)
            val shape = androidx.c.b.h.g.a(androidx.c.f.s.d.c(4.0f))
            bt.a(modifier, shape, color, 0L, 0.0f, 0.0f, null, sentToKitchenTextLambda, composer, 12582918, 120)
        }
    } as (androidx.c.b.d.c, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val emptyCartTextLambda = androidx.c.e.d.c.a(-499458023, false) { itemScope: androidx.c.b.d.c, composer: androidx.c.e.k, changed: Int ->
        var dirty = changed
        // The scope test fills the low bits only when the caller left them empty. For example,
        // changed = 16 becomes 18 or 20: 18 and 0x5b = 18 may skip, while 20 and 0x5b = 16 runs
        // the body.
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.b(itemScope)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && composer.c()) {
            composer.m()
        } else {
            // itemScope feeds this modifier, and it is also the value composer.b tested above, so
            // a change to it reaches dirty and prevents the skip.
            val modifier = androidx.c.b.d.c.a(itemScope, l_2.b, 0.0f, 1, null)
            val measurePolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
            // The hash, localMap and materialized modifier are all gathered before the steps
            // below, which consume them in a fixed order.
            val compositeKeyHash = androidx.b.O.d(composer, 0)
            val localMap = composer.s()
            val materialized = i_2.a(composer, modifier)
            val constructor = androidx.c.f.l.g.a.a()
            // Emit the layout node that centers the message inside the list item
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            // composer.n() opens a span that composer.p() closes at the end. The constructor step,
            // the bb.a writes, the hash step and the text must all stay between these two calls.
            composer.n()
            // When composer.b() is true, the constructor from g.a.a() goes to composer.a;
            // otherwise composer.o() is called and the constructor is unused.
            if (composer.b()) {
                composer.a(constructor)
            } else {
                composer.o()
            }
            // Each bb.a pairs one gathered value with its own g.a getter: measurePolicy with e(),
            // localMap with d(), and, after the hash step, materialized with c().
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            // The hash is written only when composer.b() is true or composer.r() reads back a
            // different value, so an unchanged hash skips both composer.a calls.
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash as Any)
                composer.a(compositeKeyHash as Any, setCompositeKeyHash)
            }
            bb.a(composer, materialized, androidx.c.f.l.g.a.c())
            // The message gets no modifier, only the theme color s() from at.a, and its trailing
            // integers 6 and 131066 differ from those of the bottom-bar labels.
            bG.a("Cart is empty. Tap items to add.", null, at.a(composer, at.b).s(), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            composer.p()
        }
    } as (androidx.c.b.d.c, androidx.c.e.k, Int) -> Unit

    // -----------------------------------------------------------------------
    // Bottom bar button contents
    // -----------------------------------------------------------------------
    @JvmStatic
    val splitBillButtonLambda = androidx.c.e.d.c.a(181021896, false) { _: `as`, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // The six bottom-bar lambdas all ignore their first argument and use the single weight
            // from o.f(). SPLIT BILL here passes 14 through androidx.b.O.n, while its small copy
            // passes 12.
            val fontWeight = androidx.c.f.r.b.o.f()
            bG.a("SPLIT BILL", null, 0L, androidx.b.O.n(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030)
        }
    } as (`as`, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val settleBillButtonLambda = androidx.c.e.d.c.a(1169224330, false) { _: `as`, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val fontWeight = androidx.c.f.r.b.o.f()
            // This is the same call as splitBillButtonLambda with only the label changed.
            bG.a("SETTLE BILL", null, 0L, androidx.b.O.n(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030)
        }
    } as (`as`, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val updateOrderButtonLambda = androidx.c.e.d.c.a(-328224946, false) { _: `as`, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val fontWeight = androidx.c.f.r.b.o.f()
            // UPDATE ORDER is the only full-size label that passes 16 instead of 14.
            bG.a("UPDATE ORDER", null, 0L, androidx.b.O.n(16), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030)
        }
    } as (`as`, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val splitBillSmallButtonLambda = androidx.c.e.d.c.a(382968385, false) { _: `as`, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val fontWeight = androidx.c.f.r.b.o.f()
            // The small variants keep the trailing integers 199686 and 131030 and change only the
            // value passed to androidx.b.O.n, here 12.
            bG.a("SPLIT BILL", null, 0L, androidx.b.O.n(12), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030)
        }
    } as (`as`, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val settleBillSmallButtonLambda = androidx.c.e.d.c.a(526840511, false) { _: `as`, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val fontWeight = androidx.c.f.r.b.o.f()
            bG.a("SETTLE BILL", null, 0L, androidx.b.O.n(12), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199686, 0, 131030)
        }
    } as (`as`, androidx.c.e.k, Int) -> Unit

    @JvmStatic
    val updateOrderSmallButtonLambda = androidx.c.e.d.c.a(713378427, false) { _: `as`, composer: androidx.c.e.k, changed: Int ->
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            // Unlike the other small labels, this one passes 0L where they pass an androidx.b.O.n
            // value, and its trailing integers are 196614 and 131038, so it does not share their
            // 12 size.
            bG.a("UPDATE ORDER", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 196614, 0, 131038)
        }
    } as (`as`, androidx.c.e.k, Int) -> Unit

}
