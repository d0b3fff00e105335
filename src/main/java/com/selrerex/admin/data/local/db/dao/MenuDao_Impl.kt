/*
 * Implements the menu DAO on a Room database. Two insert adapters write categories and menu items
 * with INSERT OR REPLACE, and the suspending methods each run one write inside a transaction.
 * getMenu returns a Flow of categories, each paired with its menu items: it reads the categories
 * once to collect their ids, lets fetchRelationshipMenuItems fill a list per id from menu_items,
 * then rereads the categories to build the results. The Flow watches both tables, so a write to
 * either one reruns the whole query. Each method prepares its own statements and closes them in
 * finally blocks.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selrerex.admin.data.local.db.entities.CategoryEntity
import com.selrerex.admin.data.local.db.entities.MenuItemEntity

import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class MenuDao_Impl(
  private val __db: RoomDatabase,
) : MenuDao {
  /**
   * Writes categories with isActive stored as 1 or 0; getMenu reads any nonzero value back as
   * true.
   */
  private val __insertionAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  /**
   * Binds all 16 menu_items columns in the order given by the column list in its INSERT statement.
   */
  private val __insertionAdapterOfMenuItemEntity: EntityInsertAdapter<MenuItemEntity>
  init {
    this.__insertionAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      // With OR REPLACE, inserting a category whose id already exists replaces that row. For
      // example, saving id 3 again overwrites its name and isActive.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `categories` (`id`,`restaurantId`,`name`,`isActive`) VALUES (?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        // Placeholders are 1-based and follow the column list; the Int id is widened to Long for
        // bindLong.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.restaurantId)
        statement.bindText(3, entity.name)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__insertionAdapterOfMenuItemEntity = object : EntityInsertAdapter<MenuItemEntity>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `menu_items` (`id`,`categoryId`,`name`,`englishName`,`description`,`price`,`discountPrice`,`isAvailable`,`bogoBuyQuantity`,`bogoGetQuantity`,`imageUrl`,`parcelChargeAmount`,`parcelChargePerQuantity`,`gstPercentage`,`isGstInclusive`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: MenuItemEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.categoryId.toLong())
        statement.bindText(3, entity.name)
        // Nullable columns bind SQL NULL instead of text. englishName, description, discountPrice,
        // imageUrl, parcelChargeAmount and gstPercentage all follow this pattern.
        val _tmpEnglishName: String? = entity.englishName
        if (_tmpEnglishName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEnglishName)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        // price is required text; the other money-like fields here are also stored as text, not
        // numbers.
        statement.bindText(6, entity.price)
        val _tmpDiscountPrice: String? = entity.discountPrice
        if (_tmpDiscountPrice == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDiscountPrice)
        }
        val _tmp: Int = if (entity.isAvailable) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        // Nullable Int quantities bind either NULL or the value widened to Long.
        val _tmpBogoBuyQuantity: Int? = entity.bogoBuyQuantity
        if (_tmpBogoBuyQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpBogoBuyQuantity.toLong())
        }
        val _tmpBogoGetQuantity: Int? = entity.bogoGetQuantity
        if (_tmpBogoGetQuantity == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpBogoGetQuantity.toLong())
        }
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpImageUrl)
        }
        val _tmpParcelChargeAmount: String? = entity.parcelChargeAmount
        if (_tmpParcelChargeAmount == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpParcelChargeAmount)
        }
        val _tmpParcelChargePerQuantity: Int? = entity.parcelChargePerQuantity
        if (_tmpParcelChargePerQuantity == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpParcelChargePerQuantity.toLong())
        }
        val _tmpGstPercentage: String? = entity.gstPercentage
        if (_tmpGstPercentage == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpGstPercentage)
        }
        // isGstInclusive and isFavorite are stored as 0/1 integers, like isAvailable.
        val _tmp_1: Int = if (entity.isGstInclusive) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(16, _tmp_2.toLong())
      }
    }
  }

  /**
   * Passes isReadOnly false and inTransaction true, so the whole list is inserted in one
   * transaction. An empty list writes nothing.
   */
  public override suspend fun insertCategories(categories: List<CategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfCategoryEntity.insert(_connection, categories)
  }

  /**
   * Same transactional batch insert for menu items; each row is replaced when its id already
   * exists.
   */
  public override suspend fun insertMenuItems(menuItems: List<MenuItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfMenuItemEntity.insert(_connection, menuItems)
  }

  public override fun getMenu(): Flow<List<CategoryWithMenuItems>> {
    val _sql: String = "SELECT * FROM categories ORDER BY name ASC"
    // Reruns this block whenever categories or menu_items is invalidated. The block runs in a
    // transaction, so both queries see the same data.
    return createFlow(__db, true, arrayOf("menu_items", "categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * columns are found by name, and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRestaurantId: Int = getColumnIndexOrThrow(_stmt, "restaurantId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        // First pass collects the category keys, second pass builds the results
        val _collectionMenuItems: LongSparseArray<MutableList<MenuItemEntity>> =
            LongSparseArray<MutableList<MenuItemEntity>>()
        // First pass stores one empty list per category id. containsKey skips repeated ids, so ids
        // 5, 2, 9 give keys 2, 5, 9, each with an empty list.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionMenuItems.containsKey(_tmpKey)) {
            _collectionMenuItems.put(_tmpKey, ArrayList<MenuItemEntity>())
          }
        }
        // Rewinds the category statement so the second pass reads the same rows again. The
        // relation fetch uses its own separate statement.
        _stmt.reset()
        // Fills the lists in place. The results below share these list objects, so the fetch must
        // finish before they are built.
        fetchRelationshipMenuItems(_connection, _collectionMenuItems)
        val _result: MutableList<CategoryWithMenuItems> = ArrayList<CategoryWithMenuItems>()
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpId: Int
          // The id is read as Long and narrowed to Int, matching CategoryEntity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpRestaurantId: String
          _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsActive: Boolean
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
          _item = CategoryEntity(_tmpId,_tmpRestaurantId,_tmpName,_tmpIsActive)
          // Every id from the first pass has a list, so a category with no menu items gets an
          // empty list.
          val _tmpMenuItemsCollection: MutableList<MenuItemEntity>? =
              _collectionMenuItems.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpMenuItemsCollection == null) {
            error("Required value was null.")
          }
          _result.add(CategoryWithMenuItems(_item, _tmpMenuItemsCollection))
        }
        // Categories come out in name order from the SQL. Items within a category keep the order
        // the relation query returned them in.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds isFavorite as 1/0 at index 1 and itemId at index 2. An id that matches no row updates
   * nothing and raises no error.
   */
  public override suspend fun updateMenuItemFavorite(itemId: Int, isFavorite: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE menu_items SET isFavorite = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isFavorite) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, itemId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every category row. This statement names only the categories table.
   */
  public override suspend fun clearCategories(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categories"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every menu item regardless of category.
   */
  public override suspend fun clearMenuItems(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM menu_items"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only categories whose restaurantId equals the argument. The statement itself names no
   * other table.
   */
  public override suspend fun clearMenuForRestaurant(restaurantId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM categories WHERE restaurantId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, restaurantId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map with the menu items whose categoryId equals that list's key.
   */
  private fun fetchRelationshipMenuItems(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MenuItemEntity>>) {
    // With no keys it returns early and sends no query, so an empty IN () clause is never built.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchRelationshipMenuItems(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes each column's position, which the hard-coded indexes below
    // rely on.
    _stringBuilder.append("SELECT `id`,`categoryId`,`name`,`englishName`,`description`,`price`,`discountPrice`,`isAvailable`,`bogoBuyQuantity`,`bogoGetQuantity`,`imageUrl`,`parcelChargeAmount`,`parcelChargePerQuantity`,`gstPercentage`,`isGstInclusive`,`isFavorite` FROM `menu_items` WHERE `categoryId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder per key; 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order, starting at parameter 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // categoryId is looked up by name to match rows to keys. If it returns -1, every list is
      // left as it was.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "categoryId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These indexes equal the positions in the SELECT list above, from 0 to 15.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategoryId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfEnglishName: Int = 3
      val _columnIndexOfDescription: Int = 4
      val _columnIndexOfPrice: Int = 5
      val _columnIndexOfDiscountPrice: Int = 6
      val _columnIndexOfIsAvailable: Int = 7
      val _columnIndexOfBogoBuyQuantity: Int = 8
      val _columnIndexOfBogoGetQuantity: Int = 9
      val _columnIndexOfImageUrl: Int = 10
      val _columnIndexOfParcelChargeAmount: Int = 11
      val _columnIndexOfParcelChargePerQuantity: Int = 12
      val _columnIndexOfGstPercentage: Int = 13
      val _columnIndexOfIsGstInclusive: Int = 14
      val _columnIndexOfIsFavorite: Int = 15
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A row whose categoryId is not a key in this map is skipped. Matching rows are added to
        // the end of their category's list.
        val _tmpRelation: MutableList<MenuItemEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          _tmpRelation.add(MenuItemEntity(
            id = _stmt.getLong(_columnIndexOfId).toInt(),
            categoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt(),
            name = _stmt.getText(_columnIndexOfName),
            englishName = if (_stmt.isNull(_columnIndexOfEnglishName)) null else _stmt.getText(_columnIndexOfEnglishName),
            description = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
            price = _stmt.getText(_columnIndexOfPrice),
            discountPrice = if (_stmt.isNull(_columnIndexOfDiscountPrice)) null else _stmt.getText(_columnIndexOfDiscountPrice),
            isAvailable = _stmt.getLong(_columnIndexOfIsAvailable).toInt() != 0,
            bogoBuyQuantity = if (_stmt.isNull(_columnIndexOfBogoBuyQuantity)) null else _stmt.getLong(_columnIndexOfBogoBuyQuantity).toInt(),
            bogoGetQuantity = if (_stmt.isNull(_columnIndexOfBogoGetQuantity)) null else _stmt.getLong(_columnIndexOfBogoGetQuantity).toInt(),
            imageUrl = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl),
            parcelChargeAmount = if (_stmt.isNull(_columnIndexOfParcelChargeAmount)) null else _stmt.getText(_columnIndexOfParcelChargeAmount),
            parcelChargePerQuantity = if (_stmt.isNull(_columnIndexOfParcelChargePerQuantity)) null else _stmt.getLong(_columnIndexOfParcelChargePerQuantity).toInt(),
            gstPercentage = if (_stmt.isNull(_columnIndexOfGstPercentage)) null else _stmt.getText(_columnIndexOfGstPercentage),
            isGstInclusive = _stmt.getLong(_columnIndexOfIsGstInclusive).toInt() != 0,
            isFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          ))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list; every column here is read and bound directly as Int, String or
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
