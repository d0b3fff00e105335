/*
 * Supplies small composable slot contents: a white back-arrow icon, a field label, a country-code
 * text and a button caption. Each is a top-level value that callers pass straight into slot
 * parameters.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The white tint is fixed, so the icon shows only against a dark background. "Back" gives screen
 * readers a label.
 */
val backButtonLambda: @Composable (() -> Unit) = { Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back", tint = Color.White) }

val phoneNumberLabelLambda: @Composable (() -> Unit) = { Text("10-Digit Phone Number") }

/**
 * The trailing space inside the string leaves a gap after the code wherever it sits before other
 * text.
 */
val countryCodeLabelLambda: @Composable (() -> Unit) = { Text("+91 ", color = Color.White) }

// Button content, hence the RowScope receiver
val backToLoginLambda: @Composable (RowScope.() -> Unit) = { Text("Back to Login", color = Color.White, fontWeight = FontWeight.Bold, letterSpacing = 1.sp) }
