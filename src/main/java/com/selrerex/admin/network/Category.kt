/*
 * Models a menu category as JSON, where a missing menu_items key decodes to an empty list.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class Category(
    val id: Int,
    val name: String,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("menu_items") val menuItems: List<MenuItem> = emptyList()
)
