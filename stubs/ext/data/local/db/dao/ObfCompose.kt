// Stands in for the R8-renamed androidx.collection member names that the obfuscated (Room-generated) files of
// this package call on LongSparseArray (androidx.b.m). The files import classes only, so these extensions
// live in the consumer package; each hands on to the real member.
package com.selrerex.admin.data.local.db.dao

import androidx.collection.LongSparseArray

/** size() */
internal fun <V> LongSparseArray<V>.a(): Int = size()

/** keyAt(index) */
internal fun <V> LongSparseArray<V>.a(index: Int): Long = keyAt(index)

/** get(key) */
internal fun <V> LongSparseArray<V>.a(key: Long): V? = get(key)

/** put(key, value) */
internal fun <V> LongSparseArray<V>.a(key: Long, value: V) = put(key, value)

/** isEmpty() */
internal fun <V> LongSparseArray<V>.b(): Boolean = isEmpty()

/** containsKey(key) */
internal fun <V> LongSparseArray<V>.c(key: Long): Boolean = containsKey(key)
