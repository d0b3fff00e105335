// Stand-in for the R8-renamed material3 and navigation member names that the files of this package call on
// real types (SnackbarHostState, DatePickerState, NavController, ColorScheme, Typography). The files import
// classes only, so these extension functions live in the consumer package; each hands on to the real member.
package com.selrerex.admin.ui.orders

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import shim.isDefault

/** SnackbarHostState.showSnackbar(message) */
internal suspend fun SnackbarHostState.a(message: String): SnackbarResult = showSnackbar(message)

/** DatePickerState.selectedDateMillis */
internal fun DatePickerState.a(): Long? = selectedDateMillis

/** NavController.popBackStack() */
internal fun NavController.e(): Boolean = popBackStack()

/** NavController.navigate(route, navOptions, navigatorExtras) in its compiled `$default` form. */
internal fun NavController.Companion.a(
    navController: NavController, route: String, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?,
    default: Int, marker: Any?,
) = navController.navigate(
    route,
    if (default.isDefault(1)) null else navOptions,
    if (default.isDefault(2)) null else navigatorExtras,
)

/** ColorScheme.onPrimaryContainer */
internal val ColorScheme.d: Color get() = onPrimaryContainer

/** ColorScheme.onSurface */
internal val ColorScheme.q: Color get() = onSurface

/** ColorScheme.surfaceVariant */
internal val ColorScheme.r: Color get() = surfaceVariant

/** ColorScheme.error */
internal fun ColorScheme.w(): Color = error

/** Typography.labelMedium */
internal fun Typography.n(): TextStyle = labelMedium
