/*
 * One-argument callback that, on each call, converts its menu item and passes it with the item's
 * own categoryId to the category view model's toggleMenuItemAvailability.
 */
package com.selrerex.admin.ui.orders

import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import kotlin.jvm.functions.Function1

internal class AvailabilityToggleAction(
    private val viewModel: CategoryViewModel,
    private val item: MenuItemEntity
) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        viewModel.toggleMenuItemAvailability(item.categoryId, item.toMenuItem())
    }
}
