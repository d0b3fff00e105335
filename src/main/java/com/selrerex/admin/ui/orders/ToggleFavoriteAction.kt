/*
 * Forwards a favourite toggle to the category view model, passing the entity's categoryId with the
 * item converted by toMenuItem.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

fun ToggleFavoriteAction(
    categoryViewModel: CategoryViewModel,
    menuItem: MenuItemEntity,
){
    categoryViewModel.toggleMenuItemFavorite(
        categoryId = menuItem.categoryId,
        item = menuItem.toMenuItem()
    )
}
