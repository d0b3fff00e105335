/*
 * Decodes a batch sync reply: a success flag plus the ids listed under "synced_ids".
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class BatchSyncResponse(
    val success: Boolean,
    val synced_ids: List<String>
)
