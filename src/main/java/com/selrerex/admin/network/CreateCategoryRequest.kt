/*
 * Serializable request body that carries only the name of a new category.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class CreateCategoryRequest(
    val name: String
)
