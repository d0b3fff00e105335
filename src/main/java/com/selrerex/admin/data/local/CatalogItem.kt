package com.selrerex.admin.data.local

import kotlinx.serialization.Serializable

/**
 * Represents an individual item inside a category.
 */
@Serializable
data class CatalogItem(
    val name: String,
    val default_price: Double,
    val type: String
)
