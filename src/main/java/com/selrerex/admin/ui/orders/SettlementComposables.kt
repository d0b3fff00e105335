/*
 * Holds one singleton whose fields each pass a fixed integer key, false and an object to
 * androidx.c.e.d.c.a, then cast the result to one of two lambda shapes: (k, Int) or (`as`, k,
 * Int). The private objects at the end implement Function2 or Function3. Each one first tests its
 * flags and composer.c(): when the test passes it emits its content, and otherwise it only calls
 * composer.m(). ActionBarContent and SettleBillContent also build a layout node through the same
 * fixed order of composer calls, from composer.n() through composer.p(). The fields are set once,
 * when the object is first initialised, and are read-only afterwards.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import kotlin.jvm.internal.Intrinsics

/**
 * Singleton holder of the composable lambda instances shared by the screens of this package.
 */
object SettlementComposables {

    /**
     * Every field follows this pattern: a distinct integer key, false, and one object, with the
     * result cast to the declared type. The field name and the object's name need not match; for
     * example, header wraps LiveStatusLabel. A field therefore yields exactly what its wrapped
     * object emits, so read the object, not the field name.
     */
    val header: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-166782818, false, LiveStatusLabel) as (k, Int) -> Unit

    /**
     * The three-argument shape adds an `as` receiver ahead of the composer and flags, and the
     * wrapped object must implement Function3 to match it.
     */
    val pageScaffold: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(566092360, false, GridViewContent) as (`as`, k, Int) -> Unit

    val pageBody: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(1262818097, false, FloorPlanContent) as (`as`, k, Int) -> Unit

    val toolbarTitle: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-873460230, false, AddTableContent) as (k, Int) -> Unit

    val loadingIndicator: (k, Int) -> Unit =
        androidx.c.e.d.c.a(1931845511, false, TableProfileLabel) as (k, Int) -> Unit

    val emptyState: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-2081707640, false, AddTableAction) as (k, Int) -> Unit

    val listItem: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-952637545, false, ConfirmPaymentContent) as (`as`, k, Int) -> Unit

    val summaryRow: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-1100293611, false, SummaryRowContent) as (k, Int) -> Unit

    val totalLabel: (k, Int) -> Unit =
        androidx.c.e.d.c.a(1379953996, false, ShareImageAction) as (k, Int) -> Unit

    val dividerLine: (k, Int) -> Unit =
        androidx.c.e.d.c.a(1266343501, false, DownloadPdfAction) as (k, Int) -> Unit

    val amountField: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-603566219, false, CloseButton) as (`as`, k, Int) -> Unit

    val dateLabel: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-1799442090, false, ShowQrAction) as (k, Int) -> Unit

    val statusBadge: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-200769985, false, CopyLinkMenuItem) as (k, Int) -> Unit

    val tagChip: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-67183074, false, ShareAction) as (k, Int) -> Unit

    val avatarImage: (k, Int) -> Unit =
        androidx.c.e.d.c.a(66403837, false, DownloadPdfMenuItem) as (k, Int) -> Unit

    val helpText: (k, Int) -> Unit =
        androidx.c.e.d.c.a(199990748, false, DeleteAction) as (k, Int) -> Unit

    val footerBar: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-977174367, false, DeleteLabelContent) as (`as`, k, Int) -> Unit

    val menuItem: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(1459384867, false, CancelButtonContent2) as (`as`, k, Int) -> Unit

    val sectionTitle: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-162227608, false, DeleteTableContent) as (k, Int) -> Unit

    val detailRow: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-1542740738, false, DeleteRowButtonContent) as (`as`, k, Int) -> Unit

    val priceLabel: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-561989956, false, CancelRowButtonContent) as (`as`, k, Int) -> Unit

    val checkoutHint: (k, Int) -> Unit =
        androidx.c.e.d.c.a(1987110551, false, DeleteTableRowContent) as (k, Int) -> Unit

    val receiptHeader: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-462715697, false, PaymentDetectedContent) as (k, Int) -> Unit

    val itemRow: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-1545806054, false, AddItemsContent) as (`as`, k, Int) -> Unit

    val discountBadge: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-2095142127, false, SettleBillContent2) as (`as`, k, Int) -> Unit

    val confirmDialog: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-1003691071, false, CancelOrderContent) as (`as`, k, Int) -> Unit

    val closeIcon: (k, Int) -> Unit =
        androidx.c.e.d.c.a(1093112014, false, TableSeatedContent) as (k, Int) -> Unit

    val backButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-488997433, false, TakeOrderContent) as (`as`, k, Int) -> Unit

    val saveButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-1756632759, false, ReleaseTableContent) as (`as`, k, Int) -> Unit

    val cancelActionButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-546584788, false, StartStaffOrderContent) as (`as`, k, Int) -> Unit

    val retryButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-1798524570, false, ViewTableLedgerContent) as (`as`, k, Int) -> Unit

    val addButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(262693045, false, AddButtonContent) as (`as`, k, Int) -> Unit

    val printButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(455797820, false, PrintButtonContent) as (`as`, k, Int) -> Unit

    /**
     * actionBar is one of the fields whose object is defined here; it wraps ActionBarContent,
     * which takes no `as` receiver.
     */
    val actionBar: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-1963362633, false, ActionBarContent) as (k, Int) -> Unit

    val cancelButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(1398950591, false, CancelButtonContent) as (`as`, k, Int) -> Unit

    val confirmSettlementButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(1421117800, false, ConfirmSettlementContent) as (`as`, k, Int) -> Unit

    /**
     * cancelDialogButton and cancelButton wrap two different objects, but their bodies are
     * identical. Changing the label in one does not change it in the other.
     */
    val cancelDialogButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(60392055, false, CancelDialogContent) as (`as`, k, Int) -> Unit

    val settleBillButton: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-2144600196, false, SettleBillContent) as (k, Int) -> Unit

    /**
     * refundButton, voidButton, reprintButton and closeButton wrap objects whose names refer to
     * guest phone numbers and points. Any change should follow the code's pairing, not the field
     * names.
     */
    val refundButton: (k, Int) -> Unit =
        androidx.c.e.d.c.a(900663646, false, GuestPhoneNumberLabel) as (k, Int) -> Unit

    val voidButton: (k, Int) -> Unit =
        androidx.c.e.d.c.a(-1896857539, false, EnterNumberHint) as (k, Int) -> Unit

    val reprintButton: (k, Int) -> Unit =
        androidx.c.e.d.c.a(451274186, false, PointsToRedeemLabel) as (k, Int) -> Unit

    val closeButton: (k, Int) -> Unit =
        androidx.c.e.d.c.a(20927913, false, ExamplePointsHint) as (k, Int) -> Unit

    val payButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-5460704, false, ApplyButton) as (`as`, k, Int) -> Unit

    val splitButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(794536356, false, ApplyMaxPointsButton) as (`as`, k, Int) -> Unit

    val tipButton: (`as`, k, Int) -> Unit =
        androidx.c.e.d.c.a(-719837633, false, RemoveDiscountButton) as (`as`, k, Int) -> Unit

    /**
     * Builds one node from an alignment-based measure policy and places a "!" label inside it,
     * using a fixed color, the size from androidx.b.O.n(12) and a weight.
     */
    private object ActionBarContent : Function2<k, Int, Unit> {
        override fun invoke(composer: k, flags: Int) {
            // The body runs unless the masked flags equal 2 and composer.c() is true. For flags 3,
            // 3 and 0xb is 3, not 2, so the body always runs. For flags 2, 2 and 0xb is 2, so
            // composer.c() decides whether to emit or to call composer.m().
            if ((flags and 0xb) != 2 || !composer.c()) {
                val modifier = l_2.b
                // The alignment from b_2.a.e() is turned into the measure policy by
                // androidx.c.b.c.j.a with false. Key hash, local map and materialized modifier are
                // then gathered in that order before any node call.
                b_2.a.e().also { alignment ->
                    androidx.c.b.c.j.a(alignment, false).also { measurePolicy ->
                        androidx.b.O.d(composer, 0).also { keyHash ->
                            composer.s().also { localMap ->
                                i_2.a(composer, modifier).also { materialized ->
                                    val factory = g.a.a()
                                    // androidx.b.O.c() is called whenever composer.a() is not a
                                    // d_2. This check comes before composer.n(), so the node calls
                                    // below only proceed once it has run.
                                    if (composer.a() !is d_2) androidx.b.O.c()
                                    // Emits the layout node and applies its policy, locals and modifier
                                    composer.n()
                                    // composer.b() picks one of two paths: composer.a(factory)
                                    // when it is true, composer.o() when it is false. Exactly one
                                    // of them runs between n() and the bb.a updates.
                                    if (composer.b()) {
                                        composer.a(factory)
                                    } else {
                                        composer.o()
                                    }
                                    // The policy, the local map and later the materialized
                                    // modifier are each passed to bb.a with their own g.a
                                    // accessor. They must stay paired with e(), d() and c()
                                    // respectively.
                                    bb.a(composer, measurePolicy, g.a.e())
                                    bb.a(composer, localMap, g.a.d())
                                    // The key hash is written only when composer.b() is true or
                                    // composer.r() differs from keyHash. If b() is false and r()
                                    // already equals the hash, both composer.a calls are skipped.
                                    g.a.f().also { setKeyHash ->
                                        if (composer.b() || !Intrinsics.areEqual(
                                                composer.r(),
                                                keyHash
                                            )
                                        ) {
                                            composer.a(keyHash)
                                            composer.a(
                                                keyHash, setKeyHash
                                            )
                                        }
                                    }
                                    bb.a(composer, materialized, g.a.c())
                                    val color = androidx.c.f.g.j.f()
                                    val weight = androidx.c.f.r.b.o.f()
                                    // The literal "!" goes first. The trailing integers 200070, 0
                                    // and 131026 sit beside the non-default arguments, so they
                                    // must be checked whenever an argument is added or removed.
                                    bG.a(
                                        "!", null, color, androidx.b.O.n(12), null, weight, null, 0L, null, null,
                                        0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
                                    )
                                    // composer.p() closes the sequence that composer.n() opened.
                                    // Anything emitted after it falls outside this node.
                                    composer.p()
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached only when the masked flags equal 2 and composer.c() is true, so nothing
                // is emitted on this pass.
                composer.m()
            }
        }
    }

    private object CancelButtonContent : Function3<`as`, k, Int, Unit> {
        override fun invoke(scope: `as`, composer: k, flags: Int) {
            // Functions with a receiver mask with 0x51 and compare to 16. For flags 16, 16 and
            // 0x51 is 16, so composer.c() decides the branch. For flags 17 the result is 17, so
            // the label is always emitted.
            if ((flags and 0x51) != 16 || !composer.c()) {
                // The body never reads scope; it passes only the literal "Cancel" and fixed
                // defaults. The trailing values 6, 0 and 131070 match the arguments that are left
                // at their defaults.
                bG.a(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            } else {
                composer.m()
            }
        }
    }

    private object ConfirmSettlementContent : Function3<`as`, k, Int, Unit> {
        override fun invoke(scope: `as`, composer: k, flags: Int) {
            if ((flags and 0x51) != 16 || !composer.c()) {
                // Unlike "Cancel", this call passes androidx.c.f.r.b.o.f() in the weight position.
                // Its trailing values change to 196614 and 131038 to go with that extra argument.
                bG.a(
                    "Confirm Settlement", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 196614, 0, 131038
                )
            } else {
                composer.m()
            }
        }
    }

    private object CancelDialogContent : Function3<`as`, k, Int, Unit> {
        override fun invoke(scope: `as`, composer: k, flags: Int) {
            if ((flags and 0x51) != 16 || !composer.c()) {
                bG.a(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            } else {
                composer.m()
            }
        }
    }

    private object PrintButtonContent : Function3<`as`, k, Int, Unit> {
        override fun invoke(scope: `as`, composer: k, flags: Int) {
            if ((flags and 0x51) != 16 || !composer.c()) {
                // An icon value built from androidx.c.c.a.a_2.a() is passed first, with l_2.b
                // sized through av.c at 14.0f. It comes before the "Print" label, which is given
                // androidx.b.O.n(12) in the fourth position.
                al.a(
                    androidx.c.c.a.b.E.a(androidx.c.c.a.a_2.a()), null,
                    av.c(l_2.b, androidx.c.f.s.d.c(14.0f)), 0L, composer, 432, 8
                )
                bG.a(
                    "Print", null, 0L, androidx.b.O.n(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131062
                )
            } else {
                composer.m()
            }
        }
    }

    /**
     * Lays out an icon, an 8.0f spacer and a "Settle Bill" label inside one node. The node's
     * measure policy comes from aq.a with the arrangement and alignment.
     */
    private object SettleBillContent : Function2<k, Int, Unit> {
        override fun invoke(composer: k, flags: Int) {
            if ((flags and 0xb) != 2 || !composer.c()) {
                // The alignment from b_2.a.k() and the arrangement from androidx.c.b.c.d.a() are
                // both needed before aq.a is called with the composer and 48.
                b_2.a.k().also { alignment ->
                    val modifier = l_2.b
                    androidx.c.b.c.d.a().also { arrangement ->
                        aq.a(arrangement, alignment, composer, 48).also { measurePolicy ->
                            androidx.b.O.d(composer, 0).also { keyHash ->
                                composer.s().also { localMap ->
                                    i_2.a(composer, modifier).also { materialized ->
                                        val factory = g.a.a()
                                        if (composer.a() !is d_2) androidx.b.O.c()
                                        // Emits the layout node and applies its policy, locals and modifier
                                        composer.n()
                                        if (composer.b()) {
                                            composer.a(factory)
                                        } else {
                                            composer.o()
                                        }
                                        bb.a(composer, measurePolicy, g.a.e())
                                        bb.a(composer, localMap, g.a.d())
                                        g.a.f().also { setKeyHash ->
                                            if (composer.b() || !Intrinsics.areEqual(
                                                    composer.r(),
                                                    keyHash
                                                )
                                            ) {
                                                composer.a(keyHash)
                                                composer.a(
                                                    keyHash, setKeyHash
                                                )
                                            }
                                        }
                                        bb.a(composer, materialized, g.a.c())
                                        val icon = androidx.c.c.a.b.I.a(androidx.c.c.a.a_2.a())
                                        // The icon call carries "Settle Bill" as its second
                                        // argument, and the color comes from androidx.c.d.at read
                                        // through the composer.
                                        al.a(
                                            icon, "Settle Bill", null,
                                            androidx.c.d.at.a(composer, androidx.c.d.at.b).a(), composer, 48, 4
                                        )
                                        // The spacer is emitted between the icon and the label, so
                                        // their order on screen is icon, gap, text. Removing it
                                        // joins the two.
                                        androidx.c.b.c.a.a(av.a(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
                                        bG.a(
                                            "Settle Bill", null, 0L, 0L, null, androidx.c.f.r.b.o.f(), null, 0L,
                                            null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038
                                        )
                                        // Ends the node that composer.n() began, after all three
                                        // children have been emitted inside it.
                                        composer.p()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                composer.m()
            }
        }
    }
}
