// Stands in for the R8-renamed androidx.room.migration.Migration (Room 2.8.4), the element type
// of AppDatabase_Impl.createAutoMigrations.
package androidx.g.c

import androidx.room.migration.Migration

typealias a = Migration
