/*
 * Request body for a cash transaction, serialized with kotlinx; the amount stays a string, and the
 * type is sent under the key transaction_type.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddCashTransactionRequest(
    @SerialName("transaction_type") val transactionType: String,
    val amount: String,
    val description: String
)
