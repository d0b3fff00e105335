/*
 * DAO contract for the menu data. It offers list inserts and full clears for categories and items,
 * a clear scoped to one restaurant, and a favorite toggle.
 */
package com.selrerex.admin.data.local.db.dao

import com.selrerex.admin.data.local.db.entities.CategoryEntity
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import kotlinx.coroutines.flow.Flow

interface MenuDao {
    // Categories
    suspend fun insertCategories(categories: List<CategoryEntity>)

    suspend fun clearCategories()

    // Menu Items
    suspend fun insertMenuItems(menuItems: List<MenuItemEntity>)

    suspend fun clearMenuItems()

    suspend fun clearMenuForRestaurant(restaurantId: String)

    /**
     * Writes the isFavorite flag for one item, found by its id.
     */
    suspend fun updateMenuItemFavorite(itemId: Int, isFavorite: Boolean)

    // Combined Menu query
    fun getMenu(): Flow<List<CategoryWithMenuItems>>
}
