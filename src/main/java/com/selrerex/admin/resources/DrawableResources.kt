/*
 * Declares typed drawable accessors on Res.drawable, each delegating to a lazy field in
 * DrawableCache, which calls one of the build functions below the first time it is read. Each
 * build function wraps a single ResourceItem pointing at a file under
 * composeResources/com.selrerex.admin.resources/drawable, keyed by a "drawable:<name>" id.
 */
@file:OptIn(InternalResourceApi::class)

package com.selrerex.admin.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Multiplatform resource accessors for drawables.
 */

val Res.drawable.chef_login: DrawableResource
    get() = DrawableCache.chefLoginDrawable

/**
 * Formats differ by entry: this one and ic_google point at .xml vector files, the rest at .jpg or
 * .png bitmaps.
 */
val Res.drawable.ic_apple: DrawableResource
    get() = DrawableCache.appleIconDrawable

val Res.drawable.ic_chef_orders_logo: DrawableResource
    get() = DrawableCache.chefOrdersLogoDrawable

val Res.drawable.ic_google: DrawableResource
    get() = DrawableCache.googleIconDrawable

val Res.drawable.owner_login: DrawableResource
    get() = DrawableCache.ownerLoginDrawable

val Res.drawable.staff_login: DrawableResource
    get() = DrawableCache.staffLoginDrawable

/**
 * The empty qualifier set makes this the only variant for every environment, and -1L for both
 * offset and size means the whole file is read rather than a byte range.
 */
fun buildChefLoginEntry(): DrawableResource =
    DrawableResource(
        "drawable:chef_login",
        setOf(ResourceItem(emptySet(), "composeResources/com.selrerex.admin.resources/drawable/chef_login.jpg", -1L, -1L)),
    )

fun buildAppleIconEntry(): DrawableResource =
    DrawableResource(
        "drawable:ic_apple",
        setOf(ResourceItem(emptySet(), "composeResources/com.selrerex.admin.resources/drawable/ic_apple.xml", -1L, -1L)),
    )

fun buildChefOrdersLogoEntry(): DrawableResource =
    DrawableResource(
        "drawable:ic_chef_orders_logo",
        setOf(ResourceItem(emptySet(), "composeResources/com.selrerex.admin.resources/drawable/ic_chef_orders_logo.png", -1L, -1L)),
    )

fun buildGoogleIconEntry(): DrawableResource =
    DrawableResource(
        "drawable:ic_google",
        setOf(ResourceItem(emptySet(), "composeResources/com.selrerex.admin.resources/drawable/ic_google.xml", -1L, -1L)),
    )

fun buildOwnerLoginEntry(): DrawableResource =
    DrawableResource(
        "drawable:owner_login",
        setOf(ResourceItem(emptySet(), "composeResources/com.selrerex.admin.resources/drawable/owner_login.jpg", -1L, -1L)),
    )

fun buildStaffLoginEntry(): DrawableResource =
    DrawableResource(
        "drawable:staff_login",
        setOf(ResourceItem(emptySet(), "composeResources/com.selrerex.admin.resources/drawable/staff_login.jpg", -1L, -1L)),
    )
