// Stands in for the R8-merged Room 2.8.4 utility facades (androidx.room.util: DBUtil,
// SQLiteStatementUtil, StringUtil, RelationUtil) that the generated DAO and database code call
// as h.a / h.b. Each overload hands on to the Room function named beside it.
package androidx.g.d

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.recursiveFetchMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

object h {
    // dropFtsSyncTriggers
    fun a(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

    // performInTransactionSuspending
    suspend fun <R> a(db: RoomDatabase, block: suspend () -> R): R =
        performInTransactionSuspending(db, block)

    // performSuspending
    suspend fun <R> a(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = performSuspending(db, isReadOnly, inTransaction, block)

    // getColumnIndexOrThrow
    fun a(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    // getColumnIndex
    fun b(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    // appendPlaceholders
    fun a(builder: StringBuilder, count: Int) = appendPlaceholders(builder, count)

    // recursiveFetchMap
    fun <K : Any, V> a(
        map: MutableMap<K, V>,
        isRelationCollection: Boolean,
        fetchBlock: (MutableMap<K, V>) -> Unit,
    ) = recursiveFetchMap(map, isRelationCollection, fetchBlock)

    // recursiveFetchLongSparseArray
    fun <V> a(
        map: LongSparseArray<V>,
        isRelationCollection: Boolean,
        fetchBlock: (LongSparseArray<V>) -> Unit,
    ) = recursiveFetchLongSparseArray(map, isRelationCollection, fetchBlock)
}
