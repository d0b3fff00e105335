/*
 * Ten lambdas are each built once, at object initialisation, by androidx.c.e.d.c.a with their own
 * integer key and false. Function2 lambdas test their Int against the mask 0xB. Function3 lambdas
 * ignore their `as` argument and test against 0x51. If the masked value matches and composer.c()
 * is true, the lambda calls composer.m(); otherwise it runs its body. Most bodies get a label from
 * Strings.localized, using a key and an English fallback, and pass it to bG.a. The refresh,
 * more-options and add lambdas also build a vector and hand it to al.a with a text.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.b.c.a
import androidx.c.b.c.ag
import androidx.c.b.c.av
import androidx.c.d.al
import androidx.c.d.at
import androidx.c.d.bG
import androidx.c.e.k
import androidx.c.f.l_2
import com.selrerex.admin.ui.localization.Strings

// Cached composable lambdas used by the restaurant screens. Each one skips its body
// when the composer reports that nothing changed.
@Suppress("UNCHECKED_CAST")
object RestaurantScreenActions {
    @JvmStatic
    val deleteRowContent: Function3<`as`, k, Int, Unit> =
        androidx.c.e.d.c.a(1814833323, false) { _: `as`, composer: k, stableFlags: Int ->
            if ((stableFlags and 0x51) == 16 && composer.c()) {
                // 0x51 keeps bits 0, 4 and 6, so only flags that mask to 16, such as 16 or 48, can
                // reach here.
                composer.m()
            } else {
                // The label is fetched again on every run of this branch, so the lambda never
                // keeps an earlier result.
                val deleteLabel = Strings.localized("delete", "Delete", composer)
                bG.a(
                    deleteLabel, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        } as Function3<`as`, k, Int, Unit>

    @JvmStatic
    val cancelRowContent: Function3<`as`, k, Int, Unit> =
        androidx.c.e.d.c.a(-1209327686, false) { _: `as`, composer: k, stableFlags: Int ->
            if ((stableFlags and 0x51) == 16 && composer.c()) {
                composer.m()
            } else {
                // Same shape as deleteRowContent, differing only in the lookup key, the fallback
                // text and the key given to androidx.c.e.d.c.a.
                val cancelLabel = Strings.localized("cancel", "Cancel", composer)
                bG.a(
                    cancelLabel, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        } as Function3<`as`, k, Int, Unit>

    @JvmStatic
    val deleteRestaurantContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(2119845567, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                // 0xB keeps bits 0, 1 and 3, so i = 2 or 6 masks to 2 and may skip, while i = 3
                // masks to 3 and always runs the body.
                composer.m()
            } else {
                val label = Strings.localized("delete_restaurant", "Delete Restaurant", composer)
                bG.a(
                    label, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        } as Function2<k, Int, Unit>

    @JvmStatic
    val myRestaurantsContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(1752498990, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                composer.m()
            } else {
                val label = Strings.localized("my_restaurants", "My Restaurants", composer)
                bG.a(
                    label, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        } as Function2<k, Int, Unit>

    @JvmStatic
    val refreshContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(1898783708, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                composer.m()
            } else {
                // A new vector is requested on each run of this branch rather than held in a field
                // of the object.
                val refreshVec = androidx.c.c.a.b.E.a(androidx.c.c.a.a_2.a())
                // The text beside the vector is a literal, not passed through Strings.localized,
                // so it stays in English.
                al.a(refreshVec, "Refresh", null, 0L, composer, 48, 12)
            }
        } as Function2<k, Int, Unit>

    @JvmStatic
    val moreOptionsContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(-967271227, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                composer.m()
            } else {
                val moreVec = androidx.c.c.a.b.y.a(androidx.c.c.a.a_2.a())
                al.a(moreVec, "More options", null, 0L, composer, 48, 12)
            }
        } as Function2<k, Int, Unit>

    @JvmStatic
    val logoutContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(714857188, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                composer.m()
            } else {
                val label = Strings.localized("logout", "Logout", composer)
                bG.a(
                    label, null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        } as Function2<k, Int, Unit>

    @JvmStatic
    val offlineSyncContent: Function2<k, Int, Unit> =
        androidx.c.e.d.c.a(2113591275, false) { composer: k, i: Int ->
            if ((i and 0xB) == 2 && composer.c()) {
                composer.m()
            } else {
                // Unlike the other labels here, this one also gets a colour from z(), typography
                // from l() and an alignment from androidx.c.f.r.f.h.d().
                val labelOfflineCant = Strings.localized(
                    "offline_cannot_sync",
                    "Offline Mode: Cannot sync changes.",
                    composer
                )
                val textColor = at.a(composer, at.b).z()
                val typography = at.b(composer, at.b).l()
                val textAlign = androidx.c.f.r.f.h.d()
                // The second argument applies ag.a to l_2.b and a value built from 8.0f. textAlign
                // is passed through androidx.c.f.r.f.h.c before use.
                bG.a(
                    labelOfflineCant, ag.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f)), textColor, 0L, null, null,
                    null, 0L, null, androidx.c.f.r.f.h.c(textAlign), 0L, 0, false, 0, 0, null, typography,
                    composer, 48, 0, 65016
                )
            }
        } as Function2<k, Int, Unit>

    @JvmStatic
    val retryConnectionContent: Function3<`as`, k, Int, Unit> =
        androidx.c.e.d.c.a(-1067651516, false) { _: `as`, composer: k, stableFlags: Int ->
            if ((stableFlags and 0x51) == 16 && composer.c()) {
                composer.m()
            } else {
                // The label is a fixed literal that skips Strings.localized, so unlike most labels
                // here it has no lookup key.
                bG.a(
                    "Retry Connection", null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
                )
            }
        } as Function3<`as`, k, Int, Unit>

    @JvmStatic
    val addRestaurantContent: Function3<`as`, k, Int, Unit> =
        androidx.c.e.d.c.a(-1895668955, false) { _: `as`, composer: k, stableFlags: Int ->
            if ((stableFlags and 0x51) == 16 && composer.c()) {
                composer.m()
            } else {
                // The three calls below run in a fixed order: al.a with the vector, a.a with a
                // value built from 8.0f, then bG.a with the label. Reordering them changes the
                // sequence of calls made with composer.
                val addVec = androidx.c.c.a.b.b_2.a(androidx.c.c.a.a_2.b_2.a)
                al.a(addVec, "Add", null, 0L, composer, 48, 12)
                a.a(av.a(l_2.b as l_2, androidx.c.f.s.d.c(8.0f)), composer, 6)
                val addLabel = Strings.localized("add_restaurant", "Add Restaurant", composer)
                val restaurantStyle = androidx.c.f.r.b.o.f()
                // Typography here comes from h(), not l() as in offlineSyncContent, and both it
                // and restaurantStyle are read again on every run.
                val typography = at.b(composer, at.b).h()
                bG.a(
                    addLabel, null, 0L, 0L, null, restaurantStyle, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, typography, composer, 196608, 0, 65502
                )
            }
        } as Function3<`as`, k, Int, Unit>
}
