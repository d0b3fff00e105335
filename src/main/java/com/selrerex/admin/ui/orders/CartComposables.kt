/*
 * Holds a set of prebuilt lambdas, each made once by androidx.c.e.d.c.a from an integer key, the
 * flag false and a body, then cast to a function type taking k and an Int, with some also taking a
 * scope first. Callers invoke a stored lambda with a composer and a `changed` bitmask. Every body
 * except emptyContent uses that mask and composer.c() to choose between emitting content through
 * calls such as bG.a or al.a and only calling composer.m(). Most bodies pass a fixed string and
 * fixed arguments. emptyCartMessage and counterCheckoutScreen instead open a node with
 * composer.n(), set its properties through bb.a, emit children and close it with composer.p();
 * every field is a val set once when the object initializes.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * As a Kotlin object, its property initializers and the init block run once, in textual order, on
 * first access. Each `as` cast throws ClassCastException if androidx.c.e.d.c.a returns something
 * that is not the stated function type, and one failing cast would fail initialization of the
 * whole object, so every field would become unusable.
 */
object CartComposables {
    /**
     * Passes androidx.c.f.r.b.o.f() in the sixth position with 196614 and 131038 as the last
     * flags, the same argument set used by liveOrdersTitle and by the "Checkout" text in
     * counterCheckoutScreen; plain labels pass null there with 6 and 131070.
     */
    val menuTitle = androidx.c.e.d.c.a(
        1683985733,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            // Worked mask: 11 is binary 1011. With changed = 3, 3 and 11 = 3 ≠ 2, so this branch
            // runs whatever composer.c() returns. With changed = 2, 2 and 11 = 2, so it runs only
            // when composer.c() is false. Every two-argument lambda below repeats this exact test.
            bG.a(
                "Menu",
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.f(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196614,
                0,
                131038
            )
        } else {
            // On this path composer.m() is the only call, so this pass emits no text from this
            // lambda.
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Same body as printerSetupActionIcon, but under a different key, so the two are separate
     * lambdas.
     */
    val printerSetupIcon = androidx.c.e.d.c.a(
        224943144,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            // The content description "Printer Setup" is passed as the second argument, and the
            // colour comes from at.a(composer, at.b).a(). The final 48 and 4 are passed unchanged
            // to al.a.
            al.a(
                androidx.c.c.a.b.G.a(androidx.c.c.a.a_2.a()),
                "Printer Setup",
                null,
                at.a(composer, at.b).a(),
                composer,
                48,
                4
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Same body as newCartActionIcon, under a different key; it uses the same b_2 icon lookup as
     * increaseIconButton, but with no size argument.
     */
    val newCartIcon = androidx.c.e.d.c.a(
        -1621691475,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()),
                "New Cart",
                null,
                at.a(composer, at.b).a(),
                composer,
                48,
                4
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Unlike the other lambdas, it has no emitting branch, so a call either runs composer.m() or
     * does nothing at all.
     */
    val emptyContent = androidx.c.e.d.c.a(
        -347154481,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) == 2 && composer.c()) {
            // Reached only when (changed and 11) is exactly 2 and composer.c() is true, the
            // reverse of the test the other lambdas use to emit.
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * The only stored lambda whose first parameter is an androidx.c.b.d.c scope. It reaches that
     * scope through `dirty` rather than reading `changed` directly.
     */
    val emptyCartMessage = androidx.c.e.d.c.a(
        997966202,
        false
    ) { itemScope: androidx.c.b.d.c, composer: k, changed: Int ->
        var dirty = changed
        // Records whether the item scope changed when the caller left it undecided
        if ((changed and 14) == 0) {
            // Only when bits 14 (binary 1110) of changed are all clear does it consult
            // composer.b(itemScope). Example: changed = 0 gives dirty = 4 if that returns true, or
            // 2 if not. Changed = 18 has 18 and 14 = 2, so dirty stays 18 and the scope is not
            // checked.
            dirty = dirty or if (composer.b(itemScope)) 4 else 2
        }
        // 91 is binary 1011011. From the example above, dirty = 4 gives 0 and dirty = 2 gives 2,
        // neither equal to 18, so a call with changed = 0 always emits. Dirty = 18 gives 18 and 91
        // = 18, so it emits only if composer.c() is false.
        if ((dirty and 91) != 18 || !composer.c()) {
            // The item scope is used only here, as the receiver that derives the modifier from
            // l_2.b. The trailing 1 and null are passed as-is.
            val modifier = androidx.c.b.d.c.a(itemScope, l_2.b, 0.0f, 1, null)
            val contentAlignment = androidx.c.f.b_2.a.e()
            val measurePolicy = androidx.c.b.c.j.a(contentAlignment, false)
            // These values are computed before composer.n() opens the node, because the setters
            // below compare against them or store them.
            val compositeKeyHash = androidx.b.O.d(composer, 0)
            val localMap = composer.s()
            val materializedModifier = i_2.a(composer, modifier)
            val factory = androidx.c.f.l.g.a.a()
            // Emits the box's layout node and applies its properties
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            // composer.n() here is paired with composer.p() after the text, so the bG.a call emits
            // between them. Keep that pairing balanced when adding children.
            composer.n()
            // composer.b() picks the path: true creates the node from `factory`, false calls
            // composer.o() instead.
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.o()
            }
            // Measure policy, local map, composite key hash and finally the modifier are applied
            // in this fixed order, each through a setter obtained from androidx.c.f.l.g.a.
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            // Stores and applies the hash when composer.b() is true, or when composer.r() differs
            // from the value computed above; otherwise the stored hash is left as is.
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash as Any)
                composer.a(compositeKeyHash as Any, setCompositeKeyHash)
            }
            bb.a(composer, materializedModifier, androidx.c.f.l.g.a.c())
            // Unlike the plain labels, it passes a colour from at.a(composer, at.b).s() in the
            // third position and 131066 as the last flag.
            bG.a(
                "Cart is empty. Tap items to add.",
                null,
                at.a(composer, at.b).s(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131066
            )
            // Closes the node opened by composer.n() above. It sits inside the emitting branch, so
            // the skipped path never opens or closes a node.
            composer.p()
        } else {
            composer.m()
        }
    } as (androidx.c.b.d.c, k, Int) -> Unit

    /**
     * Uses al.a with an av.c size of 20.0f, at.a(...).w() for colour and flags 432 and 0. It
     * differs from decreaseSmallButton only in that size (18.0f) and in its key.
     */
    val decreaseIconButton = androidx.c.e.d.c.a(
        340936049,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.n.a(androidx.c.c.a.a_2.a()),
                "Decrease",
                av.c(l_2.b, androidx.c.f.s.d.c(20.0f)),
                at.a(composer, at.b).w(),
                composer,
                432,
                0
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Mirrors decreaseIconButton at 20.0f but uses the b_2 lookup and at.a(...).a() for colour, so
     * increase and decrease take different colour members.
     */
    val increaseIconButton = androidx.c.e.d.c.a(
        934281448,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()),
                "Increase",
                av.c(l_2.b, androidx.c.f.s.d.c(20.0f)),
                at.a(composer, at.b).a(),
                composer,
                432,
                0
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Worked mask for the three-argument lambdas: 81 is binary 1010001. With changed = 16, 16 and
     * 81 = 16, so it emits only if composer.c() is false. With changed = 17, 17 and 81 = 17 ≠ 16,
     * so it emits unconditionally. Same body and test as clearAction, under a different key.
     */
    val clearTextAction = androidx.c.e.d.c.a(
        -223063151,
        false
    ) { rowScope: `as`, composer: k, changed: Int ->
        if ((changed and 81) != 16 || !composer.c()) {
            bG.a(
                "Clear",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Same arguments as menuTitle except the string, so the two titles render alike apart from
     * their text.
     */
    val liveOrdersTitle = androidx.c.e.d.c.a(
        -767278710,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            bG.a(
                "Live Orders",
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.f(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196614,
                0,
                131038
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Duplicate of printerSetupIcon's body under its own key, 2099600423.
     */
    val printerSetupActionIcon = androidx.c.e.d.c.a(
        2099600423,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.G.a(androidx.c.c.a.a_2.a()),
                "Printer Setup",
                null,
                at.a(composer, at.b).a(),
                composer,
                48,
                4
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Duplicate of newCartIcon's body under its own key.
     */
    val newCartActionIcon = androidx.c.e.d.c.a(
        -1483400638,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()),
                "New Cart",
                null,
                at.a(composer, at.b).a(),
                composer,
                48,
                4
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * The 18.0f size is the only difference from decreaseIconButton's 20.0f, besides the key.
     */
    val decreaseSmallButton = androidx.c.e.d.c.a(
        -358710281,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.n.a(androidx.c.c.a.a_2.a()),
                "Decrease",
                av.c(l_2.b, androidx.c.f.s.d.c(18.0f)),
                at.a(composer, at.b).w(),
                composer,
                432,
                0
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * The 18.0f counterpart of increaseIconButton.
     */
    val increaseSmallButton = androidx.c.e.d.c.a(
        -1191474258,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            al.a(
                androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()),
                "Increase",
                av.c(l_2.b, androidx.c.f.s.d.c(18.0f)),
                at.a(composer, at.b).a(),
                composer,
                432,
                0
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Identical to clearTextAction apart from the key.
     */
    val clearAction = androidx.c.e.d.c.a(
        1044073081,
        false
    ) { rowScope: `as`, composer: k, changed: Int ->
        if ((changed and 81) != 16 || !composer.c()) {
            bG.a(
                "Clear",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Passes "OK" with the plain-label argument set and the 81/16 mask test shared by the
     * row-scoped lambdas.
     */
    val okButton = androidx.c.e.d.c.a(
        532923977,
        false
    ) { rowScope: `as`, composer: k, changed: Int ->
        if ((changed and 81) != 16 || !composer.c()) {
            bG.a(
                "OK",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (`as`, k, Int) -> Unit

    /**
     * The negated condition reduces to (changed and 11) == 2 && composer.c(), so the branches
     * match the other lambdas, only written in the opposite order.
     */
    val selectPrinterLabel = androidx.c.e.d.c.a(
        -1102278563,
        false
    ) { composer: k, changed: Int ->
        if (!((changed and 11) != 2 || !composer.c())) {
            composer.m()
        } else {
            bG.a(
                "Select Printer",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
    } as (k, Int) -> Unit

    /**
     * Same inverted test as selectPrinterLabel: composer.m() first, emission in the else branch.
     */
    val bluetoothLabel = androidx.c.e.d.c.a(
        910250578,
        false
    ) { composer: k, changed: Int ->
        if (!((changed and 11) != 2 || !composer.c())) {
            composer.m()
        } else {
            bG.a(
                "Bluetooth",
                null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6,
                0, 131070
            )
        }
    } as (k, Int) -> Unit

    /**
     * Same shape as bluetoothLabel, with "USB" as the text.
     */
    val usbLabel = androidx.c.e.d.c.a(
        777954249,
        false
    ) { composer: k, changed: Int ->
        if (!((changed and 11) != 2 || !composer.c())) {
            composer.m()
        } else {
            bG.a(
                "USB",
                null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6,
                0, 131070
            )
        }
    } as (k, Int) -> Unit

    /**
     * Row-scoped like clearAction, with "Scan/Refresh" as the text.
     */
    val scanRefreshButton = androidx.c.e.d.c.a(
        1678265883,
        false
    ) { rowScope: `as`, composer: k, changed: Int ->
        if ((changed and 81) != 16 || !composer.c()) {
            bG.a(
                "Scan/Refresh",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (`as`, k, Int) -> Unit

    /**
     * Because initializers run in textual order, this block runs after scanRefreshButton is
     * assigned and before cancelButton.
     */
    init {
        // Built but not kept
        androidx.c.e.d.c.a(1923249029, false) { composer: k, changed: Int ->
            if ((changed and 11) != 2 || !composer.c()) {
                al.a(androidx.c.c.a.b.n.a(androidx.c.c.a.a_2.a()), null, null, 0L, composer, 48, 12)
            } else {
                composer.m()
            }
        }
        androidx.c.e.d.c.a(826097916, false) { composer: k, changed: Int ->
            if ((changed and 11) != 2 || !composer.c()) {
                al.a(androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.a()), null, null, 0L, composer, 48, 12)
            } else {
                composer.m()
            }
        }
        androidx.c.e.d.c.a(1778270989, false) { rowScope: `as`, composer: k, changed: Int ->
            if ((changed and 81) != 16 || !composer.c()) {
                bG.a(
                    "Clear",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131070
                )
            } else {
                composer.m()
            }
        }
    }

    /**
     * Row-scoped, with the same argument set and 81/16 test as okButton.
     */
    val cancelButton = androidx.c.e.d.c.a(
        -1168844736,
        false
    ) { rowScope: `as`, composer: k, changed: Int ->
        if ((changed and 81) != 16 || !composer.c()) {
            bG.a(
                "Cancel",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (`as`, k, Int) -> Unit

    /**
     * The only lambda that builds a row: it opens a node, then emits an icon, an 8.0f av.a call
     * and the "Checkout" text, then closes the node.
     */
    val counterCheckoutScreen = androidx.c.e.d.c.a(
        995345712,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            val modifier = l_2.b
            val verticalAlignment = androidx.c.f.b_2.a.k()
            // Builds the measure policy from androidx.c.b.c.d.a() and the vertical alignment from
            // androidx.c.f.b_2.a.k(), with 48 passed through.
            val measurePolicy = aq.a(androidx.c.b.c.d.a(), verticalAlignment, composer, 48)
            val compositeKeyHash = androidx.b.O.d(composer, 0)
            val localMap = composer.s()
            val materializedModifier = i_2.a(composer, modifier)
            val factory = androidx.c.f.l.g.a.a()
            // Emits the row's layout node and applies its properties
            if (composer.a() !is d_2) {
                androidx.b.O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(factory)
            } else {
                composer.o()
            }
            bb.a(composer, measurePolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, localMap, androidx.c.f.l.g.a.d())
            val setCompositeKeyHash = androidx.c.f.l.g.a.f()
            // Same store-when-new-or-different rule for the composite key hash as in
            // emptyCartMessage.
            if (composer.b() || composer.r() != compositeKeyHash) {
                composer.a(compositeKeyHash as Any)
                composer.a(compositeKeyHash as Any, setCompositeKeyHash)
            }
            bb.a(composer, materializedModifier, androidx.c.f.l.g.a.c())
            // Emitted first inside the node, so it precedes the 8.0f call and the text. Its
            // content description is "Counter Checkout".
            al.a(
                androidx.c.c.a.b.I.a(androidx.c.c.a.a_2.a()),
                "Counter Checkout",
                null,
                at.a(composer, at.b).a(),
                composer,
                48,
                4
            )
            // Uses l_2.b with an 8.0f value through av.a, and is placed between the icon and text
            // calls.
            androidx.c.b.c.a.a(
                av.a(l_2.b, androidx.c.f.s.d.c(8.0f)),
                composer,
                6
            )
            // Uses the title argument set (o.f(), 196614, 131038) shared with menuTitle and
            // liveOrdersTitle.
            bG.a(
                "Checkout",
                null,
                0L,
                0L,
                null,
                androidx.c.f.r.b.o.f(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196614,
                0,
                131038
            )
            // Closes the row node. All three children must stay between composer.n() and this
            // call.
            composer.p()
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Plain label with the standard 6/131070 flags and the 11/2 mask test.
     */
    val guestPhoneNumberLabel = androidx.c.e.d.c.a(
        -2048033906,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            bG.a(
                "Guest Phone Number",
                null,
                0L,
                0L,
                null,
                null, null,
                0L,
                null,
                null,
                0L, 0,
                false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Plain label; same arguments as guestPhoneNumberLabel apart from the text.
     */
    val enterNumberLabel = androidx.c.e.d.c.a(
        -1215103345,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            bG.a(
                "Enter number",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0, 0, null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Plain label with "Points to Redeem".
     */
    val pointsToRedeemLabel = androidx.c.e.d.c.a(
        1062569122,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            bG.a(
                "Points to Redeem",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Plain label with "Enter points".
     */
    val enterPointsLabel = androidx.c.e.d.c.a(
        842788515,
        false
    ) { composer: k, changed: Int ->
        if ((changed and 11) != 2 || !composer.c()) {
            bG.a(
                "Enter points",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (k, Int) -> Unit

    /**
     * Row-scoped text lambda using the 81/16 mask test, with "Max" as the text.
     */
    val maxAction = androidx.c.e.d.c.a(
        790074380,
        false
    ) { rowScope: `as`, composer: k, changed: Int ->
        if ((changed and 81) != 16 || !composer.c()) {
            bG.a(
                "Max",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        } else {
            composer.m()
        }
    } as (`as`, k, Int) -> Unit
}
