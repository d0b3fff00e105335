// Stands in for the R8-renamed members of androidx.collection.LongSparseArray (androidx.b.m) that
// OrderDao_Impl calls. Declared in the calling package so the member-style calls resolve; each
// hands on to the real collection.
package com.selrerex.admin.data.local.db.dao

import androidx.collection.LongSparseArray

internal fun <V> LongSparseArray<V>.a(): Int = size()

internal fun <V> LongSparseArray<V>.a(index: Int): Long = keyAt(index)

internal fun <V> LongSparseArray<V>.a(key: Long): V? = get(key)

internal fun <V> LongSparseArray<V>.a(key: Long, value: V) = put(key, value)

internal fun <V> LongSparseArray<V>.b(): Boolean = isEmpty()

internal fun <V> LongSparseArray<V>.c(key: Long): Boolean = containsKey(key)
