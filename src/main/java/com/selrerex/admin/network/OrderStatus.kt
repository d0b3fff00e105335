/*
 * Serializable status record with an id, a name and an orderType, which is serialized under the
 * key order_type.
 */
package com.selrerex.admin.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatus(
    val id: Int,
    val name: String,
    @SerialName("order_type")
    val orderType: String
)
