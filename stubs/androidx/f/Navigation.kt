// Stand-in for the R8-renamed navigation names in package androidx.f: NavController (its member-style calls
// are extension functions in the consumer packages, stubs/ext/…/ObfMaterial.kt) and the content-scope type
// `u.a`, whose value the renamed content lambdas never read.
package androidx.f

import androidx.navigation.NavController

/** NavController */
typealias h = NavController

object u {
    /** Receiver of renamed content lambdas (never read by them): any scope is accepted. */
    typealias a = Any
}
