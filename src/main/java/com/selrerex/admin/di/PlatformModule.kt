/*
 * Koin module with the desktop bindings: a Room builder for a database file under the user's home
 * folder, and the console printer service.
 */
package com.selrerex.admin.di

import androidx.room.Room
import androidx.room.RoomDatabase
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.MIGRATION_23_24
import com.selrerex.admin.data.local.db.MIGRATION_24_25
import com.selrerex.admin.data.local.db.MIGRATION_25_26
import com.selrerex.admin.data.local.db.MIGRATION_26_27
import com.selrerex.admin.data.local.db.MIGRATION_27_28
import com.selrerex.admin.data.local.db.MIGRATION_28_29
import com.selrerex.admin.util.PrinterService
import java.io.File
import org.koin.dsl.module

val platformModule = module {
    // This provides the builder rather than the built database, so its consumer finishes building
    // it.
    single<RoomDatabase.Builder<AppDatabase>> {
        // The desktop database lives in a data folder under the user's home directory
        val dataDir = File(System.getProperty("user.home"), "SelreRexAdminData")
        if (!dataDir.exists()) {
            dataDir.mkdirs()
        }
        val dbFile = File(dataDir, "selrerex.db")
        // The migrations step the schema from 23 to 29. When no path fits the stored version, the
        // destructive fallback recreates the database, and its data is lost.
        Room.databaseBuilder<AppDatabase>(
            name = dbFile.absolutePath
        ).addMigrations(
            MIGRATION_23_24,
            MIGRATION_24_25,
            MIGRATION_25_26,
            MIGRATION_26_27,
            MIGRATION_27_28,
            MIGRATION_28_29
        ).fallbackToDestructiveMigration(true)
    }
    // Declared as single, so every consumer shares one instance and the address saved in it.
    single<PrinterService> { DesktopPrinterService() }
}
