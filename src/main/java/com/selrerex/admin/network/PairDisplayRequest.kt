/*
 * Serializable request body whose only field is a code string.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class PairDisplayRequest(val code: String)
