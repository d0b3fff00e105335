/*
 * Describes a recurring expense template that kotlinx.serialization converts to and from JSON with
 * snake_case keys.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs name, default_amount and category, the only fields without defaults.
 */
@Serializable
data class RecurringExpenseTemplate(
    val id: Long? = null,
    val restaurant: String? = null,
    val name: String,
    @SerialName("default_amount") val defaultAmount: String,
    val category: String,
    @SerialName("is_active") val isActive: Boolean = true,
    @SerialName("created_at") val createdAt: String? = null
)
