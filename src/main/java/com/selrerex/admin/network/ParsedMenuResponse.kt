/*
 * Holds a parsed menu as categories; an absent categories field decodes to an empty list.
 */
package com.selrerex.admin.network

import kotlinx.serialization.Serializable

@Serializable
data class ParsedMenuResponse(val categories: List<ParsedCategory> = emptyList())
