// Stands in for the R8-renamed Compose UI name androidx.c.f.m.U used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.ui.platform.UriHandler.
package androidx.c.f.m

/** UriHandler. */
typealias U = androidx.compose.ui.platform.UriHandler
