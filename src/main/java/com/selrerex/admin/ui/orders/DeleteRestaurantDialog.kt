/*
 * Builds the delete confirmation message by taking a localized template and putting the selected
 * restaurant's name in place of its %1$s placeholder, then passes the finished text to bG.a with
 * the composer.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.ac
import androidx.c.e.k
import com.selrerex.admin.network.Restaurant
import com.selrerex.admin.ui.localization.Strings

/** Confirmation text of the delete-restaurant dialog, naming the selected restaurant. */
internal class DeleteRestaurantDialog(
    private val selectedRestaurant: ac<Restaurant?>
) : Function2<k, Int, Unit> {
    override operator fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            val template: String = Strings.localized("delete_restaurant_confirm", "Are you sure you want to remove %1\$s? This will hide it from your dashboard.", composer)
            // A null selection gives an empty name, so the placeholder is removed and the message
            // still shows, just without a name.
            val name: String = DashboardScreen.getSelectedRestaurant(selectedRestaurant)?.name ?: ""
            bG.a(template.replace("%1\$s", name, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
