/*
 * Holds an expense breakdown whose amounts are all Strings, serialized under snake_case JSON keys.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpensesBreakdown(
    @SerialName("logged_fixed")
    val loggedFixed: String,
    @SerialName("register_pay_outs")
    val registerPayOuts: String,
    @SerialName("staff_wages")
    val staffWages: String,
    @SerialName("projected_recurring")
    val projectedRecurring: String,
    val total: String,
)
