/*
 * Builds one menu item's entry from a MenuItemEntity, an enabled flag and a CategoryViewModel by
 * running the same setup sequence on the composer four times, nested as an outer block, an image
 * box, a details block and a price row inside the details block. The box receives a URL derived
 * from the item's name plus a FavouriteToggleAction and FavouriteToggleLabel. The details block
 * receives the name, and the price row receives a rupee price string and an
 * AvailabilityToggleAction. When enabled is false, the box and the details block get an extra
 * modifier built with 0.6f, while the outer block does not. Each composer.n() is paired with one
 * composer.p(), so adding or removing a block means keeping those calls in step.
 */
package com.selrerex.admin.ui.orders

import androidx.b.O
import androidx.c.b.c.ag
import androidx.c.b.c.aq
import androidx.c.b.c.av
import androidx.c.b.c.s
import androidx.c.d.ak
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.d.bw
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l.g
import androidx.c.f.l_2

import com.selrerex.admin.config.ApiConfig
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.format.ImageKeyMapper
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

import java.util.Locale

internal class MenuItemRowContent(
    private val menuItem: MenuItemEntity,
    private val enabled: Boolean,
    private val viewModel: CategoryViewModel
) : Function3<s, k, Int, Unit> {
    override fun invoke(scope: s, composer: k, changed: Int) {
        // The first branch runs unless changed masked by 81 equals exactly 16 and composer.c()
        // also returns true; for example changed = 18 masks to 16 and defers to composer.c(),
        // while changed = 17 masks to 17 and always takes this branch.
        if ((changed and 81) != 16 || !composer.c()) {
            val modifier = l_2.b as l_2

            // Outer column
            val columnModifier = av.c(modifier, 0.0f, 1)
            val columnPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), b_2.a.m(), composer, 0)
            val columnHash = O.d(composer, 0)
            val columnLocals = composer.s()
            val columnContent = i_2.a(composer, columnModifier)
            val columnFactory = g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            bb.a(composer, columnPolicy, g.a.e())
            bb.a(composer, columnLocals, g.a.d())
            val setColumnHash = g.a.f()
            if (composer.b() || composer.r() != columnHash) {
                composer.a(columnHash)
                composer.a(columnHash, setColumnHash)
            }
            bb.a(composer, columnContent, g.a.c())

            val lowerCase = menuItem.name.lowercase(Locale.ROOT)
            // Chicken lollipop names are keyed by piece count before the general mapper, so
            // "Chicken Lollypop 4 Pcs" becomes "chickenlollipop4pcs". The "4" test runs first, so
            // a name containing both 4 and 6 gets the 4-piece key, and a lollipop name with
            // neither digit falls through to ImageKeyMapper.
            var name = if ((lowerCase.contains("chicken lollipop") || lowerCase.contains("chicken lollypop")) && lowerCase.contains("4")) {
                "chickenlollipop4pcs"
            } else if ((lowerCase.contains("chicken lollipop") || lowerCase.contains("chicken lollypop")) && lowerCase.contains("6")) {
                "chickenlollipop6pcs"
            } else {
                ImageKeyMapper.normalize(lowerCase)
            }
            // Some items share an image or have it stored under a different file name
            if (name == "kulcha") {
                name = "naan"
            } else if (name == "garlicnaan") {
                name = "butternaan"
            } else if (name == "tandooriroti") {
                name = "roti"
            } else if (name == "butterroti") {
                name = "roti"
            } else if (name == "muttonroganjosh") {
                name = "roganjosh"
            } else if (name == "lachhaparatha") {
                name = "malabarparotha"
            } else if (name == "meduvada") {
                name = "medhuvada"
            } else if (name == "eggbiryani") {
                name = "biriyani"
            } else if (name == "chillichicken") {
                name = "chillichiken"
            } else if (name == "chickenkabab") {
                name = "kebabs"
            } else if (name == "vegbiryani") {
                name = "splvegbiriyani"
            } else if (name == "chickenlollipop") {
                name = "chickenlollypop"
            } else if (name == "jeerarice") {
                name = "gheerice"
            } else if (name == "cokesprite") {
                name = "cocacola"
            }
            val str = ApiConfig.protocol + "://" + ApiConfig.host + "/assets/webp/" + name + ".webp?v=2"

            // Image box, dimmed when the row is disabled
            val boxModifier = av.b(av.a(modifier, 0.0f, 1), androidx.c.f.s.d.c(80.0f))
                .a(if (this.enabled) modifier else O.a(modifier, 0.6f))
            val boxPolicy = androidx.c.b.c.j.a(b_2.a.a(), false)
            val boxHash = O.d(composer, 0)
            val boxLocals = composer.s()
            val boxContent = i_2.a(composer, boxModifier)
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
            val setBoxHash = g.a.f()
            if (composer.b() || composer.r() != boxHash) {
                composer.a(boxHash)
                composer.a(boxHash, setBoxHash)
            }
            bb.a(composer, boxContent, g.a.c())
            val boxScope = androidx.c.b.c.m.a as androidx.c.b.c.l
            b.a.l.a(str, menuItem.name, av.c(modifier, 0.0f, 1), null, null, null, androidx.c.f.j.j.a.a(), 0.0f, null, 0, false, null, composer, 1573248, 0, 4024)
            // The action captures this row's view model and item and the label captures the item,
            // so fresh instances are built each time this branch runs.
            ak.a(
                FavouriteToggleAction(this.viewModel, this.menuItem),
                av.c(ag.a(boxScope.a(modifier, b_2.a.c()), androidx.c.f.s.d.c(2.0f)), androidx.c.f.s.d.c(32.0f)),
                false,
                null,
                null,
                androidx.c.e.d.c.a(-1017213152, true, FavouriteToggleLabel(this.menuItem), composer, 54),
                composer,
                196608,
                28
            )
            // Pairs with the box's composer.n() and comes before the details block's setup, so the
            // box's calls finish before that block starts.
            composer.p()

            // Details column, dimmed when the row is disabled
            val detailsModifier = ag.a(modifier, androidx.c.f.s.d.c(6.0f))
                .a(if (this.enabled) modifier else O.a(modifier, 0.6f))
            val detailsPolicy = androidx.c.b.c.q.a(androidx.c.b.c.d.c(), b_2.a.m(), composer, 0)
            val detailsHash = O.d(composer, 0)
            val detailsLocals = composer.s()
            val detailsContent = i_2.a(composer, detailsModifier)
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
            val setDetailsHash = g.a.f()
            if (composer.b() || composer.r() != detailsHash) {
                composer.a(detailsHash)
                composer.a(detailsHash, setDetailsHash)
            }
            bb.a(composer, detailsContent, g.a.c())
            // Receives menuItem.name unchanged, not the lowercased key used for the image URL.
            bG.a(menuItem.name, null, 0L, O.n(12), null, androidx.c.f.r.b.o.d(), null, 0L, null, null, 0L, androidx.c.f.r.f.p.b(), false, 1, 0, null, at.b(composer, at.b).l(), composer, 199680, 3120, 55254)

            // Price and availability row
            val rowModifier = av.a(modifier, 0.0f, 1)
            val rowPolicy = aq.a(androidx.c.b.c.d.g() as androidx.c.b.c.d.e, b_2.a.k(), composer, 54)
            val rowHash = O.d(composer, 0)
            val rowLocals = composer.s()
            val rowContent = i_2.a(composer, rowModifier)
            val rowFactory = g.a.a()
            if (composer.a() !is d_2) {
                O.c()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            bb.a(composer, rowPolicy, g.a.e())
            bb.a(composer, rowLocals, g.a.d())
            val setRowHash = g.a.f()
            if (composer.b() || composer.r() != rowHash) {
                composer.a(rowHash)
                composer.a(rowHash, setRowHash)
            }
            bb.a(composer, rowContent, g.a.c())
            // The price's own string form follows the rupee sign with no rounding or grouping, so
            // a price whose string form is 120 gives "₹120".
            val price = "\u20b9" + menuItem.price
            bG.a(price, null, at.a(composer, at.b).a(), O.n(12), null, androidx.c.f.r.b.o.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, at.b(composer, at.b).l(), composer, 199680, 0, 65490)
            // Receives the item's current isAvailable value with an action capturing the same view
            // model and item, and this 0.6f modifier is applied whatever the enabled flag is.
            bw.a(menuItem.isAvailable, AvailabilityToggleAction(viewModel, menuItem), O.c(modifier, 0.6f), null, false, null, null, composer, 384, 120)
            // These three calls pair, innermost first, with the openings of the price row, the
            // details block and the outer block.
            composer.p()
            composer.p()
            composer.p()
        } else {
            // Reached only when the masked bits equal 16 and composer.c() is true, so none of the
            // setup above runs.
            composer.m()
        }
    }
}
