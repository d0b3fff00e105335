/*
 * Builds the body of a menu-item card: an outer column holding an image box and a details column
 * with the name, a price row and an availability switch. Each layout node is set up by the same
 * sequence of policy, key hash, locals, materialised modifier, factory and composer.n() calls. The
 * five composer.n() calls match the five composer.p() calls, which are made innermost first. The
 * image URL is derived from the item name, and the price line is parsed from the item's price
 * strings. Switch changes go to AvailabilityToggleAction, and this class keeps no state of its
 * own.
 */
package com.selrerex.admin.ui.category

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.j
import androidx.c.b.c.q
import androidx.c.b.c.s
import androidx.c.b.c.t
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.bp
import androidx.c.d.bw
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2
import androidx.c.f.r.b.o
import androidx.c.f.r.f.i
import androidx.c.f.r.f.p

import b.a.l

import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.format.ImageKeyMapper
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function3

/**
 * selectable only fades the image box and the details column to 0.6. enabled, scope, viewModel,
 * category and navState are used only to build the switch's AvailabilityToggleAction.
 */
internal class MenuItemCardContent(
    private val menuItem: MenuItem,
    private val selectable: Boolean,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: CategoryViewModel,
    private val category: Category,
    private val navState: bp
) : Function3<s, k, Int, Unit> {
    override fun invoke(cardScope: s, composer: k, changed: Int) {
        // 0x51 keeps bits 64, 16 and 1. The body returns early only when 16 is the only one of
        // those set and composer.c() is true, e.g. changed = 16 or 48; changed = 0 always renders.
        if (changed and 0x51 == 0x10 && composer.c()) {
            composer.m()
            return
        }

        // Outer column: image box on top, details below
        val columnModifier = av.c(l_2.b, 0f, 1)
        val columnPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
        val columnKeyHash = O.d(composer, 0)
        val columnLocals = composer.s()
        val materializedColumn = i_2.a(composer, columnModifier)
        val columnFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        // composer.a(columnFactory) is used when composer.b() is true, otherwise composer.o() is
        // called. The box, details, price row and prices nodes repeat this choice.
        if (composer.b()) {
            composer.a(columnFactory)
        } else {
            composer.o()
        }
        bb.a(composer, columnPolicy, g.a.e())
        bb.a(composer, columnLocals, g.a.d())
        val setColumnKeyHash = g.a.f()
        // The key hash is written when composer.b() is true or when composer.r() differs from the
        // hash just computed, so an unchanged hash is not set again.
        if (composer.b() || composer.r() != columnKeyHash) {
            composer.a(columnKeyHash)
            composer.a(columnKeyHash, setColumnKeyHash)
        }
        bb.a(composer, materializedColumn, g.a.c())
        val columnScope: s = t.a

        // Locale.ROOT keeps the lowercasing the same under every device locale, so the substring
        // and table matches below do not vary with the locale.
        val computedName = menuItem.name.lowercase(Locale.ROOT)
        // Lollipop names, under either spelling, are handled before normalize. A name containing
        // "4" maps to the 4-piece key; otherwise one containing "6" maps to the 6-piece key, so a
        // name with both digits gets the 4-piece key. For example, "Chicken Lollypop 6 Pcs"
        // becomes "chickenlollipop6pcs". A lollipop name with neither digit goes to normalize and
        // may then hit the alias table.
        val imageName: String = if ((computedName.contains("chicken lollipop") or computedName.contains("chicken lollypop"))
            &&
            computedName.contains("4")
        ) "chickenlollipop4pcs"
        else if ((computedName.contains("chicken lollipop") or computedName.contains("chicken lollypop"))
            &&
            computedName.contains("6")
        ) "chickenlollipop6pcs"
        else ImageKeyMapper.normalize(computedName)

        // Some dishes share an image file stored under another name
        val imageFile = when (imageName) {
            "chickenlollipop" -> "chickenlollypop"
            "chillichicken" -> "chillichiken"
            "chickenkabab" -> "kebabs"
            "tandooriroti", "butterroti" -> "roti"
            "cokesprite" -> "cocacola"
            "garlicnaan" -> "butternaan"
            "jeerarice" -> "gheerice"
            "eggbiryani" -> "biriyani"
            "meduvada" -> "medhuvada"
            "lachhaparatha" -> "malabarparotha"
            "kulcha" -> "naan"
            "muttonroganjosh" -> "roganjosh"
            "vegbiryani" -> "splvegbiriyani"
            else -> imageName
        }

        // imageFile is the alias when imageName is a key in the table above, otherwise imageName
        // itself. For example, "tandooriroti" and "butterroti" both give "roti". Every URL gets
        // the same ?v=2 query, e.g. ".../assets/webp/roti.webp?v=2".
        val imageUrl = "${ApiConfig.protocol}://${ApiConfig.host}/assets/webp/$imageFile.webp?v=2"

        // Image box, faded when the item is not selectable
        val boxModifier = av.a(s.a(columnScope, l_2.b, 1f, false, 2, null), 0f, 1)
            .a(if (selectable) l_2.b else O.a(l_2.b, 0.6f))
        val boxPolicy = j.a(androidx.c.f.b_2.a.a(), false)
        val boxKeyHash = O.d(composer, 0)
        val boxLocals = composer.s()
        val materializedBox = i_2.a(composer, boxModifier)
        val boxFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(boxFactory)
        } else {
            composer.o()
        }
        bb.a(composer, boxPolicy, g.a.e())
        bb.a(composer, boxLocals, g.a.d())
        val setBoxKeyHash = g.a.f()
        if (composer.b() || composer.r() != boxKeyHash) {
            composer.a(boxKeyHash)
            composer.a(boxKeyHash, setBoxKeyHash)
        }
        bb.a(composer, materializedBox, g.a.c())

        // The image call gets the built URL and the item's name, and its modifier fills the image
        // box.
        l.a(
            imageUrl,
            menuItem.name,
            av.c(l_2.b, 0f, 1),
            null,
            null,
            null,
            androidx.c.f.j.j.a.a(),
            0f,
            null,
            0,
            false,
            null,
            composer,
            1573248,
            0,
            4024
        )

        // Ends the image box before the details column starts, so the details sit below it in the
        // outer column.
        composer.p()

        // Details column: name, then the price row
        val detailsModifier = ag.a(l_2.b, androidx.c.f.s.d.c(12f))
            .a(if (selectable) l_2.b else O.a(l_2.b, 0.6f))
        val detailsPolicy = q.a(androidx.c.b.c.d.c(), androidx.c.f.b_2.a.m(), composer, 0)
        val detailsKeyHash = O.d(composer, 0)
        val detailsLocals = composer.s()
        val materializedDetails = i_2.a(composer, detailsModifier)
        val detailsFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(detailsFactory)
        } else {
            composer.o()
        }
        bb.a(composer, detailsPolicy, g.a.e())
        bb.a(composer, detailsLocals, g.a.d())
        val setDetailsKeyHash = g.a.f()
        if (composer.b() || composer.r() != detailsKeyHash) {
            composer.a(detailsKeyHash)
            composer.a(detailsKeyHash, setDetailsKeyHash)
        }
        bb.a(composer, materializedDetails, g.a.c())

        // Shows the item name as given, not the lowercased form used for the image key.
        bG.a(
            menuItem.name,
            null,
            0L,
            0L,
            null,
            o.e(),
            null,
            0L,
            null,
            null,
            0L,
            p.b(),
            false,
            1,
            0,
            null,
            at.b(composer, at.b).j(),
            composer,
            196608,
            3120,
            55262
        )
        androidx.c.b.c.a.a(
            av.b(l_2.b, androidx.c.f.s.d.c(4f)),
            composer,
            6
        )

        // Price row: prices on one side, availability switch on the other
        val priceRowModifier = av.a(l_2.b, 0f, 1)
        val priceRowPolicy = aq.a(androidx.c.b.c.d.g(), androidx.c.f.b_2.a.k(), composer, 54)
        val priceRowKeyHash = O.d(composer, 0)
        val priceRowLocals = composer.s()
        val materializedPriceRow = i_2.a(composer, priceRowModifier)
        val priceRowFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(priceRowFactory)
        } else {
            composer.o()
        }
        bb.a(composer, priceRowPolicy, g.a.e())
        bb.a(composer, priceRowLocals, g.a.d())
        val setPriceRowKeyHash = g.a.f()
        if (composer.b() || composer.r() != priceRowKeyHash) {
            composer.a(priceRowKeyHash)
            composer.a(priceRowKeyHash, setPriceRowKeyHash)
        }
        bb.a(composer, materializedPriceRow, g.a.c())

        val price = menuItem.price.toDoubleOrNull() ?: 0.0
        val discountPrice = menuItem.discountPrice?.toDoubleOrNull() ?: 0.0

        val pricesAlignment = androidx.c.f.b_2.a.k()
        val pricesModifier = l_2.b
        val pricesPolicy = aq.a(androidx.c.b.c.d.a(), pricesAlignment, composer, 48)
        val pricesKeyHash = O.d(composer, 0)
        val pricesLocals = composer.s()
        val materializedPrices = i_2.a(composer, pricesModifier)
        val pricesFactory = g.a.a()
        if (composer.a() !is d_2) {
            O.c()
        }
        composer.n()
        if (composer.b()) {
            composer.a(pricesFactory)
        } else {
            composer.o()
        }
        bb.a(composer, pricesPolicy, g.a.e())
        bb.a(composer, pricesLocals, g.a.d())
        val setPricesKeyHash = g.a.f()
        if (composer.b() || composer.r() != pricesKeyHash) {
            composer.a(pricesKeyHash)
            composer.a(pricesKeyHash, setPricesKeyHash)
        }
        bb.a(composer, materializedPrices, g.a.c())

        // A valid discount shows the reduced price next to the struck-through original
        if (discountPrice > 0.0 && discountPrice < price) {
            // Worked case: price "200" and discountPrice "150" give 150.0 > 0.0 and 150.0 < 200.0,
            // so this branch shows "₹150.0" and then "₹200.0" struck through. A discountPrice of
            // "200" or "250" fails the second test and falls to the else branch. Each branch
            // brackets its texts between composer.b with its own key and composer.h().
            composer.b(-1197257329)
            val discountText = "₹$discountPrice"
            val discountStyle = at.b(composer, at.b).k()
            bG.a(
                discountText,
                null,
                at.a(composer, at.b).a(),
                0L,
                null,
                o.f(),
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
                discountStyle,
                composer,
                196608,
                0,
                65498
            )
            androidx.c.b.c.a.a(
                av.a(l_2.b, androidx.c.f.s.d.c(6f)),
                composer,
                6
            )
            // Doubles print with a decimal part, so a whole price shows as "₹200.0", not "₹200".
            val originalText = "₹$price"
            val originalStyle = at.b(composer, at.b).l()
            val lineThrough = i.d()
            bG.a(
                originalText,
                null,
                at.a(composer, at.b).s(),
                0L,
                null,
                null,
                null,
                0L,
                lineThrough,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                originalStyle,
                composer,
                100663296,
                0,
                65274
            )
            composer.h()
        } else {
            // Shows only the parsed price. This branch runs when there is no discount, when the
            // discount is zero or negative, or when it is not below the price.
            composer.b(-1196153946)
            val priceText = "₹$price"
            val priceStyle = at.b(composer, at.b).k()
            bG.a(
                priceText,
                null,
                0L,
                0L,
                null,
                o.f(),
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
                priceStyle,
                composer,
                196608,
                0,
                65502
            )
            composer.h()
        }
        // Ends the prices row, so the switch below sits beside it inside the price row.
        composer.p()
        // The switch's value is menuItem.isAvailable as passed in, and nothing here changes it.
        // The change handler is a fresh AvailabilityToggleAction built on each run of invoke.
        bw.a(
            menuItem.isAvailable,
            AvailabilityToggleAction(
                enabled,
                scope,
                viewModel,
                category,
                menuItem,
                navState
            ),
            O.c(l_2.b, 0.8f),
            null,
            false,
            null,
            null,
            composer,
            384,
            120
        )
        // Ends the price row, then the details column, then the outer column, in reverse of the
        // order they were opened.
        composer.p()
        composer.p()
        composer.p()
    }
}
