/*
 * Keeps a local copy of a restaurant's menu in step with the backend and pushes new items to it.
 * refreshMenu fetches categories with their nested items, clears both local tables and writes
 * fresh rows, while menu exposes the DAO's flow of that stored data. Two bulk-save paths turn
 * catalog items or scanned-menu items into create requests with fixed defaults. Only the catalog
 * path refreshes the local menu afterwards. Favorite flags are changed only in the local table.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.local.CatalogItem
import com.selrerex.admin.data.local.db.dao.CategoryWithMenuItems
import com.selrerex.admin.data.local.db.dao.MenuDao
import com.selrerex.admin.data.local.db.entities.CategoryEntity
import com.selrerex.admin.data.local.db.entities.MenuItemEntity
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.network.CreateMenuItemRequest
import com.selrerex.admin.network.MenuTemplateBulkRequest
import com.selrerex.admin.network.ParsedMenuItem
import com.selrerex.admin.network.ParsedMenuResponse

import kotlinx.coroutines.flow.Flow

class MenuRepository(
    private val menuDao: MenuDao,
    private val restaurantId: String,
    private val apiClient: SelreRexApiClient
) {
    val menu: Flow<List<CategoryWithMenuItems>> = menuDao.getMenu()

    /**
     * The network fetch comes before any clearing, so if it throws, the local tables keep their
     * old rows.
     */
    suspend fun refreshMenu() {
        val categories = apiClient.getCategories(restaurantId)
        menuDao.clearCategories()
        menuDao.clearMenuItems()
        
        val categoryEntities = categories.map {
            CategoryEntity(
                id = it.id,
                restaurantId = restaurantId,
                name = it.name,
                isActive = it.isActive
            )
        }
        
        // Each item takes categoryId from its enclosing category. A null englishName becomes an
        // empty string and a null isGstInclusive becomes false, and every other field is copied as
        // it is.
        val menuItemEntities = categories.flatMap { category ->
            category.menuItems.map {
                MenuItemEntity(
                    id = it.id,
                    categoryId = category.id,
                    name = it.name,
                    englishName = it.englishName ?: "",
                    description = it.description,
                    price = it.price,
                    discountPrice = it.discountPrice,
                    isAvailable = it.isAvailable,
                    bogoBuyQuantity = it.bogoBuyQuantity,
                    bogoGetQuantity = it.bogoGetQuantity,
                    parcelChargeAmount = it.parcelChargeAmount,
                    parcelChargePerQuantity = it.parcelChargePerQuantity,
                    gstPercentage = it.gstPercentage,
                    isGstInclusive = it.isGstInclusive ?: false,
                    imageUrl = it.imageUrl,
                    isFavorite = it.isFavorite
                )
            }
        }
        
        // Categories are written before items, so the category rows exist by the time the items
        // that reference them are inserted.
        menuDao.insertCategories(categoryEntities)
        menuDao.insertMenuItems(menuItemEntities)
    }

    suspend fun saveTemplateItemsToBackend(categoryName: String, catalogItems: List<CatalogItem>) {
        // Every catalog item gets the same fixed description, is marked available, has no
        // discount, BOGO, parcel or GST settings, and uses its name as its englishName too.
        // default_price is sent in its toString form.
        val bulkRequests = catalogItems.map { item ->
            CreateMenuItemRequest(
                name = item.name,
                englishName = item.name,
                description = "Added from Quick Builder",
                price = item.default_price.toString(),
                discountPrice = null,
                isAvailable = true,
                bogoBuyQuantity = null,
                bogoGetQuantity = null,
                parcelChargeAmount = null,
                parcelChargePerQuantity = null,
                gstPercentage = null,
                isGstInclusive = false
            )
        }
        
        val request = MenuTemplateBulkRequest(
            categoryName = categoryName,
            items = bulkRequests
        )
        
        apiClient.syncMenuTemplates(restaurantId, request)
        // Reload the local menu so the newly created items show up
        refreshMenu()
    }

    /**
     * Only the local row changes. The next refreshMenu rewrites every item's isFavorite from the
     * server copy, so this value holds only until then.
     */
    suspend fun updateMenuItemFavoriteLocal(itemId: Int, isFavorite: Boolean) {
        menuDao.updateMenuItemFavorite(itemId, isFavorite)
    }

    /**
     * The raw file bytes go out with their name and MIME type; nothing here inspects the file or
     * limits its size.
     */
    suspend fun parseMenu(fileBytes: ByteArray, fileName: String, mimeType: String): ParsedMenuResponse {
        return apiClient.parseMenu(restaurantId, fileBytes, fileName, mimeType)
    }

    suspend fun saveParsedCategoryToBackend(categoryName: String, items: List<ParsedMenuItem>) {
        // The defaults match the catalog path, except that a scanned item's non-null description
        // is kept; only a null one falls back to the fixed text.
        val bulkRequests = items.map { item ->
            CreateMenuItemRequest(
                name = item.name,
                englishName = item.name,
                description = item.description ?: "Added from Menu Scanner",
                price = item.price.toString(),
                discountPrice = null,
                isAvailable = true,
                bogoBuyQuantity = null,
                bogoGetQuantity = null,
                parcelChargeAmount = null,
                parcelChargePerQuantity = null,
                gstPercentage = null,
                isGstInclusive = false
            )
        }

        val request = MenuTemplateBulkRequest(
            categoryName = categoryName,
            items = bulkRequests
        )

        // No refreshMenu follows this call, so the local tables stay as they were until the next
        // refresh.
        apiClient.syncMenuTemplates(restaurantId, request)
    }
}
