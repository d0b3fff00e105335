// Stands in for the R8-renamed Compose UI name androidx.c.f.f.b_2 used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.ui.geometry.Offset. Its static members
// (b_2.a/b/j on the packed Long) are Offset.Companion extensions in each consumer package.
package androidx.c.f.f

/** Offset. */
typealias b_2 = androidx.compose.ui.geometry.Offset
