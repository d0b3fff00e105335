// Stands in for the R8-renamed Compose UI font names (androidx.c.f.r.b.*) used by the obfuscated
// Compose-compiler-output files; hands each on to androidx.compose.ui.text.font. FontWeight's static
// members (o.a, o.c() .. o.g()) are FontWeight.Companion extensions in each consumer package.
package androidx.c.f.r.b

import androidx.compose.ui.text.font.FontFamily

/** FontWeight. */
typealias o = androidx.compose.ui.text.font.FontWeight

/** FontFamily. */
object e {
    /** FontFamily.Monospace */
    fun d(): FontFamily = FontFamily.Monospace
}
