/*
 * Serializable request body carrying only the name of a table to create.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class CreateTableRequest(val name: String)
