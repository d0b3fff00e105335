/*
 * Serializable body that groups several menu items to create under one category, sent under the
 * key category_name.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuTemplateBulkRequest(
    @SerialName("category_name") val categoryName: String,
    val items: List<CreateMenuItemRequest>,
)
