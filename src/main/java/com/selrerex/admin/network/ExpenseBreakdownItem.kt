/*
 * Serializable record pairing a category with its "category_display" JSON label and a string-typed
 * amount.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseBreakdownItem(
    val category: String,
    @SerialName("category_display") val categoryDisplay: String,
    val amount: String,
)
