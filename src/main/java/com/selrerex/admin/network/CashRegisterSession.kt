/*
 * Models one cash register session as JSON, with @SerialName mapping the snake_case keys to Kotlin
 * properties.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only openingFloat, expectedClosingAmount and status have no default, so decoding fails if they
 * are absent. Money amounts stay strings, not numbers. A missing transactions key decodes as an
 * empty list.
 */
@Serializable
data class CashRegisterSession(
    val id: Long? = null,
    val restaurant: String? = null,
    @SerialName("opened_by") val openedBy: Int? = null,
    @SerialName("opened_by_name") val openedByName: String? = null,
    @SerialName("closed_by") val closedBy: Int? = null,
    @SerialName("closed_by_name") val closedByName: String? = null,
    @SerialName("opened_at") val openedAt: String? = null,
    @SerialName("closed_at") val closedAt: String? = null,
    @SerialName("opening_float") val openingFloat: String,
    @SerialName("expected_closing_amount") val expectedClosingAmount: String,
    @SerialName("actual_closing_amount") val actualClosingAmount: String? = null,
    val status: String,
    val notes: String? = null,
    val transactions: List<CashTransaction> = emptyList()
)
