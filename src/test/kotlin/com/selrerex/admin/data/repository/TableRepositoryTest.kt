/*
 * Checks that TableRepository.refreshTables copies the server's tables for a restaurant into Room.
 * For a table whose id is already stored, it keeps the floor-plan coordinates saved locally.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.FakeApi
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.data.openTestDatabase
import com.selrerex.admin.network.SelreRexApiClient
import java.io.File
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class TableRepositoryTest {
    @TempDir
    lateinit var dir: File
    private lateinit var db: AppDatabase

    @BeforeEach
    fun open() {
        FakeApi.reset()
        db = openTestDatabase(dir)
    }

    @AfterEach
    fun close() = db.close()

    @Test
    fun `refreshing tables takes the server's tables and keeps their floor-plan positions`() = runBlocking {
        // t1 starts at position (3, 4) under an older name; the server's JSON carries no position
        // fields.
        db.tableDao().insertTable(TableEntity("t1", "Table 1", "r1", "u1", posX = 3f, posY = 4f))
        FakeApi.respond("GET", "restaurants/r1/tables/", """[
            {"id": "t1", "name": "Window 1", "unique_identifier": "u1", "is_occupied": true, "created_at": "2026-12-01"},
            {"id": "t2", "name": "Window 2", "unique_identifier": "u2", "is_occupied": false, "guest_pin": "4321", "created_at": "2026-12-01"}]""")
        val repository = TableRepository(db.tableDao(), SelreRexApiClient())

        repository.refreshTables("r1")
        val tables = repository.getTables("r1").first()

        // t1 takes the new name and occupancy but keeps 3f and 4f, and its missing guest_pin
        // becomes null. The new table t2 gets the default position 0f, 0f and its guest pin 4321.
        assertEquals(
            listOf(
                TableEntity("t1", "Window 1", "r1", "u1", null, true, 3f, 4f),
                TableEntity("t2", "Window 2", "r1", "u2", "4321", false, 0f, 0f),
            ),
            tables,
        )
    }
}
