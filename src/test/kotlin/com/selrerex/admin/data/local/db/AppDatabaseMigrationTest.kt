/*
 * Checks that a database written in the version 23 schema opens through openTestDatabase, is
 * migrated to version 29 and keeps its rows. The test first writes the old tables and one chain of
 * rows (restaurant, table, order, item) through a raw bundled SQLite connection. It then opens the
 * same file with Room and reads each row back through the DAOs. The raw connection is closed by
 * use before Room opens the file.
 */
package com.selrerex.admin.data.local.db

import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import com.selrerex.admin.data.openTestDatabase
import java.io.File
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class AppDatabaseMigrationTest {
    @TempDir
    lateinit var dir: File

    /** Writes a database as version 23 left it: before the six migrations in AppDatabaseKt.kt. */
    private fun writeVersion23Database() {
        // Uses the file name that openTestDatabase uses in the same temporary directory, so Room
        // opens this database rather than creating a new one. The user_version of 23 set below is
        // what makes Room run the migrations.
        BundledSQLiteDriver().open(File(dir, "selrerex.db").absolutePath).use { connection ->
            listOf(
                "CREATE TABLE `categories` (`id` INTEGER NOT NULL, `restaurantId` TEXT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `menu_items` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `englishName` TEXT, `description` TEXT, `price` TEXT NOT NULL, `discountPrice` TEXT, `isAvailable` INTEGER NOT NULL, `bogoBuyQuantity` INTEGER, `bogoGetQuantity` INTEGER, `imageUrl` TEXT, `parcelChargeAmount` TEXT, `parcelChargePerQuantity` INTEGER, `gstPercentage` TEXT, `isGstInclusive` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE `orders` (`id` TEXT NOT NULL, `tokenNumber` INTEGER, `totalAmount` REAL NOT NULL, `isPaid` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `status` TEXT, `tableIdentifier` TEXT, `createdAt` TEXT NOT NULL, `restaurantId` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `order_items` (`id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `nameAtOrder` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL, `menuItemId` INTEGER, `status` TEXT, `isPrepared` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orderId`) REFERENCES `orders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE TABLE `tables` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `restaurantId` TEXT NOT NULL, `uniqueIdentifier` TEXT NOT NULL, `guestPin` TEXT, `isOccupied` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `restaurants` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT, `phoneNumber` TEXT, `currencyCode` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `ownerPhoneNumber` TEXT, `pincode` TEXT, `gstin` TEXT, `fssaiNumber` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `offline_orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurantId` TEXT NOT NULL, `tokenNumber` INTEGER, `totalAmount` REAL NOT NULL, `isPaid` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `tableIdentifier` TEXT, `createdAt` TEXT NOT NULL)",
                "CREATE TABLE `offline_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineOrderId` INTEGER NOT NULL, `menuItemId` INTEGER NOT NULL, `nameAtOrder` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `price` REAL NOT NULL)",
                "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT INTO room_master_table (id, identity_hash) VALUES (42, 'version-23')",
                "PRAGMA user_version = 23",
            ).forEach { connection.execSQL(it) }
            // Binds every value as text in order, with placeholders counted from 1. Numbers and
            // NULLs stay written into the SQL itself.
            fun insert(sql: String, vararg values: String) = connection.prepare(sql).use { statement ->
                values.forEachIndexed { index, value -> statement.bindText(index + 1, value) }
                statement.step()
            }
            // The restaurant's currency is INR, and the test below expects its country to read IN
            // after the migrations.
            insert("INSERT INTO restaurants VALUES (?, ?, NULL, NULL, 'INR', 1, 1, NULL, NULL, NULL, NULL, 0)", "r1", "Udupi Cafe")
            // At version 23 the tables table has no position columns.
            insert("INSERT INTO tables VALUES (?, ?, ?, ?, NULL, 0)", "t1", "T1", "r1", "u1")
            // The order is unpaid and not completed, sits on table T1 of restaurant r1, and is
            // expected to read back as pending.
            insert("INSERT INTO orders VALUES (?, 5, 80.0, 0, 0, 'DINE_IN', NULL, ?, ?, ?, 1)", "o1", "T1", "2026-12-16T10:00:00", "r1")
            // Item 1 belongs to order o1, so its foreign key to orders holds.
            insert("INSERT INTO order_items VALUES (1, ?, ?, 2, 40.0, NULL, NULL, 0)", "o1", "Idli")
        }
    }

    @Test
    fun `a version 23 database is migrated to 29 and keeps its rows`() = runBlocking {
        writeVersion23Database()

        // Opening the file runs the migrations from version 23.
        val db = openTestDatabase(dir)
        try {
            val restaurant = db.restaurantDao().getRestaurantById("r1")
            // single() also checks that the migrations neither dropped nor duplicated the row.
            val table = db.tableDao().getTables("r1").first().single()
            val order = db.orderDao().getPendingOrdersFlow("r1").first().single()

            // country is not a column at version 23, yet the test expects IN for this INR
            // restaurant.
            assertEquals("IN", restaurant?.country)
            // The new position columns are expected to read back as 0 for a table that already
            // existed.
            assertEquals(0f to 0f, table.posX to table.posY)
            assertEquals(listOf("Idli"), order.items.map { it.nameAtOrder })
            // No receipt config row is expected for a restaurant that already existed.
            assertEquals(null, db.receiptConfigDao().getReceiptConfigByRestaurantId("r1"))
        } finally {
            // Closed in finally so the file is released even when an assertion fails.
            db.close()
        }
    }
}
