// Stands in for the R8-renamed Compose UI name androidx.c.f.g.e.d used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.ui.graphics.vector.ImageVector.
package androidx.c.f.g.e

/** ImageVector. */
typealias d = androidx.compose.ui.graphics.vector.ImageVector
