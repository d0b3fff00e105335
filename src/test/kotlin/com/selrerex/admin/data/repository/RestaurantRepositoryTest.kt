/*
 * Checks RestaurantRepository.refreshRestaurants against FakeApi. On success it replaces the
 * cached Room rows with the server's list and returns how many restaurants it received. On a
 * server error it throws with the text of the response's detail field and leaves the cache as it
 * was.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.FakeApi
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.entities.RestaurantEntity
import com.selrerex.admin.data.openTestDatabase
import com.selrerex.admin.network.SelreRexApiClient
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class RestaurantRepositoryTest {
    @TempDir
    lateinit var dir: File
    private lateinit var db: AppDatabase
    private lateinit var repository: RestaurantRepository

    @BeforeEach
    fun open() {
        FakeApi.reset()
        db = openTestDatabase(dir)
        repository = RestaurantRepository(db.restaurantDao(), SelreRexApiClient())
    }

    @AfterEach
    fun close() = db.close()

    @Test
    fun `refreshing restaurants replaces the cached list with the server's`() = runBlocking {
        // Restaurant old is seeded so the test can show that a refresh removes rows the server did
        // not send.
        db.restaurantDao().insertRestaurants(listOf(RestaurantEntity("old", "Gone", null, null, "INR", true, true, null, null, null, null)))
        FakeApi.respond("GET", "restaurants/", """[
            {"id": "r1", "name": "Udupi Cafe", "currency_code": "INR", "is_active": true, "is_open": true},
            {"id": "r2", "name": "Chai Point", "currency_code": "INR", "is_active": true, "is_open": false, "owner_phone_number": "+911234567890"}]""")

        // The response holds two restaurants, so the returned count is 2.
        val count = repository.refreshRestaurants()

        assertEquals(2, count)
        // r1 has no owner_phone_number in the JSON and comes out as an empty string, not null.
        // Sorting by id makes the comparison independent of the order the flow emits.
        assertEquals(
            listOf("r1" to "", "r2" to "+911234567890"),
            repository.restaurants.first().map { it.id to it.ownerPhoneNumber }.sortedBy { it.first },
        )
    }

    @Test
    fun `a failed refresh is reported and keeps the cached restaurants`() = runBlocking {
        db.restaurantDao().insertRestaurants(listOf(RestaurantEntity("r1", "Udupi Cafe", null, null, "INR", true, true, null, null, null, null)))
        FakeApi.respond("GET", "restaurants/", """{"detail": "Server down"}""", status = 500)

        // The exception's message must be the detail field of the 500 body.
        val error = assertFailsWith<Exception> { repository.refreshRestaurants() }

        assertEquals("Server down", error.message)
        // The cached r1 survives the failed refresh.
        assertEquals(listOf("r1"), repository.restaurants.first().map { it.id })
    }
}
