// Stands in for the R8-renamed Compose runtime name androidx.c.e.f.t (SnapshotStateMap) used by the
// obfuscated Compose-compiler-output files; hands on to androidx.compose.runtime.snapshots.
package androidx.c.e.f

/** SnapshotStateMap. */
typealias t<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
