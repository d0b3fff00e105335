/*
 * Decodes the reply to resolving a payment alert; a missing order field decodes as null.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class ResolvePaymentAlertResponse(
    val status: String,
    val detail: String,
    val order: Order? = null,
)
