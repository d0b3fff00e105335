// Stands in for the R8-renamed Compose runtime name androidx.c.e.d (= Applier) used by the
// obfuscated Compose-compiler-output files; hands on to androidx.compose.runtime.Applier.
// The package androidx.c.e.d exists too (stubs/androidx/c/e/d/c.kt): K2 reports that clash on the package
// directive there, where it is suppressed; at run time there is no class androidx.c.e.d, only the package.
package androidx.c.e

typealias d<T> = androidx.compose.runtime.Applier<T>
