/*
 * Wraps one code string as a serializable object with a single field.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class DisplayPairingCodeResponse(val code: String)
