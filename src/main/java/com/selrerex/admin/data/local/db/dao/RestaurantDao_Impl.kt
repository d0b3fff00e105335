/*
 * Runs the restaurant queries declared by RestaurantDao against SQLite through Room's connection
 * API, mapping each result row to a RestaurantEntity by column name. The two list reads return
 * Flows that Room re-runs whenever the restaurants table is written, while the single-row read and
 * the deletes run once inside performSuspending. Inserts go through one shared EntityInsertAdapter
 * that binds all fourteen columns in a fixed order. clearAndInsertRestaurants reuses the interface
 * body but wraps it in a transaction, so its delete and insert commit or roll back together. Each
 * query prepared here is closed in a finally block.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Holds only the RoomDatabase handle. Every method borrows a connection from it for the length of
 * one call, so an instance keeps no open statement between calls.
 */
public class RestaurantDao_Impl(
  private val __db: RoomDatabase,
) : RestaurantDao {
  /**
   * Built once and reused by insertRestaurants. Its query text and bind order must stay in step:
   * placeholder n takes the nth listed column. Adding a column to RestaurantEntity therefore means
   * adding it to both the column list and bind, at the same position.
   */
  private val __insertAdapterOfRestaurantEntity: EntityInsertAdapter<RestaurantEntity> =
      object : EntityInsertAdapter<RestaurantEntity>() {
    // OR REPLACE means an insert that would break a uniqueness constraint deletes the clashing row
    // and writes the new one. Re-inserting a restaurant that clashes on a unique key overwrites it
    // instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `restaurants` (`id`,`name`,`address`,`phoneNumber`,`currencyCode`,`isActive`,`isOpen`,`ownerPhoneNumber`,`pincode`,`gstin`,`fssaiNumber`,`englishName`,`country`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills the fourteen placeholders for one entity, and bind indexes start at 1, not 0. Non-null
    // properties are bound directly. Each nullable one is checked first, so that a Kotlin null
    // becomes SQL NULL rather than text.
    override fun bind(statement: SQLiteStatement, entity: RestaurantEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      val _tmpAddress: String? = entity.address
      // Example: an entity with address = null binds NULL at position 3, so later reads see isNull
      // as true and restore null.
      if (_tmpAddress == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpAddress)
      }
      val _tmpPhoneNumber: String? = entity.phoneNumber
      if (_tmpPhoneNumber == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpPhoneNumber)
      }
      statement.bindText(5, entity.currencyCode)
      // SQLite has no boolean type, so the flags are stored as integers: isActive true binds 1 and
      // false binds 0.
      val _tmp: Int = if (entity.isActive) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      val _tmp_1: Int = if (entity.isOpen) 1 else 0
      statement.bindLong(7, _tmp_1.toLong())
      val _tmpOwnerPhoneNumber: String? = entity.ownerPhoneNumber
      if (_tmpOwnerPhoneNumber == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpOwnerPhoneNumber)
      }
      val _tmpPincode: String? = entity.pincode
      if (_tmpPincode == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPincode)
      }
      val _tmpGstin: String? = entity.gstin
      if (_tmpGstin == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpGstin)
      }
      val _tmpFssaiNumber: String? = entity.fssaiNumber
      if (_tmpFssaiNumber == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpFssaiNumber)
      }
      val _tmpEnglishName: String? = entity.englishName
      if (_tmpEnglishName == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpEnglishName)
      }
      // country is non-null, so it is bound as text with no null check, like id, name and
      // currencyCode.
      statement.bindText(13, entity.country)
      val _tmp_2: Int = if (entity.isDeleted) 1 else 0
      statement.bindLong(14, _tmp_2.toLong())
    }
  }

  /**
   * Emits the whole table as a list, recomputed after every change. An empty table yields an empty
   * list, not null.
   */
  public override fun getAllRestaurants(): Flow<List<RestaurantEntity>> {
    val _sql: String = "SELECT * FROM restaurants"
    // The false argument means the query itself is not wrapped in a transaction. The table-name
    // array tells Room which table's writes should trigger a new emission, so a query that read
    // other tables would need them listed too.
    return createFlow(__db, false, arrayOf("restaurants")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, not by position, so the mapping survives a change in column
        // order. A missing column throws instead of reading the wrong one. These lookups run once
        // per emission, before the row loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currencyCode")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "isOpen")
        val _columnIndexOfOwnerPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "ownerPhoneNumber")
        val _columnIndexOfPincode: Int = getColumnIndexOrThrow(_stmt, "pincode")
        val _columnIndexOfGstin: Int = getColumnIndexOrThrow(_stmt, "gstin")
        val _columnIndexOfFssaiNumber: Int = getColumnIndexOrThrow(_stmt, "fssaiNumber")
        val _columnIndexOfEnglishName: Int = getColumnIndexOrThrow(_stmt, "englishName")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _result: MutableList<RestaurantEntity> = mutableListOf()
        // step() advances one row and returns false once rows run out, so a result with zero rows
        // skips the loop entirely.
        while (_stmt.step()) {
          val _item: RestaurantEntity
          val _tmpId: String
          // Non-null columns are read with getText and no null check, which relies on the table
          // holding no NULL in them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable text columns are tested with isNull first, so a NULL cell becomes Kotlin null
          // instead of being read as text.
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpCurrencyCode: String
          _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
          val _tmpIsActive: Boolean
          val _tmp: Int
          // Reads back the stored integer and treats any non-zero value as true: 1 gives true, 0
          // gives false, and a stray 2 would also give true.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpIsOpen: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_1 != 0
          val _tmpOwnerPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfOwnerPhoneNumber)) {
            _tmpOwnerPhoneNumber = null
          } else {
            _tmpOwnerPhoneNumber = _stmt.getText(_columnIndexOfOwnerPhoneNumber)
          }
          val _tmpPincode: String?
          if (_stmt.isNull(_columnIndexOfPincode)) {
            _tmpPincode = null
          } else {
            _tmpPincode = _stmt.getText(_columnIndexOfPincode)
          }
          val _tmpGstin: String?
          if (_stmt.isNull(_columnIndexOfGstin)) {
            _tmpGstin = null
          } else {
            _tmpGstin = _stmt.getText(_columnIndexOfGstin)
          }
          val _tmpFssaiNumber: String?
          if (_stmt.isNull(_columnIndexOfFssaiNumber)) {
            _tmpFssaiNumber = null
          } else {
            _tmpFssaiNumber = _stmt.getText(_columnIndexOfFssaiNumber)
          }
          val _tmpEnglishName: String?
          if (_stmt.isNull(_columnIndexOfEnglishName)) {
            _tmpEnglishName = null
          } else {
            _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName)
          }
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          // The arguments are positional, so their order must match the RestaurantEntity
          // constructor. Swapping two String fields here would still compile but would mix up the
          // data.
          _item = RestaurantEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhoneNumber,_tmpCurrencyCode,_tmpIsActive,_tmpIsOpen,_tmpOwnerPhoneNumber,_tmpPincode,_tmpGstin,_tmpFssaiNumber,_tmpEnglishName,_tmpCountry,_tmpIsDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a lookup or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getAllRestaurants, filtered by owner. SQL equality never matches
   * NULL, so restaurants whose ownerPhoneNumber is NULL are never emitted, whatever phone is
   * passed.
   */
  public override fun getRestaurantsForUser(phone: String):
      Flow<List<RestaurantEntity>> {
    val _sql: String = "SELECT * FROM restaurants WHERE ownerPhoneNumber = ?"
    return createFlow(__db, false, arrayOf("restaurants")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is bound before the column lookups and before step(), which is
        // the point where the query actually runs.
        _stmt.bindText(_argIndex, phone)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currencyCode")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "isOpen")
        val _columnIndexOfOwnerPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "ownerPhoneNumber")
        val _columnIndexOfPincode: Int = getColumnIndexOrThrow(_stmt, "pincode")
        val _columnIndexOfGstin: Int = getColumnIndexOrThrow(_stmt, "gstin")
        val _columnIndexOfFssaiNumber: Int = getColumnIndexOrThrow(_stmt, "fssaiNumber")
        val _columnIndexOfEnglishName: Int = getColumnIndexOrThrow(_stmt, "englishName")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _result: MutableList<RestaurantEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RestaurantEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpCurrencyCode: String
          _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpIsOpen: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_1 != 0
          val _tmpOwnerPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfOwnerPhoneNumber)) {
            _tmpOwnerPhoneNumber = null
          } else {
            _tmpOwnerPhoneNumber = _stmt.getText(_columnIndexOfOwnerPhoneNumber)
          }
          val _tmpPincode: String?
          if (_stmt.isNull(_columnIndexOfPincode)) {
            _tmpPincode = null
          } else {
            _tmpPincode = _stmt.getText(_columnIndexOfPincode)
          }
          val _tmpGstin: String?
          if (_stmt.isNull(_columnIndexOfGstin)) {
            _tmpGstin = null
          } else {
            _tmpGstin = _stmt.getText(_columnIndexOfGstin)
          }
          val _tmpFssaiNumber: String?
          if (_stmt.isNull(_columnIndexOfFssaiNumber)) {
            _tmpFssaiNumber = null
          } else {
            _tmpFssaiNumber = _stmt.getText(_columnIndexOfFssaiNumber)
          }
          val _tmpEnglishName: String?
          if (_stmt.isNull(_columnIndexOfEnglishName)) {
            _tmpEnglishName = null
          } else {
            _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName)
          }
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          _item = RestaurantEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhoneNumber,_tmpCurrencyCode,_tmpIsActive,_tmpIsOpen,_tmpOwnerPhoneNumber,_tmpPincode,_tmpGstin,_tmpFssaiNumber,_tmpEnglishName,_tmpCountry,_tmpIsDeleted)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row with the given id, or null when none matches. LIMIT 1 stops the scan
   * after one hit.
   */
  public override suspend fun getRestaurantById(id: String): RestaurantEntity? {
    val _sql: String = "SELECT * FROM restaurants WHERE id = ? LIMIT 1"
    // The arguments ask for a read-only connection and no transaction, since this method only
    // reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currencyCode")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfIsOpen: Int = getColumnIndexOrThrow(_stmt, "isOpen")
        val _columnIndexOfOwnerPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "ownerPhoneNumber")
        val _columnIndexOfPincode: Int = getColumnIndexOrThrow(_stmt, "pincode")
        val _columnIndexOfGstin: Int = getColumnIndexOrThrow(_stmt, "gstin")
        val _columnIndexOfFssaiNumber: Int = getColumnIndexOrThrow(_stmt, "fssaiNumber")
        val _columnIndexOfEnglishName: Int = getColumnIndexOrThrow(_stmt, "englishName")
        val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _result: RestaurantEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpCurrencyCode: String
          _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpIsOpen: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsOpen).toInt()
          _tmpIsOpen = _tmp_1 != 0
          val _tmpOwnerPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfOwnerPhoneNumber)) {
            _tmpOwnerPhoneNumber = null
          } else {
            _tmpOwnerPhoneNumber = _stmt.getText(_columnIndexOfOwnerPhoneNumber)
          }
          val _tmpPincode: String?
          if (_stmt.isNull(_columnIndexOfPincode)) {
            _tmpPincode = null
          } else {
            _tmpPincode = _stmt.getText(_columnIndexOfPincode)
          }
          val _tmpGstin: String?
          if (_stmt.isNull(_columnIndexOfGstin)) {
            _tmpGstin = null
          } else {
            _tmpGstin = _stmt.getText(_columnIndexOfGstin)
          }
          val _tmpFssaiNumber: String?
          if (_stmt.isNull(_columnIndexOfFssaiNumber)) {
            _tmpFssaiNumber = null
          } else {
            _tmpFssaiNumber = _stmt.getText(_columnIndexOfFssaiNumber)
          }
          val _tmpEnglishName: String?
          if (_stmt.isNull(_columnIndexOfEnglishName)) {
            _tmpEnglishName = null
          } else {
            _tmpEnglishName = _stmt.getText(_columnIndexOfEnglishName)
          }
          val _tmpCountry: String
          _tmpCountry = _stmt.getText(_columnIndexOfCountry)
          val _tmpIsDeleted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_2 != 0
          _result = RestaurantEntity(_tmpId,_tmpName,_tmpAddress,_tmpPhoneNumber,_tmpCurrencyCode,_tmpIsActive,_tmpIsOpen,_tmpOwnerPhoneNumber,_tmpPincode,_tmpGstin,_tmpFssaiNumber,_tmpEnglishName,_tmpCountry,_tmpIsDeleted)
        } else {
          // A missing row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds the id and runs the delete on a writer connection inside a transaction. An id that
   * matches no row changes nothing and raises no error.
   */
  public override suspend fun softDeleteRestaurant(id: String) {
    val _sql: String = "DELETE FROM restaurants WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // A DELETE returns no rows, so one step() executes it fully.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Hands the whole list to the shared adapter on one writer connection inside a transaction, so
   * the rows are written together. An empty list writes nothing.
   */
  public override suspend fun insertRestaurants(restaurants: List<RestaurantEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRestaurantEntity.insert(_connection, restaurants)
  }

  /**
   * Runs the interface's default body, clearAllRestaurants followed by insertRestaurants, inside
   * one transaction. If the insert throws, the delete is rolled back and the old rows remain.
   * Observers of the Flows are notified once the transaction ends, so they see either the old list
   * or the new one, never the empty table between the two steps.
   */
  public override suspend fun clearAndInsertRestaurants(restaurants: List<RestaurantEntity>): Unit =
      performInTransactionSuspending(__db) {
    // super@RestaurantDao_Impl calls the default implementation in RestaurantDao, so changing that
    // body changes this method too.
    super@RestaurantDao_Impl.clearAndInsertRestaurants(restaurants)
  }

  /**
   * Deletes every row with no filter. On an empty table it changes nothing.
   */
  public override suspend fun clearAllRestaurants() {
    val _sql: String = "DELETE FROM restaurants"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only the rows owned by phone. As with getRestaurantsForUser, rows with a NULL owner
   * are never removed by it.
   */
  public override suspend fun clearRestaurantsForUser(phone: String) {
    val _sql: String = "DELETE FROM restaurants WHERE ownerPhoneNumber = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, phone)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to text or integer, so no type
     * converter has to be supplied for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
