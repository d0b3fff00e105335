// Stands in for the R8-renamed androidx.room.EntityInsertAdapter (Room 2.8.4) that OrderDao_Impl
// subclasses for its INSERT OR REPLACE statements.
package androidx.g

import androidx.room.EntityInsertAdapter

typealias d_2<T> = EntityInsertAdapter<T>
