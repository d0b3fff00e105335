/*
 * Groups one category entity with its list of menu items, the shape that getMenu emits for each
 * category.
 */
package com.selrerex.admin.data.local.db.dao

import com.selrerex.admin.data.local.db.entities.CategoryEntity
import com.selrerex.admin.data.local.db.entities.MenuItemEntity

data class CategoryWithMenuItems(
    val category: CategoryEntity,
    val menuItems: List<MenuItemEntity>
)
