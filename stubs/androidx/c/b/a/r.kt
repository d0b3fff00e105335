// Stands in for the R8-renamed Compose foundation name androidx.c.b.a.r used by the obfuscated
// Compose-compiler-output files; hands on to androidx.compose.foundation.gestures.FlingBehavior.
package androidx.c.b.a

/** FlingBehavior. */
typealias r = androidx.compose.foundation.gestures.FlingBehavior
