// Stands in for androidx.lifecycle.ViewModel (R8-renamed androidx.e.w); it is the real class.
package androidx.e

typealias w = androidx.lifecycle.ViewModel
