// Stands in for the R8-renamed androidx.collection.LongSparseArray, the relation map keyed by
// Long row ids in OrderDao_Impl. Its renamed members are extensions in the calling package
// (stubs/ext/com/selrerex/admin/data/local/db/dao/ObfRoom.kt).
package androidx.b

import androidx.collection.LongSparseArray

typealias m<V> = LongSparseArray<V>
