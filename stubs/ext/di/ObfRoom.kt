// Stands in for the R8-renamed RoomDatabase.Builder.fallbackToDestructiveMigration(Boolean)
// (Room 2.8.4) that di/AppModule.kt calls as .a(true). Declared in the calling package so the
// member-style call resolves; it hands on to the real builder.
package com.selrerex.admin.di

import androidx.room.RoomDatabase

internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.a(dropAllTables: Boolean): RoomDatabase.Builder<T> =
    fallbackToDestructiveMigration(dropAllTables)
