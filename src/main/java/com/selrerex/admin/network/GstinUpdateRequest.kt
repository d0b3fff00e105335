/*
 * Serializable request body carrying a single GSTIN value, which may be null.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class GstinUpdateRequest(val gstin: String?)
