// Stands in for androidx.sqlite:sqlite-bundled's BundledSQLiteDriver, which is not served for the
// JVM here. It implements the androidx.sqlite 2.6.2 driver interfaces (SQLiteDriver,
// SQLiteConnection, SQLiteStatement) over org.xerial:sqlite-jdbc, with only what Room calls:
// open a database file, prepare, bind, step, read columns, reset and close. Column and bind
// indexes follow androidx.sqlite: binds start at 1, columns at 0.
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLITE_DATA_BLOB
import androidx.sqlite.SQLITE_DATA_FLOAT
import androidx.sqlite.SQLITE_DATA_INTEGER
import androidx.sqlite.SQLITE_DATA_NULL
import androidx.sqlite.SQLITE_DATA_TEXT
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteException
import androidx.sqlite.SQLiteStatement
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Types

class BundledSQLiteDriver : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection =
        BundledSQLiteConnection(sqliteCall { DriverManager.getConnection("jdbc:sqlite:$fileName") })
}

private class BundledSQLiteConnection(private val connection: Connection) : SQLiteConnection {
    // JDBC does not report SQLite's own transaction state, so it is followed from the
    // transaction statements this connection runs.
    private var inTransaction = false

    override fun inTransaction(): Boolean = inTransaction

    override fun prepare(sql: String): SQLiteStatement =
        BundledSQLiteStatement(this, sql, sqliteCall { connection.prepareStatement(sql) })

    override fun close() = sqliteCall { connection.close() }

    fun onExecuted(sql: String) {
        when (sql.trimStart().takeWhile { it.isLetter() }.uppercase()) {
            "BEGIN" -> inTransaction = true
            "COMMIT", "END" -> inTransaction = false
            "ROLLBACK" -> if (!Regex("\\bTO\\b", RegexOption.IGNORE_CASE).containsMatchIn(sql)) inTransaction = false
        }
    }
}

private class BundledSQLiteStatement(
    private val connection: BundledSQLiteConnection,
    private val sql: String,
    private val statement: PreparedStatement,
) : SQLiteStatement {
    private var executed = false
    private var results: ResultSet? = null

    // Known once prepared, before the first step; a statement without result columns has none.
    private val resultColumns: List<String> by lazy {
        try {
            val metaData = statement.metaData
            (1..metaData.columnCount).map { metaData.getColumnLabel(it) }
        } catch (e: SQLException) {
            emptyList()
        }
    }

    override fun bindBlob(index: Int, value: ByteArray) = sqliteCall { statement.setBytes(index, value) }

    override fun bindDouble(index: Int, value: Double) = sqliteCall { statement.setDouble(index, value) }

    override fun bindLong(index: Int, value: Long) = sqliteCall { statement.setLong(index, value) }

    override fun bindText(index: Int, value: String) = sqliteCall { statement.setString(index, value) }

    override fun bindNull(index: Int) = sqliteCall { statement.setNull(index, Types.NULL) }

    override fun getBlob(index: Int): ByteArray = sqliteCall { row().getBytes(index + 1) } ?: ByteArray(0)

    override fun getDouble(index: Int): Double = sqliteCall { row().getDouble(index + 1) }

    override fun getLong(index: Int): Long = sqliteCall { row().getLong(index + 1) }

    override fun getText(index: Int): String = sqliteCall { row().getString(index + 1) } ?: ""

    override fun isNull(index: Int): Boolean = sqliteCall { row().getObject(index + 1) == null }

    override fun getColumnCount(): Int = resultColumns.size

    override fun getColumnName(index: Int): String = resultColumns[index]

    override fun getColumnType(index: Int): Int = when (sqliteCall { row().getObject(index + 1) }) {
        null -> SQLITE_DATA_NULL
        is Int, is Long -> SQLITE_DATA_INTEGER
        is Float, is Double -> SQLITE_DATA_FLOAT
        is ByteArray -> SQLITE_DATA_BLOB
        else -> SQLITE_DATA_TEXT
    }

    // The first step runs the statement; later steps move to the next row.
    override fun step(): Boolean = sqliteCall {
        if (!executed) {
            results = if (statement.execute()) statement.resultSet else null
            executed = true
            connection.onExecuted(sql)
        }
        results?.next() ?: false
    }

    // Bound values stay in place, as in SQLite, so the next step runs the statement again.
    override fun reset() = sqliteCall {
        results?.close()
        results = null
        executed = false
    }

    override fun clearBindings() = sqliteCall { statement.clearParameters() }

    override fun close() = sqliteCall {
        results?.close()
        statement.close()
    }

    private fun row(): ResultSet = results ?: throw SQLiteException("no row available for: $sql")
}

private inline fun <T> sqliteCall(block: () -> T): T = try {
    block()
} catch (e: SQLException) {
    throw SQLiteException(e.message ?: e.toString()).apply { initCause(e) }
}
