// Stands in for the R8-renamed androidx.room.InvalidationTracker (Room 2.8.4) built by
// AppDatabase_Impl.createInvalidationTracker.
package androidx.g

import androidx.room.InvalidationTracker

typealias e = InvalidationTracker
