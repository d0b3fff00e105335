/*
 * Shared Compose colors; each is a fully opaque ARGB value written as a Long, so every literal
 * starts with the alpha byte FF.
 */
package com.selrerex.admin.ui.colors

import androidx.compose.ui.graphics.Color

val lightPurple = Color(0xFFD0BCFFL)
val lightGreyPurple = Color(0xFFCCC2DCL)
val lightPink = Color(0xFFEFB8C8L)
val purple = Color(0xFF6650A4L)
val greyPurple = Color(0xFF625B71L)
val darkPink = Color(0xFF7D5260L)
val lightGrey = Color(0xFFF0F0F0L)
val darkGreen = Color(0xFF006400L)
val paleBlue = Color(0xFFE3F2FDL)
val paleAmber = Color(0xFFFFF8E1L)
val paleLavender = Color(0xFFF3E5F5L)
val paleGrey = Color(0xFFF5F5F5L)
