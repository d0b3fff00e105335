/*
 * Room schema migrations, each moving the database up by exactly one version, from 23 to 29. When
 * they are given to Room, they run in sequence, so an older install can step through each one in
 * turn. They only add indexes, columns and one table, so existing rows are kept. The JvmName
 * annotation fixes the generated Java class name.
 */
@file:JvmName("AppDatabaseKt")

package com.selrerex.admin.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The two indexes speed lookups of items by category and of order lines by order. IF NOT EXISTS
 * makes a repeated run harmless.
 */
val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_menu_items_categoryId` ON `menu_items` (`categoryId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_order_items_orderId` ON `order_items` (`orderId`)")
    }
}

val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite needs a default when adding a NOT NULL column, so every existing table starts at
        // position 0.0, 0.0.
        connection.execSQL("ALTER TABLE `tables` ADD COLUMN `posX` REAL NOT NULL DEFAULT 0.0")
        connection.execSQL("ALTER TABLE `tables` ADD COLUMN `posY` REAL NOT NULL DEFAULT 0.0")
    }
}

val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(connection: SQLiteConnection) {
        // All five order columns are nullable and default to NULL, so existing orders stay valid
        // without values.
        connection.execSQL("ALTER TABLE `orders` ADD COLUMN `customerName` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `orders` ADD COLUMN `customerPhone` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `orders` ADD COLUMN `deliveryAddress` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `orders` ADD COLUMN `riderStatus` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `orders` ADD COLUMN `externalOrderId` TEXT DEFAULT NULL")
    }
}

val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(connection: SQLiteConnection) {
        // The Boolean is stored as INTEGER 0 or 1, and every existing item starts as not a
        // favorite.
        connection.execSQL("ALTER TABLE `menu_items` ADD COLUMN `isFavorite` INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `restaurants` ADD COLUMN `englishName` TEXT DEFAULT NULL")
    }
}

val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing restaurants get the country 'IN' through the default.
        connection.execSQL("ALTER TABLE `restaurants` ADD COLUMN `country` TEXT NOT NULL DEFAULT 'IN'")
        // The names, types, nullability and primary key here must match what Room expects for
        // receipt configs, or Room's schema check fails after migrating.
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS `receipt_configs` (
                `restaurantId` TEXT NOT NULL, 
                `showLogo` INTEGER NOT NULL, 
                `showRestaurantName` INTEGER NOT NULL, 
                `showAddress` INTEGER NOT NULL, 
                `showPincode` INTEGER NOT NULL, 
                `showPhone` INTEGER NOT NULL, 
                `showTaxNumber` INTEGER NOT NULL, 
                `showSafetyNumber` INTEGER NOT NULL, 
                `showOrderId` INTEGER NOT NULL, 
                `showToken` INTEGER NOT NULL, 
                `footerMessage` TEXT NOT NULL, 
                `layoutType` TEXT NOT NULL, 
                PRIMARY KEY(`restaurantId`)
            )
        """.trimIndent())
    }
}
