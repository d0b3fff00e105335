/*
 * Serializable wrapper that holds the whole catalog as one list of categories.
 */
package com.selrerex.admin.data.local

import kotlinx.serialization.Serializable

@Serializable
data class MasterCatalog(
    val catalog: List<CatalogCategory>
)
