@file:OptIn(InternalResourceApi::class)

package com.selrerex.admin.resources

import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Paths resolve under the same composeResources/com.selrerex.admin.resources/ root as the drawable
 * items, so pass e.g. "drawable/ic_apple.xml".
 */
object Res {

    /**
     * Reads resource bytes from this module's compose resources directory.
     *
     * @param path The path relative to the module's compose resources root
     * @return The raw byte content of the resource
     */
    suspend fun readResourceBytes(path: String): ByteArray {
        // Qualified so the call reaches the library reader, not this member
        return org.jetbrains.compose.resources.readResourceBytes("composeResources/com.selrerex.admin.resources/$path")
    }

    /**
     * Receiver of the drawable accessors.
     */
    object drawable
}
