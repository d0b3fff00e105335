/*
 * Holds one DrawableResource per login image and icon, each built by its matching build function
 * only on first read and then reused, so repeated accessor calls return the same instance.
 */
package com.selrerex.admin.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Lazy cache for drawable resources, preventing recreation on every access.
 */
internal object DrawableCache {
    val chefLoginDrawable: DrawableResource by lazy { buildChefLoginEntry() }
    val appleIconDrawable: DrawableResource by lazy { buildAppleIconEntry() }
    val chefOrdersLogoDrawable: DrawableResource by lazy { buildChefOrdersLogoEntry() }
    val googleIconDrawable: DrawableResource by lazy { buildGoogleIconEntry() }
    val ownerLoginDrawable: DrawableResource by lazy { buildOwnerLoginEntry() }
    val staffLoginDrawable: DrawableResource by lazy { buildStaffLoginEntry() }
}
