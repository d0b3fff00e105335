// Stands in for the R8-renamed Compose UI name androidx.c.f.e.u used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.ui.focus.FocusRequester (requestFocus is the
// extension b() in each consumer package).
package androidx.c.f.e

/** FocusRequester. */
typealias u = androidx.compose.ui.focus.FocusRequester
