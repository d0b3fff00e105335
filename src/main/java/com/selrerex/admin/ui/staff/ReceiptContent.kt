/*
 * Builds a receipt preview from one receipt configuration, one restaurant record and three
 * pre-formatted strings, laid out as a vertical stack of lines. ReceiptContent takes its data once
 * through the constructor and is then used as a Kotlin Function3. Its only method, invoke, reads
 * the fields without changing them. Each header line is gated by the layout type together with its
 * own show flag, and some also need a non-blank value. The order, item and total lines are fixed
 * sample text, and the footer message always closes the preview. Every nested group in invoke
 * repeats the same open, configure, fill and close sequence, so the call order inside each group
 * must be kept when lines are added or moved.
 */
package com.selrerex.admin.ui.staff

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.d.bG
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.i_2
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.r.f.h

import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.ui.format.IdFormatSpec

import java.util.Locale

/**
 * Receipt preview: header lines chosen by the receipt configuration, followed by fixed sample order lines.
 */
internal class ReceiptContent(
    private val entity: ReceiptConfigEntity,
    private val restaurant: RestaurantEntity,
    private val taxNumber: String,
    private val idFormat: IdFormatSpec,
    private val safetyNumber: String
) : Function3<s, k, Int, Unit> {
    /**
     * The whole result is the sequence of calls made on composer, in the order written, so moving
     * a call moves its line in the preview.
     */
    override fun invoke(scope: s, composer: k, changed: Int) {
        // Only the bits of changed that are set in 81 are tested. For example, 16 passes (16 and
        // 81 = 16) but 17 fails (17 and 81 = 17). Any value with bit 0 or bit 6 set, or bit 4
        // clear, therefore takes the else branch, and the first branch also needs composer.c() to
        // return true.
        if ((changed and 81) == 16 && composer.c()) {
            composer.m()
        } else {
            // modifier, horizontalAlignment and verticalArrangement feed only the outer group
            // opened below, which stays open until the last composer.p() in this method.
            val modifier = av.a(ag.a(l_2.b, androidx.c.f.s.d.c(24.0f)), 0.0f, 1)
            val horizontalAlignment = androidx.c.f.b_2.a.n()
            val verticalArrangement = androidx.c.b.c.d.a(androidx.c.f.s.d.c(4.0f))
            val columnPolicy = q.a(verticalArrangement, horizontalAlignment, composer, 54)
            // The key hash is read before the group opens and compared with composer.r() after the
            // factory step, so these calls must stay in this order.
            val columnKeyHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnModifier = i_2.a(composer, modifier)
            val columnFactory = androidx.c.f.l.g.a.a()
            // This check, composer.n(), the factory-or-o() choice and the bb.a calls form a fixed
            // sequence repeated for every group in this method, so copy it whole when adding a
            // group.
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            // Exactly one of the two calls runs per pass. When composer.b() is true the factory is
            // passed in; otherwise composer.o() is called instead.
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
            val columnSetKeyHash = androidx.c.f.l.g.a.f()
            // The key hash is written only when composer.b() is true or composer.r() differs from
            // the value read before the group opened, which avoids rewriting an unchanged value.
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash)
                composer.a(columnKeyHash, columnSetKeyHash)
            }
            // The materialized modifier is applied last, after the policy and locals, matching the
            // order used in every other group here.
            bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())

            // Each composer.b(key) is matched by a composer.h() after its if block whether or not
            // the condition holds, so the pair stays balanced on both paths. Each key number is
            // distinct within this method.
            composer.b(1060591268)
            // A layoutType exactly equal to "DEFAULT" (case-sensitive) shows the logo whatever
            // showLogo says, and with any other value showLogo alone decides. The same rule gates
            // every header line and the order ID and token entries below.
            if (entity.layoutType == "DEFAULT" || entity.showLogo) {
                // Placeholder logo box
                val logoSize = av.c(l_2.b, androidx.c.f.s.d.c(48.0f))
                val logoModifier = androidx.c.b.i_2.a(logoSize, j.c(), androidx.c.b.h.g.a(androidx.c.f.s.d.c(8.0f)))
                val boxPolicy = androidx.c.b.c.j.a(androidx.c.f.b_2.a.e(), false)
                val boxKeyHash = O.d(composer, 0)
                val boxLocals = composer.s()
                val boxModifier = i_2.a(composer, logoModifier)
                val boxFactory = androidx.c.f.l.g.a.a()
                if (composer.a() !is d_2) {
                    O.c()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(boxFactory)
                } else {
                    composer.o()
                }
                bb.a(composer, boxPolicy, androidx.c.f.l.g.a.e())
                bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
                val boxSetKeyHash = androidx.c.f.l.g.a.f()
                if (composer.b() || composer.r() != boxKeyHash) {
                    composer.a(boxKeyHash)
                    composer.a(boxKeyHash, boxSetKeyHash)
                }
                bb.a(composer, boxModifier, androidx.c.f.l.g.a.c())
                bG.a("LOGO", null, j.f(), O.n(10), null, o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200070, 0, 131026)
                // Closes the logo group opened by composer.n(). The 8.0f call after it is still
                // inside the if, so it runs only when the logo block runs.
                composer.p()
                androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            }
            composer.h()
            composer.b(1060608576)
            if (entity.layoutType == "DEFAULT" || entity.showRestaurantName) {
                // Locale.ROOT makes the result independent of the device locale; for example "Cafe
                // Istanbul" becomes "CAFE ISTANBUL" everywhere.
                val restaurantName = restaurant.name.uppercase(Locale.ROOT)
                bG.a(restaurantName, null, 0L, O.n(16), null, o.f(), androidx.c.f.r.b.e.d(), 0L, null, h.c(h.d()),
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130454)
            }
            composer.h()
            composer.b(1060621497)
            // The address line needs only the layout test, so it is shown even when the restaurant
            // has no address.
            if (entity.layoutType == "DEFAULT" || entity.showAddress) {
                var address = restaurant.address
                // Only null is replaced by the sample text. An empty or whitespace-only address is
                // passed through unchanged.
                if (address == null) {
                    address = "123 Main Street, City"
                }
                bG.a(address, null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, h.c(h.d()), 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 130486)
            }
            composer.h()
            composer.b(1060633233)
            // Unlike the lines above, the ZIP line also needs a non-blank pincode even under
            // "DEFAULT". A null, empty or whitespace-only pincode hides it, so pincode "  " with
            // showPincode true shows nothing.
            if ((entity.layoutType == "DEFAULT" || entity.showPincode) && !restaurant.pincode.isNullOrBlank()) {
                bG.a("ZIP: " + restaurant.pincode, null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null,
                    h.c(h.d()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130486)
            }
            composer.h()
            composer.b(1060645657)
            // Same double test as the ZIP line: the flag or "DEFAULT", plus a phone number that is
            // neither null nor blank.
            if ((entity.layoutType == "DEFAULT" || entity.showPhone) && !restaurant.phoneNumber.isNullOrBlank()) {
                bG.a("PHONE: " + restaurant.phoneNumber, null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L,
                    null, h.c(h.d()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130486)
            }
            composer.h()
            composer.b(1060658606)
            // taxNumber is a non-null String, so only blankness hides this line. With taxLabel
            // "TAX" and taxNumber "12345" the text is "TAX: 12345".
            if ((entity.layoutType == "DEFAULT" || entity.showTaxNumber) && taxNumber.isNotBlank()) {
                bG.a(idFormat.taxLabel + ": " + taxNumber, null, 0L, O.n(12), null, null,
                    androidx.c.f.r.b.e.d(), 0L, null, h.c(h.d()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                    130486)
            }
            composer.h()
            composer.b(1060671642)
            // Built like the tax line, using safetyLabel and safetyNumber, and hidden when
            // safetyNumber is blank.
            if ((entity.layoutType == "DEFAULT" || entity.showSafetyNumber) && safetyNumber.isNotBlank()) {
                bG.a(idFormat.safetyLabel + ": " + safetyNumber, null, 0L, O.n(12), null, null,
                    androidx.c.f.r.b.e.d(), 0L, null, h.c(h.d()), 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                    130486)
            }
            composer.h()
            // From here the calls run on every pass regardless of entity, except the order ID and
            // token entries inside the order row.
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(8.0f)), composer, 6)
            bG.a("--------------------------------", null, j.d(), O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130994)

            // The order row holds up to two entries. With a non-DEFAULT layout and both
            // showOrderId and showToken false, the row group is still opened and closed but holds
            // nothing.
            val orderRowModifier = av.a(l_2.b, 0.0f, 1)
            val orderRowPolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.j(), composer, 6)
            val orderRowKeyHash = O.d(composer, 0)
            val orderRowLocals = composer.s()
            val orderRowMaterialized = i_2.a(composer, orderRowModifier)
            val orderRowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(orderRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, orderRowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, orderRowLocals, androidx.c.f.l.g.a.d())
            val orderRowSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != orderRowKeyHash) {
                composer.a(orderRowKeyHash)
                composer.a(orderRowKeyHash, orderRowSetKeyHash)
            }
            bb.a(composer, orderRowMaterialized, androidx.c.f.l.g.a.c())
            composer.b(-1303414982)
            // The order number is fixed sample text and is not read from any field.
            if (entity.layoutType == "DEFAULT" || entity.showOrderId) {
                bG.a("ORDER: #1002", null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 130998)
            }
            composer.h()
            composer.b(-1303408941)
            if (entity.layoutType == "DEFAULT" || entity.showToken) {
                bG.a("TOKEN: 45", null, 0L, O.n(12), null, o.f(), androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 130966)
            }
            composer.h()
            // Closes the order row group. The divider after it belongs to the outer group again.
            composer.p()
            bG.a("--------------------------------", null, j.d(), O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130994)

            // Sample order lines for the preview
            val firstItemRowModifier = av.a(l_2.b, 0.0f, 1)
            // Each sample item row is its own group holding a name and a price, opened and closed
            // the same way as the order row.
            val firstItemRowPolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.j(), composer, 6)
            val firstItemRowKeyHash = O.d(composer, 0)
            val firstItemRowLocals = composer.s()
            val firstItemRowMaterialized = i_2.a(composer, firstItemRowModifier)
            val firstItemRowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(firstItemRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, firstItemRowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, firstItemRowLocals, androidx.c.f.l.g.a.d())
            val firstItemRowSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != firstItemRowKeyHash) {
                composer.a(firstItemRowKeyHash)
                composer.a(firstItemRowKeyHash, firstItemRowSetKeyHash)
            }
            bb.a(composer, firstItemRowMaterialized, androidx.c.f.l.g.a.c())
            bG.a("1x Margherita Pizza", null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3078, 0, 130998)
            // The sample prices are plain strings with no number formatting or currency symbol
            // applied.
            bG.a("299.00", null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3078, 0, 130998)
            composer.p()

            val secondItemRowModifier = av.a(l_2.b, 0.0f, 1)
            val secondItemRowPolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.j(), composer, 6)
            val secondItemRowKeyHash = O.d(composer, 0)
            val secondItemRowLocals = composer.s()
            val secondItemRowMaterialized = i_2.a(composer, secondItemRowModifier)
            val secondItemRowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(secondItemRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, secondItemRowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, secondItemRowLocals, androidx.c.f.l.g.a.d())
            val secondItemRowSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != secondItemRowKeyHash) {
                composer.a(secondItemRowKeyHash)
                composer.a(secondItemRowKeyHash, secondItemRowSetKeyHash)
            }
            bb.a(composer, secondItemRowMaterialized, androidx.c.f.l.g.a.c())
            bG.a("2x Garlic Bread", null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 3078, 0, 130998)
            // The total row's 479.00 equals 299.00 + 180.00, so changing either sample price means
            // updating the total string by hand.
            bG.a("180.00", null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 3078, 0, 130998)
            composer.p()
            bG.a("--------------------------------", null, j.d(), O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130994)

            val totalRowModifier = av.a(l_2.b, 0.0f, 1)
            val totalRowPolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.j(), composer, 6)
            val totalRowKeyHash = O.d(composer, 0)
            val totalRowLocals = composer.s()
            val totalRowMaterialized = i_2.a(composer, totalRowModifier)
            val totalRowFactory = androidx.c.f.l.g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(totalRowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, totalRowPolicy, androidx.c.f.l.g.a.e())
            bb.a(composer, totalRowLocals, androidx.c.f.l.g.a.d())
            val totalRowSetKeyHash = androidx.c.f.l.g.a.f()
            if (composer.b() || composer.r() != totalRowKeyHash) {
                composer.a(totalRowKeyHash)
                composer.a(totalRowKeyHash, totalRowSetKeyHash)
            }
            bb.a(composer, totalRowMaterialized, androidx.c.f.l.g.a.c())
            bG.a("TOTAL", null, 0L, O.n(12), null, o.f(), androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 199686, 0, 130966)
            bG.a("479.00", null, 0L, O.n(12), null, o.f(), androidx.c.f.r.b.e.d(), 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 199686, 0, 130966)
            composer.p()
            androidx.c.b.c.a.a(av.b(l_2.b, androidx.c.f.s.d.c(12.0f)), composer, 6)
            // footerMessage has no layout, flag or blank check, so it is passed on every pass
            // exactly as stored.
            bG.a(entity.footerMessage, null, 0L, O.n(12), null, null, androidx.c.f.r.b.e.d(), 0L, null, h.c(h.d()),
                0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130486)
            // Closes the outer group opened before the logo check. Every composer.n() in this
            // method has a matching composer.p(), including the conditional logo pair.
            composer.p()
        }
    }
}
