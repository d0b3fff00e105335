package com.selrerex.admin.data

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.MIGRATION_23_24
import com.selrerex.admin.data.local.db.MIGRATION_24_25
import com.selrerex.admin.data.local.db.MIGRATION_25_26
import com.selrerex.admin.data.local.db.MIGRATION_26_27
import com.selrerex.admin.data.local.db.MIGRATION_27_28
import com.selrerex.admin.data.local.db.MIGRATION_28_29
import java.io.File
import kotlinx.coroutines.Dispatchers

/**
 * Opens the program's database in a file, built the way di/PlatformModule.kt and di/AppModule.kt
 * build it: Room finds AppDatabase_Impl by itself, with the six migrations and the driver.
 */
fun openTestDatabase(dir: File): AppDatabase =
    Room.databaseBuilder<AppDatabase>(name = File(dir, "selrerex.db").absolutePath)
        .addMigrations(MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29)
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
