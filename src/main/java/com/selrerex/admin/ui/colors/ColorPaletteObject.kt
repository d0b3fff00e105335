package com.selrerex.admin.ui.colors

import com.selrerex.admin.ui.orders.ChefPrimary
import shim.raw

/** The palette as the obfuscated UPI card reads it: colours in their raw compiled form. */
object ColorPalette {
    /** The brand pink of the sign-in screens, which the UPI card's "Active" badge wears. */
    val brandColor: Long = ChefPrimary.raw()
}
