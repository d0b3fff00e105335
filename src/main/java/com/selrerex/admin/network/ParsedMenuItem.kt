package com.selrerex.admin.network

import kotlinx.serialization.Serializable

/** One item of a parsed menu. */
@Serializable
data class ParsedMenuItem(
    val name: String,
    val price: Double,
    val description: String? = null
)
