/*
 * Zero-argument callback that converts its menu item and asks the category view model to toggle
 * its favourite state under the item's categoryId.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import kotlin.jvm.functions.Function0

internal class FavouriteToggleAction(
    private val viewModel: CategoryViewModel,
    private val item: MenuItemEntity
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleMenuItemFavorite(item.categoryId, item.toMenuItem())
    }
}
