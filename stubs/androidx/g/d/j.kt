// Stands in for the R8-renamed androidx.room.util.TableInfo (Room 2.8.4) that
// AppDatabase_Impl.onValidateSchema builds and compares: j.a = Column, j.c = ForeignKey,
// j.d = Index, j.b_2.a = TableInfo.read. Equality and text are those of the real TableInfo.
package androidx.g.d

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

class j private constructor(private val info: TableInfo) {

    constructor(
        name: String,
        columns: Map<String, a>,
        foreignKeys: Set<c>,
        indices: Set<d>,
    ) : this(TableInfo(name, columns, foreignKeys, indices))

    typealias a = TableInfo.Column
    typealias c = TableInfo.ForeignKey
    typealias d = TableInfo.Index

    object b_2 {
        fun a(connection: SQLiteConnection, tableName: String): j = j(TableInfo.read(connection, tableName))
    }

    override fun equals(other: Any?): Boolean = other is j && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()
}
