// Stands in for the R8-renamed androidx.collection name androidx.b.m used by the obfuscated (Room-generated)
// files; hands on to androidx.collection.LongSparseArray. Its renamed members are extensions in the
// consumer package (stubs/ext/data/local/db/dao/ObfCompose.kt).
package androidx.b

/** LongSparseArray. */
typealias m<V> = androidx.collection.LongSparseArray<V>
