/*
 * Saves, removes and streams restaurant table rows in the `tables` SQLite table through Room. The
 * constructor builds two adapters once: one holds the insert-or-replace statement and one the
 * delete-by-id statement. The suspend methods run these adapters through performSuspending.
 * getTables wraps a parameterised SELECT in a Flow that re-runs whenever `tables` changes. Binding
 * and row reading both turn isOccupied into 0 or 1 and convert positions between Float and Double,
 * so the two sides must stay matched with each other and with the column order.
 */
package com.selrerex.admin.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.selrerex.admin.data.local.db.entities.TableEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class TableDao_Impl(
  __db: RoomDatabase,
) : TableDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTableEntity: EntityInsertAdapter<TableEntity>

  private val __deleteAdapterOfTableEntity: EntityDeleteOrUpdateAdapter<TableEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTableEntity = object : EntityInsertAdapter<TableEntity>() {
      // With INSERT OR REPLACE, a conflicting row is replaced instead of making the insert fail,
      // so insertTable also acts as an update for an existing key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tables` (`id`,`name`,`restaurantId`,`uniqueIdentifier`,`guestPin`,`isOccupied`,`posX`,`posY`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so these indices must
      // change whenever that list does.
      protected override fun bind(statement: SQLiteStatement, entity: TableEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.restaurantId)
        statement.bindText(4, entity.uniqueIdentifier)
        // guestPin is nullable, so a missing pin is stored as SQL NULL rather than as text.
        val _tmpGuestPin: String? = entity.guestPin
        if (_tmpGuestPin == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpGuestPin)
        }
        // The Boolean is stored as an integer: true becomes 1 and false becomes 0. getTables reads
        // any nonzero value back as true.
        val _tmp: Int = if (entity.isOccupied) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // The Float positions are widened to Double for binding, so 12.5f is stored as 12.5.
        statement.bindDouble(7, entity.posX.toDouble())
        statement.bindDouble(8, entity.posY.toDouble())
      }
    }
    this.__deleteAdapterOfTableEntity = object : EntityDeleteOrUpdateAdapter<TableEntity>() {
      // Only the id is matched. The entity's other fields are ignored, and an id with no row
      // deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `tables` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TableEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Runs the insert on a writable connection inside a transaction, so the write finishes or fails
   * as a whole.
   */
  public override suspend fun insertTable(table: TableEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTableEntity.insert(_connection, table)
  }

  public override suspend fun deleteTable(table: TableEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTableEntity.handle(_connection, table)
  }

  public override fun getTables(restaurantId: String): Flow<List<TableEntity>> {
    val _sql: String = "SELECT * FROM tables WHERE restaurantId = ? ORDER BY name ASC"
    // Watches the `tables` table, so each insertTable or deleteTable call makes the query run
    // again and emit a fresh list.
    return createFlow(__db, false, arrayOf("tables")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, restaurantId)
        // Column positions are looked up by name once, before the loop. Any missing column throws
        // instead of reading a wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRestaurantId: Int = getColumnIndexOrThrow(_stmt, "restaurantId")
        val _columnIndexOfUniqueIdentifier: Int = getColumnIndexOrThrow(_stmt, "uniqueIdentifier")
        val _columnIndexOfGuestPin: Int = getColumnIndexOrThrow(_stmt, "guestPin")
        val _columnIndexOfIsOccupied: Int = getColumnIndexOrThrow(_stmt, "isOccupied")
        val _columnIndexOfPosX: Int = getColumnIndexOrThrow(_stmt, "posX")
        val _columnIndexOfPosY: Int = getColumnIndexOrThrow(_stmt, "posY")
        val _result: MutableList<TableEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so a restaurant with
        // no tables gives an empty list.
        while (_stmt.step()) {
          val _item: TableEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRestaurantId: String
          _tmpRestaurantId = _stmt.getText(_columnIndexOfRestaurantId)
          val _tmpUniqueIdentifier: String
          _tmpUniqueIdentifier = _stmt.getText(_columnIndexOfUniqueIdentifier)
          val _tmpGuestPin: String?
          if (_stmt.isNull(_columnIndexOfGuestPin)) {
            _tmpGuestPin = null
          } else {
            _tmpGuestPin = _stmt.getText(_columnIndexOfGuestPin)
          }
          val _tmpIsOccupied: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsOccupied).toInt()
          _tmpIsOccupied = _tmp != 0
          val _tmpPosX: Float
          // The stored Double is narrowed back to Float, so values that need more precision than a
          // Float holds are rounded.
          _tmpPosX = _stmt.getDouble(_columnIndexOfPosX).toFloat()
          val _tmpPosY: Float
          _tmpPosY = _stmt.getDouble(_columnIndexOfPosY).toFloat()
          _item = TableEntity(id=_tmpId,name=_tmpName,restaurantId=_tmpRestaurantId,uniqueIdentifier=_tmpUniqueIdentifier,guestPin=_tmpGuestPin,isOccupied=_tmpIsOccupied,posX=_tmpPosX,posY=_tmpPosY)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing the statement in finally frees it even when a row fails to map.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to a String, number or Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
