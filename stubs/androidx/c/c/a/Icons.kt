// Stand-in for the R8-renamed material-icons names in package androidx.c.c.a: the Icons holder and its
// Filled / AutoMirrored.Filled sets, handed on to androidx.compose.material.icons.Icons.
package androidx.c.c.a

import androidx.compose.material.icons.Icons

/** Icons: a() is Icons.Default; `a` holds AutoMirrored; `b_2.a` is Icons.Filled. */
object a_2 {
    fun a(): Icons.Filled = Icons.Default

    object a {
        fun a(): Icons.Filled = Icons.Default

        object a_3 {
            val a: Icons.AutoMirrored.Filled get() = Icons.AutoMirrored.Filled
        }
    }

    object b_2 {
        val a: Icons.Filled get() = Icons.Filled
    }
}
