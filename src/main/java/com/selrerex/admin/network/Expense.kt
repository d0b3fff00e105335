package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── Expenses ────────────────────────────────────────────────────────────────

@Serializable
data class Expense(
    val id: Long? = null,
    val restaurant: String? = null,
    val template: Long? = null,
    @SerialName("template_name") val templateName: String? = null,
    val name: String,
    val amount: String,
    val category: String,
    val date: String,
    val notes: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
