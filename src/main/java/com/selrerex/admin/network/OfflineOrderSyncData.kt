/*
 * Carries an offline order's numeric id, items, optional table and order type as a serializable
 * record.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class OfflineOrderSyncData(
    val offline_id: Int,
    val items: List<CounterOrderItemRequest>,
    val table_identifier: String?,
    val order_type: String
)
