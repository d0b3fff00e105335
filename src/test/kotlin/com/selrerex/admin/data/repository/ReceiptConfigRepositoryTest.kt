/*
 * Checks that ReceiptConfigRepository.getReceiptConfig fetches a restaurant's receipt settings
 * from the server once and then reads them from the Room database. It also checks that when the
 * server fails, the repository falls back to a default config and stores it. FakeApi records every
 * request, which lets a test count how many network calls were made.
 */
package com.selrerex.admin.data.repository

import com.selrerex.admin.data.FakeApi
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.openTestDatabase
import com.selrerex.admin.network.SelreRexApiClient
import java.io.File
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ReceiptConfigRepositoryTest {
    @TempDir
    lateinit var dir: File
    private lateinit var db: AppDatabase
    private lateinit var repository: ReceiptConfigRepository

    @BeforeEach
    fun open() {
        FakeApi.reset()
        db = openTestDatabase(dir)
        repository = ReceiptConfigRepository(db.receiptConfigDao(), SelreRexApiClient())
    }

    @AfterEach
    fun close() = db.close()

    @Test
    fun `the receipt config is fetched once and then read from the database`() = runBlocking {
        FakeApi.respond("GET", "restaurants/r1/receipt-config/", """{"show_logo": true, "show_restaurant_name": true,
            "show_address": false, "show_pincode": false, "show_phone": true, "show_tax_number": true,
            "show_safety_number": false, "show_order_id": true, "show_token": true,
            "footer_message": "Come again", "layout_type": "COMPACT"}""")

        val fetched = repository.getReceiptConfig("r1")
        // The second call must be answered from the database, which is why FakeApi.requests stays
        // at one below.
        val cached = repository.getReceiptConfig("r1")

        assertEquals("Come again", fetched?.footerMessage)
        assertEquals(fetched, cached)
        assertEquals(1, FakeApi.requests.size)
    }

    @Test
    fun `without the server the default config is used and kept`() = runBlocking {
        // A 500 response forces the fallback; getReceiptConfig returns a config instead of
        // throwing.
        FakeApi.respond("GET", "restaurants/r1/receipt-config/", """{"detail": "Server down"}""", status = 500)

        val config = repository.getReceiptConfig("r1")

        assertEquals("Thank you! Visit again!", config?.footerMessage)
        // The default is written to the database, so it is also what the DAO reads back for r1.
        assertEquals(config, db.receiptConfigDao().getReceiptConfigByRestaurantId("r1"))
    }
}
