/*
 * Shows one text line built from restaurantName, a space and userRole in parentheses; a name Cafe
 * and a role CHEF give "Cafe (CHEF)". readUiState is called once for each of the two fields.
 */
package com.selrerex.admin.ui.orders

import androidx.c.d.bG
import androidx.c.e.aW
import androidx.c.e.k
import com.selrerex.admin.ui.viewmodels.ChefUiState

internal class RestaurantTitleText(
    private val uiState: aW<ChefUiState>
) : (k, Int) -> Unit {
    override fun invoke(composer: k, changed: Int) {
        // Only 0x2 in the bits kept by 0xb, with composer.c() true, skips the text.
        if ((changed and 0xb) == 0x2 && composer.c()) {
            composer.m()
        } else {
            bG.a(
                readUiState(uiState).restaurantName + " (" + readUiState(uiState).userRole + ")", null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
}
