// Stands in for the R8-renamed Compose runtime name androidx.c.e.d (= Applier) used by the
// obfuscated Compose-compiler-output files; hands on to androidx.compose.runtime.Applier.
// Compiled on its own (pom: execution "compile-clash") because the package androidx.c.e.d exists too.
package androidx.c.e

typealias d<T> = androidx.compose.runtime.Applier<T>
