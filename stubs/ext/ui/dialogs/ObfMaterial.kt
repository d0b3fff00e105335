// Stand-in for the R8-renamed material3 member names that the files of this package call on real types
// (ColorScheme, Typography). The files import classes only, so these extension functions live in the
// consumer package; each hands on to the real member.
package com.selrerex.admin.ui.dialogs

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** ColorScheme.error */
internal fun ColorScheme.w(): Color = error

/** Typography.titleLarge */
internal fun Typography.g(): TextStyle = titleLarge
