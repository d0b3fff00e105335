/*
 * Serializable model holding only a name string, encoded and decoded by kotlinx.serialization.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class OrderMenuItem(
    val name: String
)
