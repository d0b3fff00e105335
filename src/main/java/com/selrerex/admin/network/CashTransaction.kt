/*
 * Models one cash transaction that is serialized to and from JSON.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Fields that default to null may be missing from decoded JSON, and amount is kept as text.
 */
@Serializable
data class CashTransaction(
    val id: Long? = null,
    val session: Long? = null,
    @SerialName("transaction_type") val transactionType: String,
    val amount: String,
    val description: String,
    @SerialName("created_at") val createdAt: String? = null
)
