/*
 * Serializable category holding a name, keyed category_name in JSON, and its ParsedMenuItem list.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ParsedCategory(
    @SerialName("category_name") val categoryName: String,
    val items: List<ParsedMenuItem>,
)
