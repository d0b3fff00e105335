// Stand-in for the R8-renamed material3 and navigation member names that the files of this package call on
// real types (SnackbarHostState, NavController). The files import classes only, so these extension functions
// live in the consumer package; each hands on to the real member.
package com.selrerex.admin.ui.category

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavController

/** SnackbarHostState.showSnackbar(message) */
internal suspend fun SnackbarHostState.a(message: String): SnackbarResult = showSnackbar(message)

/** NavController.navigate(route) */
internal fun NavController.a(route: String) = navigate(route)
