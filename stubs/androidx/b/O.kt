// Stands in for androidx.b.O, an R8-merged holder of static library functions. This file holds
// the Room 2.8.4 member that the generated DAO code calls: O.a(db, inTransaction, tables, block)
// = androidx.room.coroutines.createFlow. The Compose members of the same holder belong in this
// same object.
package androidx.b

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object O {
    fun <R> a(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> R,
    ): Flow<R> = createFlow(db, inTransaction, tableNames, block)
}
