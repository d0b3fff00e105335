// Stands in for R8-renamed members of kotlinx-serialization-json that the network code calls on
// real types: JsonPrimitive.c() = content; JsonBuilder.b/c/d = explicitNulls, ignoreUnknownKeys,
// isLenient. Declared in the calling package so the member-style calls resolve; each hands on to
// the real library.
package com.selrerex.admin.network

import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonPrimitive

internal fun JsonPrimitive.c(): String = content

internal fun JsonBuilder.b(value: Boolean) {
    explicitNulls = value
}

internal fun JsonBuilder.c(value: Boolean) {
    ignoreUnknownKeys = value
}

internal fun JsonBuilder.d(value: Boolean) {
    isLenient = value
}
