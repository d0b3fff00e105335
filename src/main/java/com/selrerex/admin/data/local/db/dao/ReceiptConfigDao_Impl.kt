/*
 * Implements ReceiptConfigDao on a RoomDatabase. Writes go through an insert adapter that binds
 * all twelve entity fields to an INSERT OR REPLACE statement, storing each Boolean as 1 or 0. Both
 * reads run the same SELECT, find column positions by name and turn the first row back into a
 * ReceiptConfigEntity by testing each flag for nonzero. Suspending calls run through
 * performSuspending, while the Flow read reruns its query whenever receipt_configs changes. Every
 * prepared statement is closed in a finally block, so it is released even when binding or reading
 * throws.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selrerex.admin.data.local.db.entities.ReceiptConfigEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ANNOTATION_WILL_BE_APPLIED_ALSO_TO_PROPERTY_OR_FIELD")
public class ReceiptConfigDao_Impl(
  __db: RoomDatabase,
) : ReceiptConfigDao {
  /**
   * The database whose connections every method borrows; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Reused by every insertReceiptConfig call.
   */
  private val __insertAdapterOfReceiptConfigEntity: EntityInsertAdapter<ReceiptConfigEntity>

  init {
    this.__db = __db
    // Anonymous adapter: createQuery supplies the SQL, and bind fills its twelve placeholders from
    // one entity.
    this.__insertAdapterOfReceiptConfigEntity = object : EntityInsertAdapter<ReceiptConfigEntity>() {
      // The order of the column list fixes the placeholder positions that bind uses, so a change
      // to one must be matched in the other.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `receipt_configs` (`restaurantId`,`showLogo`,`showRestaurantName`,`showAddress`,`showPincode`,`showPhone`,`showTaxNumber`,`showSafetyNumber`,`showOrderId`,`showToken`,`footerMessage`,`layoutType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list: restaurantId in slot 1, the nine
      // flags in slots 2 to 10, and footerMessage and layoutType in slots 11 and 12.
      protected override fun bind(statement: SQLiteStatement, entity: ReceiptConfigEntity) {
        statement.bindText(1, entity.restaurantId)
        // SQLite has no Boolean type, so each flag is stored as an integer: showLogo true binds 1
        // into slot 2, and false binds 0.
        val _tmp: Int = if (entity.showLogo) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.showRestaurantName) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.showAddress) 1 else 0
        statement.bindLong(4, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.showPincode) 1 else 0
        statement.bindLong(5, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.showPhone) 1 else 0
        statement.bindLong(6, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.showTaxNumber) 1 else 0
        statement.bindLong(7, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.showSafetyNumber) 1 else 0
        statement.bindLong(8, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.showOrderId) 1 else 0
        statement.bindLong(9, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.showToken) 1 else 0
        statement.bindLong(10, _tmp_8.toLong())
        statement.bindText(11, entity.footerMessage)
        statement.bindText(12, entity.layoutType)
      }
    }
  }

  /**
   * Runs as a write inside a transaction; the adapter prepares, binds and executes the statement
   * on the borrowed connection.
   */
  public override suspend fun insertReceiptConfig(config: ReceiptConfigEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfReceiptConfigEntity.insert(_connection, config)
  }

  public override suspend fun getReceiptConfigByRestaurantId(restaurantId: String):
      ReceiptConfigEntity? {
    // The same text as the @Query in ReceiptConfigDao, with the named parameter turned into a
    // positional ?.
    val _sql: String = "SELECT * FROM receipt_configs WHERE restaurantId = ? LIMIT 1"
    // Runs read-only and without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameter positions start at 1, and restaurantId is the only parameter.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, restaurantId)
        // Column positions are looked up by name, and a missing column throws instead of reading
        // the wrong field.
        val _columnIndexOfRestaurantId: Int = getColumnIndexOrThrow(_stmt, "restaurantId")
        val _columnIndexOfShowLogo: Int = getColumnIndexOrThrow(_stmt, "showLogo")
        val _columnIndexOfShowRestaurantName: Int = getColumnIndexOrThrow(_stmt, "showRestaurantName")
        val _columnIndexOfShowAddress: Int = getColumnIndexOrThrow(_stmt, "showAddress")
        val _columnIndexOfShowPincode: Int = getColumnIndexOrThrow(_stmt, "showPincode")
        val _columnIndexOfShowPhone: Int = getColumnIndexOrThrow(_stmt, "showPhone")
        val _columnIndexOfShowTaxNumber: Int = getColumnIndexOrThrow(_stmt, "showTaxNumber")
        val _columnIndexOfShowSafetyNumber: Int = getColumnIndexOrThrow(_stmt, "showSafetyNumber")
        val _columnIndexOfShowOrderId: Int = getColumnIndexOrThrow(_stmt, "showOrderId")
        val _columnIndexOfShowToken: Int = getColumnIndexOrThrow(_stmt, "showToken")
        val _columnIndexOfFooterMessage: Int = getColumnIndexOrThrow(_stmt, "footerMessage")
        val _columnIndexOfLayoutType: Int = getColumnIndexOrThrow(_stmt, "layoutType")
        // Declared without a value, so each branch below must assign it exactly once.
        val _result: ReceiptConfigEntity?
        if (_stmt.step()) {
          val _tmpRestaurantId: String
          _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
          val _tmpShowLogo: Boolean
          val _tmp: Int
          // Each flag is read as a Long and narrowed to Int; the nonzero test then maps 1 to true,
          // 0 to false, and any other stored number also to true.
          _tmp = _stmt.getLong(_columnIndexOfShowLogo).toInt()
          _tmpShowLogo = _tmp != 0
          val _tmpShowRestaurantName: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowRestaurantName).toInt()
          _tmpShowRestaurantName = _tmp_1 != 0
          val _tmpShowAddress: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfShowAddress).toInt()
          _tmpShowAddress = _tmp_2 != 0
          val _tmpShowPincode: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfShowPincode).toInt()
          _tmpShowPincode = _tmp_3 != 0
          val _tmpShowPhone: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfShowPhone).toInt()
          _tmpShowPhone = _tmp_4 != 0
          val _tmpShowTaxNumber: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfShowTaxNumber).toInt()
          _tmpShowTaxNumber = _tmp_5 != 0
          val _tmpShowSafetyNumber: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfShowSafetyNumber).toInt()
          _tmpShowSafetyNumber = _tmp_6 != 0
          val _tmpShowOrderId: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfShowOrderId).toInt()
          _tmpShowOrderId = _tmp_7 != 0
          val _tmpShowToken: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfShowToken).toInt()
          _tmpShowToken = _tmp_8 != 0
          val _tmpFooterMessage: String
          _tmpFooterMessage = _stmt.getText(_columnIndexOfFooterMessage)
          val _tmpLayoutType: String
          _tmpLayoutType = _stmt.getText(_columnIndexOfLayoutType)
          // Named arguments keep each column value on the matching constructor parameter.
          _result = ReceiptConfigEntity(
            restaurantId = _tmpRestaurantId,
            showLogo = _tmpShowLogo,
            showRestaurantName = _tmpShowRestaurantName,
            showAddress = _tmpShowAddress,
            showPincode = _tmpShowPincode,
            showPhone = _tmpShowPhone,
            showTaxNumber = _tmpShowTaxNumber,
            showSafetyNumber = _tmpShowSafetyNumber,
            showOrderId = _tmpShowOrderId,
            showToken = _tmpShowToken,
            footerMessage = _tmpFooterMessage,
            layoutType = _tmpLayoutType,
          )
        } else {
          // A restaurant with no row yields null rather than an exception.
          _result = null
        }
        // Only the first row is read; LIMIT 1 means there is at most one.
        _result
      } finally {
        // Closing in finally releases the statement even when binding, column lookup or reading
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Each collector runs the query and gets a new value after every change to receipt_configs.
   */
  public override fun getReceiptConfigFlow(restaurantId: String): Flow<ReceiptConfigEntity?>  {
    val _sql: String = "SELECT * FROM receipt_configs WHERE restaurantId = ? LIMIT 1"
    // false runs the query outside a transaction; the table array tells Room which table's changes
    // trigger a rerun, so writes to other tables do not re-emit.
    return createFlow(__db, false, arrayOf("receipt_configs")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // restaurantId is bound again on each rerun, because each run prepares a fresh statement.
        _stmt.bindText(_argIndex, restaurantId)
        val _columnIndexOfRestaurantId: Int = getColumnIndexOrThrow(_stmt, "restaurantId")
        val _columnIndexOfShowLogo: Int = getColumnIndexOrThrow(_stmt, "showLogo")
        val _columnIndexOfShowRestaurantName: Int = getColumnIndexOrThrow(_stmt, "showRestaurantName")
        val _columnIndexOfShowAddress: Int = getColumnIndexOrThrow(_stmt, "showAddress")
        val _columnIndexOfShowPincode: Int = getColumnIndexOrThrow(_stmt, "showPincode")
        val _columnIndexOfShowPhone: Int = getColumnIndexOrThrow(_stmt, "showPhone")
        val _columnIndexOfShowTaxNumber: Int = getColumnIndexOrThrow(_stmt, "showTaxNumber")
        val _columnIndexOfShowSafetyNumber: Int = getColumnIndexOrThrow(_stmt, "showSafetyNumber")
        val _columnIndexOfShowOrderId: Int = getColumnIndexOrThrow(_stmt, "showOrderId")
        val _columnIndexOfShowToken: Int = getColumnIndexOrThrow(_stmt, "showToken")
        val _columnIndexOfFooterMessage: Int = getColumnIndexOrThrow(_stmt, "footerMessage")
        val _columnIndexOfLayoutType: Int = getColumnIndexOrThrow(_stmt, "layoutType")
        val _result: ReceiptConfigEntity?
        if (_stmt.step()) {
          val _tmpRestaurantId: String
          _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
          val _tmpShowLogo: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowLogo).toInt()
          _tmpShowLogo = _tmp != 0
          val _tmpShowRestaurantName: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowRestaurantName).toInt()
          _tmpShowRestaurantName = _tmp_1 != 0
          val _tmpShowAddress: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfShowAddress).toInt()
          _tmpShowAddress = _tmp_2 != 0
          val _tmpShowPincode: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfShowPincode).toInt()
          _tmpShowPincode = _tmp_3 != 0
          val _tmpShowPhone: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfShowPhone).toInt()
          _tmpShowPhone = _tmp_4 != 0
          val _tmpShowTaxNumber: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfShowTaxNumber).toInt()
          _tmpShowTaxNumber = _tmp_5 != 0
          val _tmpShowSafetyNumber: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfShowSafetyNumber).toInt()
          _tmpShowSafetyNumber = _tmp_6 != 0
          val _tmpShowOrderId: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfShowOrderId).toInt()
          _tmpShowOrderId = _tmp_7 != 0
          val _tmpShowToken: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfShowToken).toInt()
          _tmpShowToken = _tmp_8 != 0
          val _tmpFooterMessage: String
          _tmpFooterMessage = _stmt.getText(_columnIndexOfFooterMessage)
          val _tmpLayoutType: String
          _tmpLayoutType = _stmt.getText(_columnIndexOfLayoutType)
          _result = ReceiptConfigEntity(
            restaurantId = _tmpRestaurantId,
            showLogo = _tmpShowLogo,
            showRestaurantName = _tmpShowRestaurantName,
            showAddress = _tmpShowAddress,
            showPincode = _tmpShowPincode,
            showPhone = _tmpShowPhone,
            showTaxNumber = _tmpShowTaxNumber,
            showSafetyNumber = _tmpShowSafetyNumber,
            showOrderId = _tmpShowOrderId,
            showToken = _tmpShowToken,
            footerMessage = _tmpFooterMessage,
            layoutType = _tmpLayoutType,
          )
        } else {
          // Emits null while no row exists for the restaurant, then the row once it is inserted.
          _result = null
        }
        _result
      } finally {
        // Each rerun closes its own statement, so repeated emissions do not keep statements open.
        _stmt.close()
      }
    }
  }

  /**
   * Write access in a transaction, as for the insert.
   */
  public override suspend fun deleteReceiptConfig(restaurantId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM receipt_configs WHERE restaurantId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, restaurantId)
      // A single step runs the DELETE; no rows come back, and zero matching rows is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the type converters this DAO needs from the database.
   */
  public companion object {
    /**
     * The list is empty because every field maps directly to a text or integer column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
