package com.selrerex.admin.data.local

import kotlinx.serialization.Serializable

/**
 * Represents a section in the restaurant's catalog, with its items.
 */
@Serializable
data class CatalogCategory(
    val category_name: String,
    val items: List<CatalogItem>
)
