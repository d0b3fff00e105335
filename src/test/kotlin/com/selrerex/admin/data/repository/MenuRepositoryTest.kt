/*
 * Checks that MenuRepository.refreshMenu reads the categories endpoint through FakeApi and
 * overwrites a Room database opened in a per-test temporary directory. It also checks that the
 * menu flow then groups each item under its category. Before each test FakeApi is reset and a
 * fresh database is opened, and the database is closed after the test.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.FakeApi
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.entities.CategoryEntity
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

class MenuRepositoryTest {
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
    fun `refreshing the menu replaces the local categories and items with the server's`() = runBlocking {
        // Category 99 is seeded so the test can show that a refresh drops local categories the
        // server no longer lists, rather than merging with them.
        db.menuDao().insertCategories(listOf(CategoryEntity(99, "r1", "Old", true)))
        FakeApi.respond("GET", "restaurants/r1/categories/", """[
            {"id": 1, "name": "Breakfast", "is_active": true, "menu_items": [
                {"id": 10, "name": "Idli", "price": "40.00", "is_available": true},
                {"id": 11, "name": "Vada", "price": "30.00", "is_available": false}]},
            {"id": 2, "name": "Drinks", "is_active": true}]""")
        val repository = MenuRepository(db.menuDao(), "r1", SelreRexApiClient())

        repository.refreshMenu()
        val menu = repository.menu.first()

        // Only the server's two categories come back, in the server's order; the seeded Old
        // category must be gone.
        assertEquals(listOf("Breakfast", "Drinks"), menu.map { it.category.name })
        assertEquals(setOf("Idli", "Vada"), menu[0].menuItems.map { it.name }.toSet())
        // Drinks has no menu_items key in the response, so its item list comes back empty.
        assertEquals(emptyList(), menu[1].menuItems)
    }
}
