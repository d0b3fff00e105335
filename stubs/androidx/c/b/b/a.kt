// Stands in for the R8-renamed name androidx.c.b.b.a used by the obfuscated Compose-compiler-output files
// as the scope argument of row-like and pager content lambdas; the files only pass it on (casting it to the
// row scope `as` where they use it), so it stands for any scope object.
package androidx.c.b.b

/** The scope argument of FlowRow/pager content lambdas. */
typealias a = Any
