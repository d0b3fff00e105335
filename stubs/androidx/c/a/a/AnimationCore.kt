// Stand-in for the R8-renamed compose-animation-core names in package androidx.c.a.a: the easing holder
// and RepeatMode, handed on to androidx.compose.animation.core.
package androidx.c.a.a

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode

/** EasingKt: d() is LinearEasing. */
object B {
    fun d(): Easing = LinearEasing
}

/** RepeatMode: `a` is Restart. */
object Q {
    val a: RepeatMode get() = RepeatMode.Restart
}
