// Stands in for the R8-renamed Compose foundation name androidx.c.b.e.u used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.foundation.pager.PagerState (its members
// a(page) and q() are extensions in each consumer package).
package androidx.c.b.e

/** PagerState. */
typealias u = androidx.compose.foundation.pager.PagerState
