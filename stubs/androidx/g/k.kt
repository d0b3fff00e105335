// Stands in for the R8-renamed androidx.room.RoomDatabase (Room 2.8.4) named by the generated
// Room code in data/local/db.
package androidx.g

import androidx.room.RoomDatabase

typealias k = RoomDatabase
