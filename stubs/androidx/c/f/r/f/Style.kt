// Stands in for the R8-renamed Compose UI text-style names (androidx.c.f.r.f.*) used by the obfuscated
// Compose-compiler-output files; hands each on to androidx.compose.ui.text.style. TextAlign and
// TextOverflow travel as their raw Int (1 = Left .. 6 = End; see shim.textOverflow).
package androidx.c.f.r.f

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import shim.raw

/** TextAlign. */
object h {
    /** TextAlign.Center */
    fun d(): Int = aligns.indexOf(TextAlign.Center) + 1

    /** box-impl: the TextAlign of a raw value */
    fun c(raw: Int): TextAlign = aligns.getOrElse(raw - 1) { TextAlign.Unspecified }

    private val aligns = listOf(TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End)
}

/** TextDecoration. */
object i {
    /** TextDecoration.LineThrough */
    fun d(): TextDecoration = TextDecoration.LineThrough
}

/** TextOverflow. */
object p {
    /** TextOverflow.Companion */
    val a: p get() = this

    /** TextOverflow.Ellipsis */
    fun b(): Int = TextOverflow.Ellipsis.raw()
}
