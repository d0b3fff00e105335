/*
 * Defines the SQLite schema for nine tables and checks an existing database against it. The tables
 * hold menu categories, menu items, orders and their items, dining tables, restaurants, offline
 * orders and their items, and receipt settings. createOpenDelegate returns an n whose overrides
 * create, drop, open and validate those tables. onValidateSchema rebuilds the expected description
 * of every table by hand, so any change to a CREATE statement has to be mirrored there column by
 * column. Five DAO objects are built lazily from this instance and handed out by the accessors at
 * the bottom, and the same table names and DAO classes reappear in createInvalidationTracker and
 * getRequiredTypeConverterClasses.
 */
package com.selrerex.admin.data.local.db

import androidx.g.d.h
import androidx.g.d.j
import androidx.g.e
import androidx.g.k
import androidx.g.n
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.selrerex.admin.data.local.db.dao.MenuDao
import com.selrerex.admin.data.local.db.dao.MenuDao_Impl
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.dao.OrderDao_Impl
import com.selrerex.admin.data.local.db.dao.ReceiptConfigDao
import com.selrerex.admin.data.local.db.dao.ReceiptConfigDao_Impl
import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.dao.RestaurantDao_Impl
import com.selrerex.admin.data.local.db.dao.TableDao
import com.selrerex.admin.data.local.db.dao.TableDao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first menuDao() call and reused afterwards. Kotlin's lazy with no mode argument
   * synchronizes the first initialization, so concurrent first callers share one MenuDao_Impl.
   * Each DAO receives this instance cast to k, so the class has to remain a k through AppDatabase,
   * or the cast throws ClassCastException when that DAO is first requested.
   */
  private val _menuDao: Lazy<MenuDao> = lazy {
    MenuDao_Impl(this as k)
  }

  /**
   * Same lazy pattern as _menuDao: the OrderDao_Impl is constructed only when orderDao() is first
   * called.
   */
  private val _orderDao: Lazy<OrderDao> = lazy {
    OrderDao_Impl(this as k)
  }

  /**
   * Created on the first tableDao() call; later calls return the same TableDao_Impl.
   */
  private val _tableDao: Lazy<TableDao> = lazy {
    TableDao_Impl(this as k)
  }

  /**
   * Created on the first restaurantDao() call and cached in the Lazy from then on.
   */
  private val _restaurantDao: Lazy<RestaurantDao> = lazy {
    RestaurantDao_Impl(this as k)
  }

  /**
   * Created on the first receiptConfigDao() call and cached, like the other four DAO fields.
   */
  private val _receiptConfigDao: Lazy<ReceiptConfigDao> = lazy {
    ReceiptConfigDao_Impl(this as k)
  }

  /**
   * Returns a new anonymous n on every call. None of its overrides keep state between calls; each
   * one works only through the connection it is given, so the same logic applies to whichever
   * connection is passed in.
   */
  protected override fun createOpenDelegate(): n {
    // The first string here is identical to the identity_hash literal that createAllTables writes
    // into room_master_table; keep the two in step when editing either one.
    val _openDelegate: n = object : n(29,
        "af47993deb183b513348a95c05330904", "811be63d3eb9761abd9bcb554c581446") {
      // Issues the DDL for every table in one pass. Each CREATE uses IF NOT EXISTS, so running
      // this against a database that already has a table leaves that table and its rows untouched,
      // even if its columns differ from the statement. Only onValidateSchema would then report the
      // difference.
      public override fun createAllTables(connection: SQLiteConnection) {
        // restaurantId is plain TEXT with no foreign key to restaurants, so the schema does not
        // stop a category from naming a restaurant that has no row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `restaurantId` TEXT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // price, discountPrice, parcelChargeAmount and gstPercentage are stored as TEXT, unlike
        // the REAL amounts in orders and order_items. The foreign key makes deleting a categories
        // row delete its menu_items rows, but only on connections where foreign_keys is ON, which
        // onOpen sets.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `menu_items` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `englishName` TEXT, `description` TEXT, `price` TEXT NOT NULL, `discountPrice` TEXT, `isAvailable` INTEGER NOT NULL, `bogoBuyQuantity` INTEGER, `bogoGetQuantity` INTEGER, `imageUrl` TEXT, `parcelChargeAmount` TEXT, `parcelChargePerQuantity` INTEGER, `gstPercentage` TEXT, `isGstInclusive` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign-key column, so looking up a category's items and cascading a
        // category delete can find child rows without scanning menu_items. onValidateSchema
        // expects exactly this name, non-unique and ascending.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_items_categoryId` ON `menu_items` (`categoryId`)")
        // orders.id is TEXT, so order ids are strings chosen by the inserting code rather than
        // numbers assigned by SQLite. createdAt is TEXT, so comparing or ordering by it in SQL is
        // string comparison.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `tokenNumber` INTEGER, `totalAmount` REAL NOT NULL, `isPaid` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `status` TEXT, `tableIdentifier` TEXT, `createdAt` TEXT NOT NULL, `restaurantId` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `customerName` TEXT, `customerPhone` TEXT, `deliveryAddress` TEXT, `riderStatus` TEXT, `externalOrderId` TEXT, PRIMARY KEY(`id`))")
        // While foreign keys are on, each order_items row must point at an existing orders.id, and
        // deleting an order cascades to its items. menuItemId is nullable and has no foreign key,
        // so an item keeps its nameAtOrder and price whatever later happens to menu_items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `order_items` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `nameAtOrder` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `menuItemId` INTEGER, `status` TEXT, `isPrepared` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes orderId so fetching an order's items and the cascade from orders avoid a full
        // scan; the validation block for order_items expects this exact index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_orderId` ON `order_items` (`orderId`)")
        // id is TEXT, and posX and posY are REAL. restaurantId has no foreign key, and neither
        // uniqueIdentifier nor guestPin has a unique constraint or index, so the schema does not
        // reject two tables with the same value in either column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tables` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `restaurantId` TEXT NOT NULL, `uniqueIdentifier` TEXT NOT NULL, `guestPin` TEXT, `isOccupied` INTEGER NOT NULL, `posX` REAL NOT NULL, `posY` REAL NOT NULL, PRIMARY KEY(`id`))")
        // No table in this schema declares a foreign key to restaurants, so no cascade ever
        // removes a restaurants row. isDeleted is an ordinary NOT NULL INTEGER column beside
        // isActive and isOpen.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `restaurants` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `phoneNumber` TEXT, `currencyCode` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `ownerPhoneNumber` TEXT, `pincode` TEXT, `gstin` TEXT, `fssaiNumber` TEXT, `englishName` TEXT, `country` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in the table. After
        // rows 1 to 5 are inserted and row 5 is deleted, the next insert gets 6, not 5.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offline_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurantId` TEXT NOT NULL, `tokenNumber` INTEGER, `totalAmount` REAL NOT NULL, `isPaid` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `tableIdentifier` TEXT, `createdAt` TEXT NOT NULL)")
        // offlineOrderId has no foreign key or index, unlike order_items.orderId, so deleting an
        // offline_orders row leaves its items in place, and finding one offline order's items
        // scans this table. menuItemId is NOT NULL here but nullable in order_items.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `offline_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineOrderId` INTEGER NOT NULL, `menuItemId` INTEGER NOT NULL, `nameAtOrder` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL)")
        // restaurantId is the whole primary key, so there is one row per restaurant: a second
        // plain INSERT for the same restaurant fails with a constraint error, while INSERT OR
        // REPLACE swaps the row. All twelve columns are NOT NULL with no DEFAULT, so every insert
        // must supply every value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `receipt_configs` (`restaurantId` TEXT NOT NULL, `showLogo` INTEGER NOT NULL, `showRestaurantName` INTEGER NOT NULL, `showAddress` INTEGER NOT NULL, `showPincode` INTEGER NOT NULL, `showPhone` INTEGER NOT NULL, `showTaxNumber` INTEGER NOT NULL, `showSafetyNumber` INTEGER NOT NULL, `showOrderId` INTEGER NOT NULL, `showToken` INTEGER NOT NULL, `footerMessage` TEXT NOT NULL, `layoutType` TEXT NOT NULL, PRIMARY KEY(`restaurantId`))")
        // room_master_table is created here with the app tables, but it is left out of
        // dropAllTables, onValidateSchema and the name list in createInvalidationTracker.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps at most one row, so rerunning this statement
        // overwrites identity_hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af47993deb183b513348a95c05330904')")
      }

      // Drops the nine app tables with IF EXISTS, so it succeeds when some or all of them are
      // already missing, and room_master_table survives. A table added to createAllTables needs a
      // matching DROP here, or it stays behind when this method runs.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // Parents are dropped before their children: categories before menu_items, and orders
        // before order_items. On a connection with foreign_keys ON, SQLite deletes a table's rows
        // before dropping it, so the ON DELETE CASCADE clauses empty the child table just before
        // it is dropped in turn.
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `menu_items`")
        connection.execSQL("DROP TABLE IF EXISTS `orders`")
        connection.execSQL("DROP TABLE IF EXISTS `order_items`")
        connection.execSQL("DROP TABLE IF EXISTS `tables`")
        connection.execSQL("DROP TABLE IF EXISTS `restaurants`")
        connection.execSQL("DROP TABLE IF EXISTS `offline_orders`")
        connection.execSQL("DROP TABLE IF EXISTS `offline_order_items`")
        connection.execSQL("DROP TABLE IF EXISTS `receipt_configs`")
      }

      // Left empty, so creating the schema seeds no rows: every table starts empty, and no
      // restaurant has a receipt_configs row until one is inserted.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        h.a(connection)
      }

      // Empty: nothing is rebuilt, reindexed or rechecked here.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the nine tables in a fixed order, categories first and receipt_configs last, and
      // returns at the first mismatch, so a report names only one table even when several differ.
      // Each block builds the expected columns (name, SQL type, NOT NULL, position in the primary
      // key), foreign keys and indices, wraps them in a j with the table name, and compares it by
      // equals with j.b_2.a for that name.
      public override fun onValidateSchema(connection: SQLiteConnection): n.a {
        // Only the key column gets primaryKeyPosition 1 and the rest get 0, matching PRIMARY
        // KEY(`id`) in the CREATE statement. defaultValue is null throughout because no column in
        // the DDL declares a DEFAULT.
        val columnsCategories: MutableMap<String, j.a> = mutableMapOf()
        columnsCategories.put("id", j.a(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsCategories.put("restaurantId", j.a(
            name = "restaurantId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsCategories.put("name", j.a(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsCategories.put("isActive", j.a(
            name = "isActive",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        // categories declares no REFERENCES or CREATE INDEX, so both expected sets stay empty. A
        // foreign key or index added to the SQL needs a matching entry here for the expectation to
        // describe it.
        val foreignKeysCategories: MutableSet<j.c> = mutableSetOf()
        val indicesCategories: MutableSet<j.d> = mutableSetOf()
        val _infoCategories: j = j("categories", columnsCategories, foreignKeysCategories, indicesCategories)
        // The comparison uses the j that j.b_2.a returns for this connection and table name. That
        // name, the one given to the expected j above and the one in the CREATE statement must all
        // be the same string.
        val _existingCategories: j = j.b_2.a(connection, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          // Returning false stops validation here. trimMargin turns the first literal into
          // "categories(...CategoryEntity).\n Expected:\n" and the second into "\n Found:\n". The
          // message therefore reads: the entity line, Expected:, the expected j as a string, a
          // line break, Found:, then the existing j as a string.
          return n.a(false,
              """
              |categories(com.selrerex.admin.data.local.db.entities.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        // Expected copy of the menu_items DDL: sixteen columns, where isAvailable, isGstInclusive
        // and isFavorite are the NOT NULL flags, and every money or quantity field except price is
        // nullable.
        val columnsMenuItems: MutableMap<String, j.a> = mutableMapOf()
        columnsMenuItems.put("id", j.a(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        // categoryId appears three times in this description: as a NOT NULL column, in the
        // foreign-key set and in the index set. Renaming it means changing all three, plus both
        // CREATE statements.
        columnsMenuItems.put("categoryId", j.a(
            name = "categoryId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("name", j.a(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("englishName", j.a(
            name = "englishName",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("description", j.a(
            name = "description",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        // price is TEXT here to match the CREATE statement. Changing the type in the DDL without
        // changing it here, or the reverse, leaves the two descriptions different.
        columnsMenuItems.put("price", j.a(
            name = "price",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("discountPrice", j.a(
            name = "discountPrice",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("isAvailable", j.a(
            name = "isAvailable",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("bogoBuyQuantity", j.a(
            name = "bogoBuyQuantity",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("bogoGetQuantity", j.a(
            name = "bogoGetQuantity",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("imageUrl", j.a(
            name = "imageUrl",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("parcelChargeAmount", j.a(
            name = "parcelChargeAmount",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("parcelChargePerQuantity", j.a(
            name = "parcelChargePerQuantity",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("gstPercentage", j.a(
            name = "gstPercentage",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("isGstInclusive", j.a(
            name = "isGstInclusive",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsMenuItems.put("isFavorite", j.a(
            name = "isFavorite",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysMenuItems: MutableSet<j.c> = mutableSetOf()
        // Mirrors FOREIGN KEY(categoryId) REFERENCES categories(id) ON UPDATE NO ACTION ON DELETE
        // CASCADE, with the action strings spelled in upper case exactly as in the SQL.
        foreignKeysMenuItems.add(j.c(
            referenceTable = "categories",
            onDelete = "CASCADE",
            onUpdate = "NO ACTION",
            columnNames = listOf("categoryId"),
            referenceColumnNames = listOf("id"),
        ))
        val indicesMenuItems: MutableSet<j.d> = mutableSetOf()
        // Mirrors index_menu_items_categoryId: one column, not unique, in ascending order.
        indicesMenuItems.add(j.d(
            name = "index_menu_items_categoryId",
            unique = false,
            columns = listOf("categoryId"),
            orders = listOf("ASC")
        ))
        val _infoMenuItems: j = j("menu_items", columnsMenuItems, foreignKeysMenuItems, indicesMenuItems)
        val _existingMenuItems: j = j.b_2.a(connection, "menu_items")
        if (!_infoMenuItems.equals(_existingMenuItems)) {
          return n.a(false,
              """
              |menu_items(com.selrerex.admin.data.local.db.entities.MenuItemEntity).
              | Expected:
              |""".trimMargin() + _infoMenuItems + """
              |
              | Found:
              |""".trimMargin() + _existingMenuItems)
        }
        // orders has sixteen columns and no foreign keys or indices. Fields without NOT NULL in
        // the SQL, such as tokenNumber, status and the customer and delivery columns, are notNull
        // = false here.
        val columnsOrders: MutableMap<String, j.a> = mutableMapOf()
        // id is TEXT with primaryKeyPosition 1, unlike the INTEGER keys of categories and
        // menu_items.
        columnsOrders.put("id", j.a(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("tokenNumber", j.a(
            name = "tokenNumber",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        // totalAmount is REAL here and in offline_orders, unlike the TEXT money columns of
        // menu_items.
        columnsOrders.put("totalAmount", j.a(
            name = "totalAmount",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("isPaid", j.a(
            name = "isPaid",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("isCompleted", j.a(
            name = "isCompleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("orderType", j.a(
            name = "orderType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("status", j.a(
            name = "status",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("tableIdentifier", j.a(
            name = "tableIdentifier",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("createdAt", j.a(
            name = "createdAt",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("restaurantId", j.a(
            name = "restaurantId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("isSynced", j.a(
            name = "isSynced",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("customerName", j.a(
            name = "customerName",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("customerPhone", j.a(
            name = "customerPhone",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("deliveryAddress", j.a(
            name = "deliveryAddress",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("riderStatus", j.a(
            name = "riderStatus",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrders.put("externalOrderId", j.a(
            name = "externalOrderId",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysOrders: MutableSet<j.c> = mutableSetOf()
        val indicesOrders: MutableSet<j.d> = mutableSetOf()
        val _infoOrders: j = j("orders", columnsOrders, foreignKeysOrders, indicesOrders)
        val _existingOrders: j = j.b_2.a(connection, "orders")
        if (!_infoOrders.equals(_existingOrders)) {
          return n.a(false,
              """
              |orders(com.selrerex.admin.data.local.db.entities.OrderEntity).
              | Expected:
              |""".trimMargin() + _infoOrders + """
              |
              | Found:
              |""".trimMargin() + _existingOrders)
        }
        // order_items has eight columns, and menuItemId and status are the only nullable ones.
        val columnsOrderItems: MutableMap<String, j.a> = mutableMapOf()
        columnsOrderItems.put("id", j.a(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        // orderId is TEXT to match the TEXT orders.id it references; a type mismatch between the
        // two would break the description and the foreign-key link alike.
        columnsOrderItems.put("orderId", j.a(
            name = "orderId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrderItems.put("nameAtOrder", j.a(
            name = "nameAtOrder",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrderItems.put("quantity", j.a(
            name = "quantity",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        // price is REAL here, while menu_items.price is TEXT.
        columnsOrderItems.put("price", j.a(
            name = "price",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrderItems.put("menuItemId", j.a(
            name = "menuItemId",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrderItems.put("status", j.a(
            name = "status",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOrderItems.put("isPrepared", j.a(
            name = "isPrepared",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysOrderItems: MutableSet<j.c> = mutableSetOf()
        // Mirrors the order_items foreign key: deleting an orders row cascades to its items, and
        // updates to orders.id take NO ACTION.
        foreignKeysOrderItems.add(j.c(
            referenceTable = "orders",
            onDelete = "CASCADE",
            onUpdate = "NO ACTION",
            columnNames = listOf("orderId"),
            referenceColumnNames = listOf("id"),
        ))
        val indicesOrderItems: MutableSet<j.d> = mutableSetOf()
        // Mirrors index_order_items_orderId: non-unique, on orderId, ascending.
        indicesOrderItems.add(j.d(
            name = "index_order_items_orderId",
            unique = false,
            columns = listOf("orderId"),
            orders = listOf("ASC")
        ))
        val _infoOrderItems: j = j("order_items", columnsOrderItems, foreignKeysOrderItems, indicesOrderItems)
        val _existingOrderItems: j = j.b_2.a(connection, "order_items")
        if (!_infoOrderItems.equals(_existingOrderItems)) {
          return n.a(false,
              """
              |order_items(com.selrerex.admin.data.local.db.entities.OrderItemEntity).
              | Expected:
              |""".trimMargin() + _infoOrderItems + """
              |
              | Found:
              |""".trimMargin() + _existingOrderItems)
        }
        // tables has eight columns. guestPin is the only nullable one, and posX and posY are REAL.
        val columnsTables: MutableMap<String, j.a> = mutableMapOf()
        columnsTables.put("id", j.a(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("name", j.a(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("restaurantId", j.a(
            name = "restaurantId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("uniqueIdentifier", j.a(
            name = "uniqueIdentifier",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("guestPin", j.a(
            name = "guestPin",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("isOccupied", j.a(
            name = "isOccupied",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("posX", j.a(
            name = "posX",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsTables.put("posY", j.a(
            name = "posY",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysTables: MutableSet<j.c> = mutableSetOf()
        val indicesTables: MutableSet<j.d> = mutableSetOf()
        val _infoTables: j = j("tables", columnsTables, foreignKeysTables, indicesTables)
        val _existingTables: j = j.b_2.a(connection, "tables")
        if (!_infoTables.equals(_existingTables)) {
          return n.a(false,
              """
              |tables(com.selrerex.admin.data.local.db.entities.TableEntity).
              | Expected:
              |""".trimMargin() + _infoTables + """
              |
              | Found:
              |""".trimMargin() + _existingTables)
        }
        // restaurants has fourteen columns. id, name, currencyCode, country, isActive, isOpen and
        // isDeleted are NOT NULL; address, phoneNumber, ownerPhoneNumber, pincode, gstin,
        // fssaiNumber and englishName are nullable.
        val columnsRestaurants: MutableMap<String, j.a> = mutableMapOf()
        columnsRestaurants.put("id", j.a(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("name", j.a(
            name = "name",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("address", j.a(
            name = "address",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("phoneNumber", j.a(
            name = "phoneNumber",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("currencyCode", j.a(
            name = "currencyCode",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("isActive", j.a(
            name = "isActive",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("isOpen", j.a(
            name = "isOpen",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("ownerPhoneNumber", j.a(
            name = "ownerPhoneNumber",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("pincode", j.a(
            name = "pincode",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("gstin", j.a(
            name = "gstin",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("fssaiNumber", j.a(
            name = "fssaiNumber",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("englishName", j.a(
            name = "englishName",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("country", j.a(
            name = "country",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsRestaurants.put("isDeleted", j.a(
            name = "isDeleted",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysRestaurants: MutableSet<j.c> = mutableSetOf()
        val indicesRestaurants: MutableSet<j.d> = mutableSetOf()
        val _infoRestaurants: j = j("restaurants", columnsRestaurants, foreignKeysRestaurants, indicesRestaurants)
        val _existingRestaurants: j = j.b_2.a(connection, "restaurants")
        if (!_infoRestaurants.equals(_existingRestaurants)) {
          return n.a(false,
              """
              |restaurants(com.selrerex.admin.data.local.db.entities.RestaurantEntity).
              | Expected:
              |""".trimMargin() + _infoRestaurants + """
              |
              | Found:
              |""".trimMargin() + _existingRestaurants)
        }
        // id is described only as an INTEGER NOT NULL primary key. The AUTOINCREMENT keyword in
        // the CREATE statement has no counterpart among the j.a arguments used here.
        val columnsOfflineOrders: MutableMap<String, j.a> = mutableMapOf()
        columnsOfflineOrders.put("id", j.a(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("restaurantId", j.a(
            name = "restaurantId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("tokenNumber", j.a(
            name = "tokenNumber",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("totalAmount", j.a(
            name = "totalAmount",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("isPaid", j.a(
            name = "isPaid",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("orderType", j.a(
            name = "orderType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("tableIdentifier", j.a(
            name = "tableIdentifier",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrders.put("createdAt", j.a(
            name = "createdAt",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysOfflineOrders: MutableSet<j.c> = mutableSetOf()
        val indicesOfflineOrders: MutableSet<j.d> = mutableSetOf()
        val _infoOfflineOrders: j = j("offline_orders", columnsOfflineOrders, foreignKeysOfflineOrders, indicesOfflineOrders)
        val _existingOfflineOrders: j = j.b_2.a(connection, "offline_orders")
        if (!_infoOfflineOrders.equals(_existingOfflineOrders)) {
          return n.a(false,
              """
              |offline_orders(com.selrerex.admin.data.local.db.entities.OfflineOrderEntity).
              | Expected:
              |""".trimMargin() + _infoOfflineOrders + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineOrders)
        }
        // offline_order_items has six columns, all NOT NULL. Its foreign-key and index sets stay
        // empty, matching the absence of REFERENCES and CREATE INDEX for this table.
        val columnsOfflineOrderItems: MutableMap<String, j.a> = mutableMapOf()
        columnsOfflineOrderItems.put("id", j.a(
            name = "id",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrderItems.put("offlineOrderId", j.a(
            name = "offlineOrderId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        // menuItemId is NOT NULL here, while the same column in order_items is nullable, so the
        // two descriptions differ on purpose and must not be copied between tables.
        columnsOfflineOrderItems.put("menuItemId", j.a(
            name = "menuItemId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrderItems.put("nameAtOrder", j.a(
            name = "nameAtOrder",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrderItems.put("quantity", j.a(
            name = "quantity",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsOfflineOrderItems.put("price", j.a(
            name = "price",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysOfflineOrderItems: MutableSet<j.c> = mutableSetOf()
        val indicesOfflineOrderItems: MutableSet<j.d> = mutableSetOf()
        val _infoOfflineOrderItems: j = j("offline_order_items", columnsOfflineOrderItems, foreignKeysOfflineOrderItems, indicesOfflineOrderItems)
        val _existingOfflineOrderItems: j = j.b_2.a(connection, "offline_order_items")
        if (!_infoOfflineOrderItems.equals(_existingOfflineOrderItems)) {
          return n.a(false,
              """
              |offline_order_items(com.selrerex.admin.data.local.db.entities.OfflineOrderItemEntity).
              | Expected:
              |""".trimMargin() + _infoOfflineOrderItems + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineOrderItems)
        }
        // The key column of receipt_configs is restaurantId rather than id, so it alone gets
        // primaryKeyPosition 1.
        val columnsReceiptConfigs: MutableMap<String, j.a> = mutableMapOf()
        columnsReceiptConfigs.put("restaurantId", j.a(
            name = "restaurantId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showLogo", j.a(
            name = "showLogo",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showRestaurantName", j.a(
            name = "showRestaurantName",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showAddress", j.a(
            name = "showAddress",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showPincode", j.a(
            name = "showPincode",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showPhone", j.a(
            name = "showPhone",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showTaxNumber", j.a(
            name = "showTaxNumber",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showSafetyNumber", j.a(
            name = "showSafetyNumber",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showOrderId", j.a(
            name = "showOrderId",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("showToken", j.a(
            name = "showToken",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        // footerMessage and layoutType are NOT NULL TEXT, so a row without a footer still needs a
        // non-null string here.
        columnsReceiptConfigs.put("footerMessage", j.a(
            name = "footerMessage",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        columnsReceiptConfigs.put("layoutType", j.a(
            name = "layoutType",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1,
        ))
        val foreignKeysReceiptConfigs: MutableSet<j.c> = mutableSetOf()
        val indicesReceiptConfigs: MutableSet<j.d> = mutableSetOf()
        val _infoReceiptConfigs: j = j("receipt_configs", columnsReceiptConfigs, foreignKeysReceiptConfigs, indicesReceiptConfigs)
        val _existingReceiptConfigs: j = j.b_2.a(connection, "receipt_configs")
        if (!_infoReceiptConfigs.equals(_existingReceiptConfigs)) {
          return n.a(false,
              """
              |receipt_configs(com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity).
              | Expected:
              |""".trimMargin() + _infoReceiptConfigs + """
              |
              | Found:
              |""".trimMargin() + _existingReceiptConfigs)
        }
        // Reached only after all nine comparisons succeed; the null second argument takes the
        // place of the mismatch message.
        return n.a(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Passes the nine app table names in the same order as createAllTables, with empty shadow-table
   * and view maps since the schema creates no views. room_master_table is not listed, and a table
   * added to the DDL is only among these names if it is also added here.
   */
  protected override fun createInvalidationTracker(): e {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return e(this as k, shadowTablesMap, _viewTables, "categories", "menu_items", "orders", "order_items", "tables", "restaurants", "offline_orders", "offline_order_items", "receipt_configs")
  }

  /**
   * Maps each DAO interface to the converter list its implementation class reports. There are five
   * entries, one for each DAO accessor below.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(MenuDao::class, MenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrderDao::class, OrderDao_Impl.requiredConverters)
    _typeConvertersMap.put(TableDao::class, TableDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RestaurantDao::class, RestaurantDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReceiptConfigDao::class, ReceiptConfigDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required: a new empty set is returned on every call.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns a new empty list, so this class supplies no androidx.g.c.a migrations of its own.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<androidx.g.c.a> {
    val _autoMigrations: MutableList<androidx.g.c.a> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy field's value, so the first call constructs the DAO and later
   * calls, from any thread, return that same instance.
   */
  public override fun menuDao(): MenuDao = _menuDao.value

  public override fun orderDao(): OrderDao = _orderDao.value

  public override fun tableDao(): TableDao = _tableDao.value

  public override fun restaurantDao(): RestaurantDao = _restaurantDao.value

  public override fun receiptConfigDao(): ReceiptConfigDao = _receiptConfigDao.value
}
