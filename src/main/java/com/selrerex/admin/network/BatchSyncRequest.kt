/*
 * Wraps a list of offline order payloads so they travel in one request body.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class BatchSyncRequest(
    val orders: List<OfflineOrderPayload>
)
