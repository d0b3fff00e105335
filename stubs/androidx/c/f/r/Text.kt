// Stands in for the R8-renamed Compose UI text name androidx.c.f.r.P used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.ui.text.TextStyle.
package androidx.c.f.r

/** TextStyle. */
typealias P = androidx.compose.ui.text.TextStyle
